package com.alvatra.remind.drinkwater.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;

public class IconUtils {

    /**
     * Loads a drawable resource as a bitmap. Drawables that are not bitmaps (vector or adaptive
     * icons) are drawn at their intrinsic size.
     */
    public static Bitmap getBitmap(int resId) {
        Drawable drawable = ContextCompat.getDrawable(DrinkWaterApplication.getInstance(), resId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
