/*
 * Connects the alarm detail layout to `AlarmDetailActivity`. The constructor looks up each
 * required view by id, stores it in the activity's fields, and routes five clickable views to the
 * activity's click methods through debouncing listeners. The clickable views are kept in fields so
 * that `unbind` can detach their listeners. `unbind` clears everything and may run only once,
 * because a second call throws.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.remind.drinkwater.R;

public class AlarmDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a repeated `unbind` is detected.
   */
  private AlarmDetailActivity target;

  private View viewCancel;

  private View viewSave;

  private View viewRingtone;

  private View viewSnooze;

  private View viewDelete;

  public AlarmDetailActivity_ViewBinding(final AlarmDetailActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view before its reference is copied into the
    // matching field.
    View view;
    // `findRequiredViewAsType` fails when the id is absent or has another type. The quoted text
    // names the field in that error.
    target.mRlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'mRlToolBar'", RelativeLayout.class);
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'mTimePicker'", TimePicker.class);
    target.mRvRecurringDays = Utils.findRequiredViewAsType(source, R.id.rv_recurring_days, "field 'mRvRecurringDays'", RecyclerView.class);
    target.mTvAlarmSetFor = Utils.findRequiredViewAsType(source, R.id.tv_alarm_set_for, "field 'mTvAlarmSetFor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ringtone, "field 'mLlRingtone' and method 'clickRingtone'");
    target.mLlRingtone = Utils.castView(view, R.id.ll_ringtone, "field 'mLlRingtone'", LinearLayout.class);
    viewRingtone = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not run `clickRingtone` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRingtone(v);
      }
    });
    target.mTvRingtoneName = Utils.findRequiredViewAsType(source, R.id.tv_ringtone_name, "field 'mTvRingtoneName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alarm_snooze, "field 'mLlAlarmSnooze' and method 'clickSnooze'");
    target.mLlAlarmSnooze = Utils.castView(view, R.id.ll_alarm_snooze, "field 'mLlAlarmSnooze'", LinearLayout.class);
    viewSnooze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSnooze(v);
      }
    });
    target.mTvAlarmSnooze = Utils.findRequiredViewAsType(source, R.id.tv_alarm_snooze, "field 'mTvAlarmSnooze'", TextView.class);
    target.mTbVibrate = Utils.findRequiredViewAsType(source, R.id.tb_vibrate, "field 'mTbVibrate'", SwitchCompat.class);
    // Cancel, save and delete are wired to methods only, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelAlarm'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelAlarm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveAlarm'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveAlarm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'clickDelete'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the activity's fields can still be cleared after `this.target` is
    // nulled.
    AlarmDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRlToolBar = null;
    target.mTimePicker = null;
    target.mRvRecurringDays = null;
    target.mTvAlarmSetFor = null;
    target.mLlRingtone = null;
    target.mTvRingtoneName = null;
    target.mLlAlarmSnooze = null;
    target.mTvAlarmSnooze = null;
    target.mTbVibrate = null;

    // Removing the listeners stops the retained views from calling into the activity after
    // unbinding.
    viewRingtone.setOnClickListener(null);
    viewRingtone = null;
    viewSnooze.setOnClickListener(null);
    viewSnooze = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
