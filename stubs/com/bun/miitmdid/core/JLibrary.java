// Stand-in for com.bun.miitmdid.core.JLibrary of the MSA device-identifier SDK (miit_mdid),
// which no registry serves. The real entry loads the SDK's native library; this stand-in has none.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
        // No native identifier library on this device: nothing to load.
    }
}
