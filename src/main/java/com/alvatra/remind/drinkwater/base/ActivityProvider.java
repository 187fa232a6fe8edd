/*
 * Lets a presenter get a Context from the view it is attached to.
 */
package com.alvatra.remind.drinkwater.base;

import android.content.Context;

public interface ActivityProvider {
    Context getActivity();
}
