/*
 * Binds the activity's llWebRoot field to the layout view with that id and clears the field again
 * on unbind.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.remind.drinkwater.R;

public class WebViewActivity_ViewBinding implements Unbinder {

    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the view is missing or is not a LinearLayout, naming
        // the field in the message.
        target.llWebRoot = Utils.findRequiredViewAsType(view, R.id.llWebRoot, "field 'llWebRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // target is nulled on the first unbind, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llWebRoot = null;
    }
}
