/*
 * Binds RingtoneListActivity's list, its custom-ringtone row and the row's child views, and
 * attaches debounced click listeners to the custom row and the add-custom entry. Both listeners
 * forward to the activity's click methods. unbind nulls the activity's fields and removes both
 * listeners; calling it twice throws.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.remind.drinkwater.R;

public class RingtoneListActivity_ViewBinding implements Unbinder {
    private RingtoneListActivity target;
    /**
     * Clickable views held only so unbind can remove their listeners.
     */
    private View itemRootView;
    private View addCustomRingtoneView;

    public RingtoneListActivity_ViewBinding(RingtoneListActivity target, View source) {
        this.target = target;

        target.mRvRingtoneList = Utils.findRequiredViewAsType(source, R.id.rv_system_ringtone_list, "field 'mRvRingtoneList'", RecyclerView.class);
        // The custom row's root is both a typed field and a click target, so it is looked up once
        // untyped and then cast.
        View localView = Utils.findRequiredView(source, R.id.rl_item_root, "field 'mRlCustomItemRoot' and method 'clickCustomSoundItem'");
        target.mRlCustomItemRoot = Utils.castView(localView, R.id.rl_item_root, "field 'mRlCustomItemRoot'", RelativeLayout.class);
        itemRootView = localView;
        // Clicks on the custom row go to clickCustomSoundItem through the debounced listener.
        localView.setOnClickListener(new CustomSoundClickListener(this, target));
        target.mIvCustomRingtone = Utils.findRequiredViewAsType(source, R.id.iv_ringtone, "field 'mIvCustomRingtone'", ImageView.class);
        target.mTvRingtoneName = Utils.findRequiredViewAsType(source, R.id.tv_ringtone_name, "field 'mTvRingtoneName'", TextView.class);
        target.mIvChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
        // The add-custom entry has no activity field; only its click is bound, forwarding to
        // clickCustomRingtone.
        localView = Utils.findRequiredView(source, R.id.ll_add_custom_ringtone, "method 'clickCustomRingtone'");
        addCustomRingtoneView = localView;
        localView.setOnClickListener(new CustomRingtoneClickListener(this, target));
    }

    @Override
    public void unbind() {
        RingtoneListActivity localTarget = target;
        // A null target means unbind already ran, so a second call throws.
        if (localTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            localTarget.mRvRingtoneList = null;
            localTarget.mRlCustomItemRoot = null;
            localTarget.mIvCustomRingtone = null;
            localTarget.mTvRingtoneName = null;
            localTarget.mIvChecked = null;

            // Listeners are detached before the references are dropped, which needs both views
            // still held.
            itemRootView.setOnClickListener(null);
            itemRootView = null;
            addCustomRingtoneView.setOnClickListener(null);
            addCustomRingtoneView = null;
        }
    }
}
