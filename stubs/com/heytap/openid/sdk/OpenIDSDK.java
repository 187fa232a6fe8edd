// Stand-in for com.heytap.openid.sdk.OpenIDSDK (the OPPO/HeyTap OpenID SDK), which no registry
// serves. The real call connects to the maker's OpenID service; this device has none.
package com.heytap.openid.sdk;

import android.content.Context;

public class OpenIDSDK {

    public static void a(Context context) {
        // No OpenID service to connect to.
    }
}
