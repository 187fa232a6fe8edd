/*
 * String key/value pair that can travel in a Parcel and be shallow-cloned. Both fields start as
 * empty strings. Equality compares the key exactly and the value ignoring case, and hashCode
 * lower-cases the value to match.
 */
package com.alvatra.remind.drinkwater.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

public class KeyValueParcel implements Parcelable, Cloneable {
    private String key = "";
    private String value = "";

    /**
     * Reads key then value, the same order writeToParcel writes them; swapping either side swaps
     * the fields.
     */
    protected KeyValueParcel(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public KeyValueParcel() {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public KeyValueParcel clone() {
        KeyValueParcel clone = null;
        try {
            clone = (KeyValueParcel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof KeyValueParcel) {
            KeyValueParcel keyValueParcel = (KeyValueParcel) obj;
            // Needs this object's key and value to be non-null, which holds unless a setter or a
            // parcel supplied null.
            return this.key.equals(keyValueParcel.key)
                    && (this.value.equalsIgnoreCase(keyValueParcel.value));
        }
        return false;
    }

    public boolean isBlank() {
        // Blank means an empty or null key with a null value, so the default "" value does not
        // count.
        return TextUtils.isEmpty(key) && value == null;
    }

    @Override
    public int hashCode() {
        // Lower-casing with Locale.ROOT makes ("k","ABC") and ("k","abc"), which are equal, hash
        // alike.
        return Arrays.hashCode(new Object[]{
                this.key, this.value == null ? null : this.value.toLowerCase(Locale.ROOT)
        });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public static final Creator<KeyValueParcel> CREATOR = new KeyValueParcelCreator();

}
