// Stand-in for com.bun.miitmdid.core.MdidSdkHelper of the MSA device-identifier SDK (miit_mdid),
// which no registry serves. The real SDK asks the phone maker's identifier service; this device
// has none, so the listener is told at once that identifiers are not supported.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {

    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
    }
}
