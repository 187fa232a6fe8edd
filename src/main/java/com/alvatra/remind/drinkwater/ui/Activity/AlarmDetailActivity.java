/*
 * Lets the user edit a single alarm. The alarm comes from saved state or the launching intent, and
 * its values fill the time picker, the recurring-days row, the ringtone name, the snooze text and
 * the vibrate switch. The `alarm` field is the state every handler shares. Time and ringtone
 * changes replace it with a builder-made copy. Save cancels the alarm, enables it, recalculates it
 * and schedules it again through `AlarmScheduler`. Delete removes it from the store. Both save and
 * delete post event code 23 before finishing. A new ringtone is picked in `RingtoneListActivity`
 * under request code 1 and comes back through `onActivityResult`.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.adapter.RecurringDaysRvAdapter;
import com.alvatra.remind.drinkwater.adapter.SnoozeListRvAdapter;
import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.base.BaseActivity;
import com.alvatra.remind.drinkwater.manager.AlarmScheduler;
import com.alvatra.remind.drinkwater.manager.DurationFormatter;
import com.alvatra.remind.drinkwater.dialog.CustomDialog;
import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.event.EventMessage;
import com.alvatra.remind.drinkwater.model.KeyValueParcel;
import com.alvatra.remind.drinkwater.presenter.GoalPresenter;
import com.alvatra.remind.drinkwater.view.AlarmView;
import com.alvatra.remind.drinkwater.util.RingtoneUtils;

import java.util.Arrays;

public class AlarmDetailActivity extends BaseActivity<GoalPresenter> implements AlarmView, TimePicker.OnTimeChangedListener {
    /**
     * Stays null when neither the saved bundle nor the intent carries an alarm under
     * `"common_extra_key_alarm"`. Every handler checks for that before using it.
     */
    AlarmData alarm;
    RelativeLayout mRlToolBar;
    TimePicker mTimePicker;
    RecyclerView mRvRecurringDays;
    TextView mTvAlarmSetFor;
    LinearLayout mLlRingtone;
    TextView mTvRingtoneName;
    LinearLayout mLlAlarmSnooze;
    TextView mTvAlarmSnooze;
    SwitchCompat mTbVibrate;

    private void setUpViews() {
        // With no alarm, the views keep their layout defaults and no time or vibrate listener is
        // attached, so later picker changes do nothing.
        if (alarm != null) {
            // Set time
            mTvAlarmSetFor.setText(DurationFormatter.formatDuration(this, alarm.getTriggerDelay(), true));
            // The picker is always shown in 24-hour mode here, whatever any other setting says.
            mTimePicker.setIs24HourView(true);
            // `setHour`/`setMinute` exist only from API 23 (M). Older devices need the deprecated
            // `setCurrentHour`/`setCurrentMinute` instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTimePicker.setHour(alarm.getHour());
                mTimePicker.setMinute(alarm.getMinute());
            } else {
                mTimePicker.setCurrentHour(alarm.getHour());
                mTimePicker.setCurrentMinute(alarm.getMinute());
            }
            // The listener is attached only after the initial hour and minute are set, so filling
            // the picker does not run `onTimeChanged` and rebuild the alarm.
            mTimePicker.setOnTimeChangedListener(this);
            // Set recurring days
            RecurringDaysRvAdapter adapter = new RecurringDaysRvAdapter(R.layout.item_rv_recurringdays,
                    Arrays.asList(getResources().getStringArray(R.array.day_of_week_prefix_letter_array)), alarm.getRecurringDays());
            // The day letters come from a string array and are laid out as one horizontal row. The
            // adapter receives the alarm's recurring days to mark the selected ones.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvRecurringDays.setLayoutManager(layoutManager);
            mRvRecurringDays.setAdapter(adapter);
            // Set ringtone
            mTvRingtoneName.setText(RingtoneUtils.getRingtoneTitle(activity, alarm.getRingtone()));
            // Set snooze
            mTvAlarmSnooze.setText(getResources().getString(R.string.alarm_detail_snooze_value_text_abbr,
                    String.valueOf(alarm.getSnoozeMinutes())));
            // Set vibrate
            mTbVibrate.setChecked(alarm.isVibrate());
            mTbVibrate.setOnCheckedChangeListener(new AlarmVibrateListener(this));
        }
    }

    /**
     * The alarm travels as a parcelable extra under the same key that `loadAlarm` and
     * `onSaveInstanceState` use.
     */
    public static void start(Activity act, AlarmData alarm) {
        Intent intent = new Intent(act, AlarmDetailActivity.class);
        intent.putExtra("common_extra_key_alarm", alarm);
        act.startActivity(intent);
    }

    /**
     * A saved bundle wins over the intent, so edits made before the activity was recreated
     * survive. If a saved bundle exists but lacks the key, `alarm` stays null even when the intent
     * has one.
     */
    private void loadAlarm(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            alarm = savedInstanceState.getParcelable("common_extra_key_alarm");
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        alarm = intent.getParcelableExtra("common_extra_key_alarm");
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // `loadAlarm` must run first because `setUpViews` reads `alarm`.
        loadAlarm(savedInstanceState);
        setUpViews();
    }

    @Override
    protected boolean useToolBar() {
        return false;
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void handleMessage(EventMessage message) {
        // No event code is acted on, so messages reaching this screen are ignored.
        switch (message.getCode()) {

        }
    }

    /**
     * Closes the screen without scheduling anything and without posting event 23.
     */
    public void cancelAlarm(View view) {
        finish();
    }

    /**
     * Event 23 is posted and the screen closes even when there is no alarm to delete.
     */
    public void clickDelete(View view) {
        if (alarm != null) {
            // Delete alarm
            AlarmScheduler.getInstance().getAlarmStore().deleteAlarm(alarm);
        }
        EventBusHelper.postEvent(23);
        finish();
    }

    public void clickRingtone(View view) {
        if (alarm != null) {
            // Request code 1 is the value `onActivityResult` checks for the picked ringtone.
            RingtoneListActivity.start(this, alarm.getRingtone(), 1);
        }
    }

    public void clickSnooze(View view) {
        if (alarm == null) {
            return;
        }
        // The adapter preselects the alarm's current snooze minutes. The selection listener is
        // attached after the dialog is shown and is given the dialog.
        String [] snoozeArray = getResources().getStringArray(R.array.snooze_array);
        // Fill adapter with data
        SnoozeListRvAdapter adapter = new SnoozeListRvAdapter(R.layout.item_rv_snooze, Arrays.asList(snoozeArray), alarm.getSnoozeMinutes());
        // Show dialog
        CustomDialog dialog = new CustomDialog(this, getString(R.string.alarm_detail_snooze_select_dialog_title), adapter);
        dialog.show();
        // Call-back
        adapter.setSelectListener(new SnoozePickerListener(this, dialog));
    }

    /**
     * The alarm is cancelled first, so the old schedule is dropped before `recalculate` and
     * `scheduleAlarm` set the new one. `setEnabled(true)` means saving always switches the alarm
     * on.
     */
    public void saveAlarm(View view) {
        if (alarm != null) {
            AlarmScheduler.getInstance().getAlarmController().cancelAlarm(alarm, false);
            alarm.setEnabled(true);
            alarm.recalculate();
            AlarmScheduler.getInstance().getAlarmController().scheduleAlarm(alarm);
        }
        EventBusHelper.postEvent(23);
        finish();
    }

    @Override
    protected int getLayoutId() {
        // Pan the window when the keyboard shows
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_alarm_detail;
    }

    @Override
    protected GoalPresenter createPresenter() {
        return new GoalPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the ringtone picker (request 1, `RESULT_OK`) that carries
        // data is handled. Cancels are ignored.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            KeyValueParcel ringtone = data.getParcelableExtra("common_extra_key_ringtone_bean");
            // A missing or blank ringtone parcel leaves the alarm's current ringtone unchanged.
            if(ringtone != null && !ringtone.isBlank()) {
                String ringtoneUri = ringtone.getValue();
                // Update ringtone name
                mTvRingtoneName.setText(RingtoneUtils.getRingtoneTitle(activity, ringtone.getValue()));
                // `TextUtils.isEmpty` treats both null and `""` as empty. For example, a null URI
                // is stored as `""`, while a non-empty URI is stored as it is.
                String ringtoneValue = "";
                if (!TextUtils.isEmpty(ringtoneUri)) {
                    ringtoneValue = ringtoneUri;
                }
                // The ringtone change goes through a builder copy. The old object receives
                // `copyFrom(updated)`, and the field then points at the new instance.
                AlarmData.AlarmDataBuilder builder = alarm.toBuilder();
                builder.setRingtone(ringtoneValue);
                AlarmData updated = builder.build();
                alarm.copyFrom(updated);
                alarm = updated;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key `loadAlarm` reads first, so a changed time or ringtone survives
        // rotation.
        outState.putParcelable("common_extra_key_alarm", alarm);
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // For example, moving the picker to 7:30 builds a copy with hour 7 and minute 30. The "set
        // for" text is then recomputed from the new trigger delay.
        if (alarm != null) {
            AlarmData.AlarmDataBuilder builder = alarm.toBuilder();
            builder.setHour(hourOfDay);
            builder.setMinute(minute);
            AlarmData updated = builder.build();
            alarm.copyFrom(updated);
            alarm = updated;
            mTvAlarmSetFor.setText(DurationFormatter.formatDuration(this, alarm.getTriggerDelay(), true));
        }
    }
}
