/*
 * Lists and names system sounds through RingtoneManager: getRingtoneList turns the manager's
 * cursor for one sound type into parcels keyed by title with the content URI as value, and
 * getRingtoneTitle maps a stored URI string back to a display title. An empty URI string stands
 * for silence.
 */
package com.alvatra.remind.drinkwater.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.model.KeyValueParcel;

import java.util.ArrayList;
import java.util.List;

public class RingtoneUtils {

    public static String getRingtoneTitle(Context context, String uriString) {
        // Null or empty input means no sound and yields the localized silent label.
        if (TextUtils.isEmpty(uriString)) {
            return context.getResources().getString(R.string.silent);
        }
        Uri uri = Uri.parse(uriString);
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        if (ringtone == null) {
            // A URI that no ringtone resolves to falls back to the fixed label "ringtone".
            return "ringtone";
        }
        return ringtone.getTitle(context);
    }

    public static List<KeyValueParcel> getRingtoneList(Context context, int soundType) {
        List<KeyValueParcel> keyValueParcels = new ArrayList<>();
        RingtoneManager ringtoneManager = new RingtoneManager(context);
        // soundType takes RingtoneManager's TYPE_ constants, which can be OR-ed together.
        ringtoneManager.setType(soundType);
        Cursor ringCursor = ringtoneManager.getCursor();
        if (ringCursor.moveToFirst()) {
            do {
                KeyValueParcel parcel = new KeyValueParcel();
                Uri uri = Uri.parse(ringCursor.getString(RingtoneManager.URI_COLUMN_INDEX));
                long ringtoneId = ringCursor.getLong(RingtoneManager.ID_COLUMN_INDEX);

                // The URI column holds the collection URI, so the row id is appended to address
                // the single sound; the resulting string is the form getRingtoneTitle accepts.
                Uri resUri = ContentUris.withAppendedId(uri, ringtoneId);
                parcel.setValue(resUri.toString());
                String title = ringCursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                parcel.setKey(title);
                keyValueParcels.add(parcel);
            } while (ringCursor.moveToNext());
        }
        return keyValueParcels;
    }
}
