/*
 * Alarm list screen. It loads every alarm from AlarmScheduler into alarmList, shows them through
 * AlarmAdapter, and switches between recommended and custom mode as stored in SettingsStore. The
 * all-control button is blue when custom mode is off and purple when it is on. Event-bus messages
 * trigger reloads and mode changes, and the right toolbar icon goes to AddAlarmClickListener.
 * mRecyclerView and mTvAllControl are assigned by AlarmClockActivity_ViewBinding.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.adapter.AlarmAdapter;
import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.base.BaseActivity;
import com.alvatra.remind.drinkwater.dialog.UseRecommendAlarmDialog;
import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.event.EventMessage;
import com.alvatra.remind.drinkwater.manager.AlarmScheduler;
import com.alvatra.remind.drinkwater.presenter.RecordPresenter;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.alvatra.remind.drinkwater.view.HomeView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlarmClockActivity extends BaseActivity<RecordPresenter> implements HomeView {

    private AlarmAdapter alarmAdapter;
    /**
     * The list backing the adapter. It is only changed in place and is never reassigned, so the
     * adapter always holds this same object.
     */
    private List<AlarmData> alarmList = new ArrayList<>();

    RecyclerView mRecyclerView;
    TextView mTvAllControl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_clock;
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    /**
     * Sets the button colour from the stored mode and fills alarmList. initData then calls
     * refreshAlarms, which clears the list and loads it again, so these entries are replaced right
     * away.
     */
    private void initAlarms() {
        if (!SettingsStore.isUseCustom()) {
            mTvAllControl.setBackgroundResource(R.drawable.btn_bg_gradient_blue);
        } else {
            mTvAllControl.setBackgroundResource(R.drawable.btn_bg_gradient_purple);
        }
        alarmList.addAll(AlarmScheduler.getInstance().getAllAlarms());
    }


    /**
     * Clearing before addAll means a reload never duplicates entries. alarmCount follows the new
     * size.
     */
    private void refreshAlarms() {
        alarmList.clear();
        alarmList.addAll(AlarmScheduler.getInstance().getAllAlarms());
        alarmCount = alarmList.size();
        alarmAdapter.notifyDataSetChanged();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AlarmClockActivity.class));
    }

    int alarmCount = 0;
    int checkedCount = 0;

    @Override
    protected void initData(Bundle bundle) {
        initAlarms();
        alarmAdapter = new AlarmAdapter(R.layout.item_alarm, alarmList, AlarmScheduler.getInstance().getAlarmController());
        alarmAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(alarmAdapter);
        refreshAlarms();
    }


    @Override
    protected void handleMessage(EventMessage message) {
        // Codes 0 and 7 reload the list, and 7 also posts 23 to switch to custom mode. Code 22
        // disables and clears every alarm, then shares 24's reset to recommended mode. Code 23
        // reloads the list and switches to custom mode.
        switch (message.getCode()) {
            case 0:
                refreshAlarms();
                break;
            case 7:
                refreshAlarms();
                // When 23 reaches this activity, case 23 reloads the list again and stores custom
                // mode.
                EventBusHelper.postEvent(23);
                break;
            case 22:
                for (int i = 0; i < alarmList.size(); i++) {
                    AlarmData alarmData = alarmList.get(i);
                    alarmData.setEnabled(false);
                    AlarmScheduler.getInstance().updateAlarm(alarmData);
                }
                AlarmScheduler.getInstance().clearAlarms();
                // fall through to the reset shared with 24
            case 24:
                // The list is emptied and the adapter notified before scheduleReminders runs.
                // refreshAlarms then reloads whatever AlarmScheduler holds afterwards.
                alarmList.clear();
                alarmAdapter.notifyDataSetChanged();
                AlarmScheduler.getInstance().scheduleReminders();
                mTvAllControl.setBackgroundResource(R.drawable.btn_bg_gradient_blue);
                SettingsStore.setUseCustom(false);
                refreshAlarms();
                break;
            case 23:
                refreshAlarms();
                mTvAllControl.setBackgroundResource(R.drawable.btn_bg_gradient_purple);
                SettingsStore.setUseCustom(true);
                break;
        }
    }

    /**
     * In recommended mode the button turns off every alarm, passes the whole list to scheduleAll
     * and stores custom mode. In custom mode it only shows UseRecommendAlarmDialog and changes
     * nothing else here.
     */
    public void clickAllControl(View view) {
        if (!SettingsStore.isUseCustom()) {
            for (int i = 0; i < alarmList.size(); i++) {
                AlarmData alarmData = alarmList.get(i);
                alarmData.setEnabled(false);
                // set(i, alarmData) stores the same object that was just changed, so the list
                // already held the change.
                alarmList.set(i, alarmData);
            }
            mTvAllControl.setBackgroundResource(R.drawable.btn_bg_gradient_purple);
            alarmAdapter.notifyDataSetChanged();
            AlarmScheduler.getInstance().scheduleAll(alarmList);
            SettingsStore.setUseCustom(true);
        } else {
            new UseRecommendAlarmDialog(this).show();
        }
    }

    /**
     * The left toolbar icon is a back arrow handled by AlarmClockCloseListener. The right icon is
     * an add-alarm icon handled by AddAlarmClickListener.
     */
    @Override
    protected View.OnClickListener getLeftClickListener() {
        return new AlarmClockCloseListener(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.alarm_clock;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.ic_alarm_add;
    }

    @Override
    protected View.OnClickListener getRightClickListener() {
        return new AddAlarmClickListener(this);
    }

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter();
    }


}
