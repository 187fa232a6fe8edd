package com.alvatra.remind.drinkwater.util;

import android.content.Context;

public class DisplayUtils {

    /**
     * Rounds to the nearest pixel. Example: 20 dp at density 3 gives 60 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
