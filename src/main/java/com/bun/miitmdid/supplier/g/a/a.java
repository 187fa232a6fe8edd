/*
 * Keeps the Context passed to its constructor in field a and declares nothing else.
 */
package com.bun.miitmdid.supplier.g.a;

import android.content.Context;

public class a {
    private Context a;


    public a(Context context) {
        this.a = context;
    }
}
