/*
 * Implements InnerIdSupplier with every interface method native, so the Java code only keeps the
 * constructor's Context in field a for the native side.
 */
package com.bun.miitmdid.supplier.c;

import android.content.Context;

import com.bun.miitmdid.supplier.InnerIdSupplier;

public class a implements InnerIdSupplier {
    private Context a;

    public a(Context ctx) {
        this.a = ctx;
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
