/*
 * Implements InnerIdSupplier with all six interface methods declared native, so their behaviour
 * lives outside the Java code. On the Java side the class only keeps the Context from its
 * constructor in field a, with fields b to e starting empty and f false.
 */
package com.bun.miitmdid.supplier.b;

import android.content.Context;

import com.bun.miitmdid.supplier.InnerIdSupplier;

public class a implements InnerIdSupplier {
    //存储数据
    private boolean f = false;
    private Context a;
    private String b = "";
    private String c = "";
    private String d = "";
    private String e = "";


    public a(Context context) {
        this.a = context;
    }



    /**
     * Calling any of these native methods before its native library is loaded throws
     * UnsatisfiedLinkError.
     */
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
