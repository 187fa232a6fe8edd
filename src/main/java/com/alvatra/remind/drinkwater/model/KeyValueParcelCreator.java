/*
 * Parcelable.Creator behind KeyValueParcel.CREATOR: it rebuilds an instance through the Parcel
 * constructor and allocates typed arrays.
 */
package com.alvatra.remind.drinkwater.model;

import android.os.Parcel;
import android.os.Parcelable;

final class KeyValueParcelCreator implements Parcelable.Creator<KeyValueParcel> {
    @Override
    public KeyValueParcel createFromParcel(Parcel parcel) {
        return new KeyValueParcel(parcel);
    }

    @Override
    public KeyValueParcel[] newArray(int size) {
        return new KeyValueParcel[size];
    }
}
