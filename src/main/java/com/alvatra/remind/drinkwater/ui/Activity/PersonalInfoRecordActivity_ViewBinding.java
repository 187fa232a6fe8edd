/*
 * Binds the single ViewPager of PersonalInfoRecordActivity to its viewPager field and clears it on
 * unbind; the constructor fails if the layout lacks that id or the view is not a ViewPager.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.remind.drinkwater.R;

public class PersonalInfoRecordActivity_ViewBinding implements Unbinder {
    private PersonalInfoRecordActivity target;

    public PersonalInfoRecordActivity_ViewBinding(PersonalInfoRecordActivity target,
                                                  View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'",
                ViewPager.class);
    }

    @Override
    public void unbind() {
        PersonalInfoRecordActivity localTarget = this.target;
        // A null target marks bindings already cleared, so a second unbind throws instead of
        // passing silently.
        if (localTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            localTarget.viewPager = null;
        }
    }
}
