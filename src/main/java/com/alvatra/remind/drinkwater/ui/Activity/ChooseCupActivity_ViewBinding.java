/*
 * Binds the single recycler view of the cup screen into `ChooseCupActivity` and clears it again on
 * `unbind`. A second `unbind` throws.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.remind.drinkwater.R;

public class ChooseCupActivity_ViewBinding implements Unbinder {
  private ChooseCupActivity target;

  public ChooseCupActivity_ViewBinding(ChooseCupActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCupActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears the activity's reference so the recycler view is no longer held by it.
    target.mRecyclerView = null;
  }
}
