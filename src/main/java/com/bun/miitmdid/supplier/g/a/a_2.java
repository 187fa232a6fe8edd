package com.bun.miitmdid.supplier.g.a;

import android.content.Context;

/**
 * Holds only the given context. It declares no methods and implements no supplier interface.
 */
public class a_2 {
    private Context a;


    public a_2(Context context) {
        this.a = context;
    }
}
