/*
 * Binds the ringtone list's recycler view into `CustomRingtoneListActivity` and clears it on
 * `unbind`. Calling `unbind` a second time throws.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.remind.drinkwater.R;

public class CustomRingtoneListActivity_ViewBinding implements Unbinder {
  private CustomRingtoneListActivity target;

  public CustomRingtoneListActivity_ViewBinding(CustomRingtoneListActivity target, View source) {
    this.target = target;

    target.mRvCustomRingtoneList = Utils.findRequiredViewAsType(source, R.id.rv_custom_ringtone_list, "field 'mRvCustomRingtoneList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomRingtoneListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Drops the activity's reference so the recycler view is not held after unbinding.
    target.mRvCustomRingtoneList = null;
  }
}
