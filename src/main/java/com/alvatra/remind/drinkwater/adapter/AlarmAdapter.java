/*
 * Binds each AlarmData to one row of the alarm list: the time text, an AM/PM label, a repeat-days
 * summary, enabled or disabled styling and the on/off switch. BaseQuickAdapter calls convert for
 * every bound row, and convert reads the app-wide SettingsStore hour switch and the system 24-hour
 * setting to choose the clock layout. Click handling lives in separate listener objects that
 * receive this adapter and the row's item. They are reattached on each bind, so a recycled row
 * acts on the item it now shows. The AlarmController passed in is only stored by this class.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.alarm.misc.AlarmController;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.alvatra.remind.drinkwater.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class AlarmAdapter extends BaseQuickAdapter<AlarmData,AlarmAdapter.AlarmRvViewHolder> {
    /**
     * Pads each hour and minute to two digits, so 7 becomes "07"; one instance is shared by every
     * row.
     */
    private DecimalFormat timeFormat;

    AlarmController alarmController;


    public AlarmAdapter(int layoutResId, List<AlarmData> data, AlarmController alarmController) {
        super(layoutResId,data);
        timeFormat=new DecimalFormat("00");
        this.alarmController = alarmController;
    }

    @Override
    protected void convert(AlarmRvViewHolder holder, AlarmData item) {
        // The four texts are marked selected exactly when the alarm is enabled, so state-based
        // styling in the row layout can follow it.
        holder.timeText.setSelected(item.isEnabled());
        holder.systemTimeText.setSelected(item.isEnabled());
        holder.repeatText.setSelected(item.isEnabled());
        holder.ringtoneNameText.setSelected(item.isEnabled());

        int hour=item.getHour(),minute=item.getMinute();
        // When the app hour switch is on, the raw 0–23 hour is shown and the AM/PM label is
        // hidden; otherwise the system 24-hour setting decides. Example: hour 9, minute 5 in
        // 24-hour mode passes "09" and "05" to the stopwatch_minute_second format.
        if(!SettingsStore.isHourSwitch()){
            if (TimeUtils.is24HourFormat(getContext())) {
                holder.timeText.setText(getContext().getString(R.string.stopwatch_minute_second, timeFormat.format(hour), timeFormat.format(minute)));
            } else {
                // 12-hour mode converts the hour and picks the AM/PM label from the raw hour, so
                // hour 13 gets the PM string and hour 0 the am string.
                holder.timeText.setText(getContext().getString(R.string.stopwatch_minute_second, timeFormat.format(TimeUtils.convertTo12Hour(hour)), timeFormat.format(minute)));
                holder.systemTimeText.setVisibility(View.VISIBLE);
                holder.systemTimeText.setText(hour >= 12 ? getContext().getString(R.string.abbrev_PM) : getContext().getString(R.string.abbrev_am));
            }
        }else {
            holder.timeText.setText(getContext().getString(R.string.stopwatch_minute_second, timeFormat.format(hour), timeFormat.format(minute)));
            holder.systemTimeText.setVisibility(View.GONE);
        }

        // Joins the abbreviation of every flagged day with spaces. The day-name array must be at
        // least as long as the recurring-days array, or this lookup goes out of bounds.
        StringBuilder repeatString=new StringBuilder();
        boolean[] repeatData=item.getRecurringDays();
        String[] repeatDayText= getContext().getResources().getStringArray(R.array.day_of_week_abbreviation_text_array);
        for (int i=0;i<repeatData.length;i++){
            if (repeatData[i]){
                repeatString.append(repeatDayText[i])
                        .append(" ");
            }
        }
        // A row with no recurring days hides the repeat text, though the text is still set below.
        holder.repeatText.setVisibility(repeatString.toString().trim().length()==0?View.GONE:View.VISIBLE);

        // These checks read indexes 0 to 6, so getRecurringDays must have at least seven entries.
        // All seven set gives the everyday label, 1 to 5 set without 0 and 6 gives the workday
        // label, and only 0 and 6 gives the day-off label. Any other mix falls back to the joined
        // abbreviations.
        if (repeatData[0]&&repeatData[1]&&repeatData[2]&&repeatData[3]&&repeatData[4]&&repeatData[5]&&repeatData[6]) {
            holder.repeatText.setText(R.string.cycle_everyday);
        }else if(!repeatData[0]&&repeatData[1]&&repeatData[2]&&repeatData[3]&&repeatData[4]&&repeatData[5]&&!repeatData[6]) {
            holder.repeatText.setText(R.string.cycle_workday);
        }else if (repeatData[0]&&!repeatData[1]&&!repeatData[2]&&!repeatData[3]&&!repeatData[4]&&!repeatData[5]&&repeatData[6]) {
            holder.repeatText.setText(R.string.cycle_day_off);
        }else
            holder.repeatText.setText(repeatString.toString().trim());
        // Enabled alarms draw all four texts in white, disabled ones in the white_transparent_40
        // color.
        int color = item.isEnabled() ?getContext().getResources().getColor(R.color.white) :getContext().getResources().getColor(R.color.white_transparent_40);
        holder.repeatText.setTextColor(color);
        holder.systemTimeText.setTextColor(color);
        holder.ringtoneNameText.setTextColor(color);
        holder.timeText.setTextColor(color);
        holder.alarmSwitch.setChecked(item.isEnabled());
        // New listeners on each bind tie the switch, the whole row and the delete icon to this
        // row's current item.
        holder.alarmSwitch.setOnClickListener(new AlarmSwitchClickListener(this,item,holder));
        holder.itemView.setOnClickListener(new AlarmEditClickListener(this,item));
        holder.deleteIcon.setOnClickListener(new AlarmDeleteClickListener(this,item));


    }

    /**
     * Looks up the row's views once per inflated row so that convert can update them without
     * searching again.
     */
    public class AlarmRvViewHolder extends BaseViewHolder{
        private final TextView timeText;
        private final TextView systemTimeText;
        private final TextView repeatText;
        private final TextView ringtoneSwitchText;
        private final TextView ringtoneNameText;
        private final ImageView deleteIcon;
        final SwitchCompat alarmSwitch;
        public AlarmRvViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.tv_time);
            systemTimeText=view.findViewById(R.id.tv_time_system);
            repeatText=view.findViewById(R.id.tv_alarm_repeat);
            ringtoneSwitchText=view.findViewById(R.id.tv_ringtone_switch);
            ringtoneNameText=view.findViewById(R.id.tv_ringtone_name);
            deleteIcon =view.findViewById(R.id.iv_delete);
            alarmSwitch=view.findViewById(R.id.switch_alarm);
        }
    }
}
