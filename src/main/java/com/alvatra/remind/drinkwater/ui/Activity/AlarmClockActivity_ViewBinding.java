package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.alvatra.remind.drinkwater.R;

/**
 * Assigns the RecyclerView and the all-control button of AlarmClockActivity and routes the button
 * click to clickAllControl.
 */
public class AlarmClockActivity_ViewBinding implements Unbinder {

    private AlarmClockActivity target;

    private View allControlView;

    public AlarmClockActivity_ViewBinding(AlarmClockActivity act, View source) {
        this.target = act;
        act.mRecyclerView = c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = c_2.a(source, R.id.tv_all_control, "field 'mTvAllControl' and method 'clickAllControl'");
        act.mTvAllControl = c_2.a(view, R.id.tv_all_control, "field 'mTvAllControl'", TextView.class);
        // The button view is kept so a() can remove its click listener.
        this.allControlView = view;
        view.setOnClickListener(new AlarmClockControlListener(this,act));
    }

    @Override
    public void a() {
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
