/*
 * ButterKnife binder for AlarmClockActivity. It assigns the RecyclerView and the all-control
 * TextView from the source view and sends taps on that TextView to AlarmClockControlListener.
 * unbind() nulls both fields and removes the listener. A second call throws IllegalStateException.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.remind.drinkwater.R;

public class AlarmClockActivity_ViewBinding implements Unbinder {

    private AlarmClockActivity target;

    private View allControlView;

    public AlarmClockActivity_ViewBinding(AlarmClockActivity act, View source) {
        this.target = act;
        act.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // A single lookup serves both the field and the click method. castView then checks that
        // the view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_all_control, "field 'mTvAllControl' and method 'clickAllControl'");
        act.mTvAllControl = Utils.castView(view, R.id.tv_all_control, "field 'mTvAllControl'", TextView.class);
        // The button view is kept so unbind() can remove its click listener.
        this.allControlView = view;
        view.setOnClickListener(new AlarmClockControlListener(this,act));
    }

    @Override
    public void unbind() {
        AlarmClockActivity act = this.target;
        if (act == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        act.mRecyclerView = null;
        act.mTvAllControl = null;

        allControlView.setOnClickListener(null);
        this.allControlView = null;
    }
}
