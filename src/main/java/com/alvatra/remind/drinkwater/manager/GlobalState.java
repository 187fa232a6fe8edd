/*
 * Holds one process-wide static string that setSharedString overwrites; the class offers no method
 * to read it back.
 */
package com.alvatra.remind.drinkwater.manager;

public final class GlobalState {

    private static String sharedString;

    public static void setSharedString(String sharedString) {
        GlobalState.sharedString = sharedString;
    }

}
