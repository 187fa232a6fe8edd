/*
 * Implements InnerIdSupplier with every interface method native. The constructor first passes the
 * Context to OpenIDSDK.a and then keeps it in field a.
 */
package com.bun.miitmdid.supplier.f;

import android.content.Context;

import com.bun.miitmdid.supplier.InnerIdSupplier;
import com.heytap.openid.sdk.OpenIDSDK;

public class a implements InnerIdSupplier {

    private Context a;

    public a(Context context) {
        // This call runs before the field is assigned, so an exception here leaves no object
        // constructed.
        OpenIDSDK.a(context);

        this.a = context;
    }



    @Override
    public native boolean isSupported();

    @Override
    public native String getOAID();

    @Override
    public native String getAAID();

    @Override
    public native String getVAID();

    @Override
    public native String getUDID();

    @Override
    public native void shutDown();
}
