/*
 * The main screen of a water-drinking reminder: it shows today's target and consumed volume with a
 * wave and a progress animation, a list of today's drink records, the soonest enabled alarm and a
 * navigation drawer of settings and links. initData calls initComponents, which builds the list
 * and drawer, reads the launch intent and asks HomePresenter to load alarms, records and today's
 * total. The presenter answers through the RecordListView callbacks, which edit the shared
 * recordAdapter data and refresh the views. The goal-achieved flag in SettingsStore is written by
 * showTodayTotal and read by the drink tap and by appendRecord.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.adapter.MainMenuHeaderViewHolder;
import com.alvatra.remind.drinkwater.adapter.TodayDrinkWaterRecordRvAdapter;
import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.alarm.timechange.TimeChangedReceiver;
import com.alvatra.remind.drinkwater.base.BaseActivity;
import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.dialog.LeapsiDialog;
import com.alvatra.remind.drinkwater.dialog.WaterVolumeAssessmentDialog;
import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.event.EventMessage;
import com.alvatra.remind.drinkwater.keeplive.KeepAliveManager;
import com.alvatra.remind.drinkwater.presenter.HomePresenter;
import com.alvatra.remind.drinkwater.view.RecordListView;
import com.alvatra.remind.drinkwater.util.AnimatorUtils;
import com.alvatra.remind.drinkwater.util.AppUtils;
import com.alvatra.remind.drinkwater.util.DrinkWaterTasks;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.alvatra.remind.drinkwater.util.StatusBarUtils;
import com.alvatra.remind.drinkwater.util.TimeUtils;
import com.alvatra.remind.drinkwater.widget.LeapsiNestedScrollView;
import com.alvatra.remind.drinkwater.widget.ProgressView;
import com.alvatra.remind.drinkwater.widget.WaveView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 主界面
 */

public class MainActivity extends BaseActivity<HomePresenter> implements RecordListView {

    @BindView(R.id.rl_water_drop)
    RelativeLayout mLlWaterDrop;
    @BindView(R.id.tv_target_for_today)
    TextView mTvTargetForToday;
    @BindView(R.id.tv_completed_today)
    TextView mTvCompletedToday;
    @BindView(R.id.iv_cup)
    ImageView mIvCup;
    @BindView(R.id.tv_current_water_intake)
    TextView mTvCurrentWaterIntake;
    @BindView(R.id.iv_water_drop)
    ImageView mIvWaterDrop;
    @BindView(R.id.tv_drink_water_ml)
    TextView mTvWaveViewWaterIntake;
    @BindView(R.id.wave_view)
    WaveView mWaveView;
    @BindView(R.id.tv_wave_view_total_water_intake)
    TextView mTvWaveViewTotalWaterIntake;
    @BindView(R.id.progress_view_drink_water)
    ProgressView mPvDrinkWater;
    @BindView(R.id.iv_fish)
    ImageView mIvFish;
    @BindView(R.id.abl)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rl_top_layout)
    RelativeLayout mRlTopLayout;
    @BindView(R.id.iv_alarm)
    ImageView mIvAlarm;
    @BindView(R.id.nested_scroll_view)
    LeapsiNestedScrollView mNestedScrollView;
    @BindView(R.id.nv_main)
    NavigationView mNv;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.iv_scroll_vertical)
    ImageView mIvScrollVertical;
    @BindView(R.id.rv_drink_water_record)
    RecyclerView mRvDrinkWaterRecord;
    @BindView(R.id.card_view_next_alarm)
    View mCardViewNextAlarm;
    @BindView(R.id.tv_next_alarm)
    TextView mNextAlarmTime;
    @BindView(R.id.tv_next_drink_water_ml)
    TextView mNextDrinkWaterMl;
    @BindView(R.id.card_view_record)
    CardView mCardViewRecord;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    /**
     * Pads hour and minute to two digits, so 7 becomes "07" and 30 stays "30".
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");
    /**
     * Read from the launch intent; when true, a tap on the water drop is simulated shortly after
     * start.
     */
    private boolean drinkWaterFromIntent;

    private TodayDrinkWaterRecordRvAdapter recordAdapter;
    /**
     * Wraps the drawer header views and is unbound in onDestroy.
     */
    MainMenuHeaderViewHolder menuHeader;

    private LeapsiDialog completedDialog;
    private LeapsiDialog succeedDialog;
    /**
     * Set by registerTimeReceiver and unregistered in onDestroy only when non-null.
     */
    private TimeChangedReceiver timeChangedReceiver;

    /**
     * Goal-achieved flag as it stood before the most recent appendRecord changed the total.
     */
    boolean reachedGoal;
    /**
     * When true, gaining window focus calls showSucceedDialog, which clears it once the activity
     * has focus.
     */
    boolean succeedPending = false;


    /**
     * Uses a plain intent without extras, so drinkWaterFromIntent stays false for screens opened
     * this way.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Returns quietly when the layout is not bound, and only acts on the start drawer when it is
     * open.
     */
    private void closeDrawer() {
        if (mDrawerLayout == null) {
            return;
        }
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * initRecordList must run first: it creates recordAdapter and the drawer header, which the
     * presenter callbacks started by initDrinkWaterIntent write into.
     */
    private void initComponents() {
        initRecordList();
        initDrinkWaterIntent();
        refreshDisplay();
        startWaveAnimation();
        // The resident service and the time-change receiver are started once per activity
        // creation; the receiver is released in onDestroy.
        KeepAliveManager.getInstance().startResidentService(this);
        registerTimeReceiver();
    }

    /**
     * Binds the first header view of the NavigationView, fills the target, version and support
     * lines, and routes every drawer row click to this activity's onClick switch.
     */
    private void initMenuHeader() {
        View headerView = mNv.getHeaderView(0);
        menuHeader = new MainMenuHeaderViewHolder(headerView);
        menuHeader.mEtDailyWaterIntake.setText(getResources().getString(R.string.main_water_intake, SettingsStore.getTotalWaterIntake()));
        String version = getResources().getString(R.string.main_app_version_info, getResources().getString(R.string.app_name), AppUtils.getVersionName(DrinkWaterApplication.getInstance()));
        menuHeader.mTvVersionInfo.setText(version);
        String email = "support@app.example";
        menuHeader.mTvSupported.setText(getResources().getString(R.string.main_app_supported, email));
        menuHeader.mRlRateUs.setOnClickListener(this);
        menuHeader.mRlFeedback.setOnClickListener(this);
        menuHeader.mRlSettings.setOnClickListener(this);
        menuHeader.mRlPrivacyPolicy.setOnClickListener(this);
        menuHeader.mRlAboutUs.setOnClickListener(this);
        menuHeader.mRlFAQ.setOnClickListener(this);
        menuHeader.mRlWaterVolumeAssessment.setOnClickListener(this);
        menuHeader.mTbPermissionToNotify.setChecked(SettingsStore.isRemindSwitch());
        // The reminder toggle saves its state at once on every change and logs an analytics event.
        menuHeader.mTbPermissionToNotify.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            SettingsStore.setRemindSwitch(isChecked);
            MobclickAgent.onEvent(activity, "permission_notify");
        });
        menuHeader.mTbHourFormat.setChecked(SettingsStore.isHourSwitch());
        menuHeader.mTbHourFormat.setOnCheckedChangeListener(new Use24HourListener(this));
        mDrawerLayout.addDrawerListener(new DrawerIntakeRefresher(this));
    }

    private void initDrinkWaterIntent() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            drinkWaterFromIntent = intent.getBooleanExtra("common_extra_key_drink_water", false);
            if (drinkWaterFromIntent) {
                // callOnClick runs the listener bound to this view, so after 1500 ms the same path
                // as a user tap runs, including the goal check in onClickDrinkWater.
                mLlWaterDrop.postDelayed(() -> mLlWaterDrop.callOnClick(), 1500);
            }
        }
        presenter.refreshAlarms();

        // Loads today's records and today's total. Both results come back through the presenter
        // callbacks.
        presenter.loadTodayRecords();
        presenter.loadTodayTotal();
    }

    private void initRecordList() {
        initMenuHeader();
        mRvDrinkWaterRecord.setNestedScrollingEnabled(false);

        // On Lollipop and later the top padding also covers the status bar height, matching the
        // status bar tinting that the scroll listener applies only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mRlTopLayout.setPadding(0, StatusBarUtils.getActionBarSize() + StatusBarUtils.getStatusBarHeight(), 0, 0);
        } else {
            mRlTopLayout.setPadding(0, StatusBarUtils.getActionBarSize(), 0, 0);
        }
        mNestedScrollView.setScrollViewOnScrollListener((scrollView, l, t, oldl, oldt) -> {
            // The fade distance is the top layout height minus the toolbar, and percent is the
            // scroll offset over it, capped at 1. Example: layout 600 px, action bar 168 px gives
            // 432; scrolling 216 px gives 0.5, so the toolbar alpha is 127 and the header views
            // are half transparent; from 432 px on the toolbar is opaque.
            int height = mRlTopLayout.getMeasuredHeight() - StatusBarUtils.getActionBarSize();
            float percent = t <= height ? ((float) t / height) : 1f;
            mToolbar.setBackgroundColor(Color.argb((int) (255 * percent), 16, 4, 132));
            mWaveView.setAlpha(1 - percent);
            mLlWaterDrop.setAlpha(1 - percent);
            mIvAlarm.setAlpha(1 - percent);
            mIvCup.setAlpha(1 - percent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                StatusBarUtils.setStatusBarAlpha(this, (int) (255 * percent));
            }
            // The arrow is refreshed on every scroll step so it flips as soon as the bottom is
            // reached.
            updateScrollIndicator();
        });
        // Reverse layout puts the last list element at the top, so records appended in
        // appendRecord show first.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        mRvDrinkWaterRecord.setLayoutManager(layoutManager);
        recordAdapter = new TodayDrinkWaterRecordRvAdapter(R.layout.layout_today_drink_water_record_rv_item, null);
        mRvDrinkWaterRecord.setAdapter(recordAdapter);
        recordAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Any layout change, such as records added or removed changing the content height,
        // re-evaluates whether the arrow is needed.
        getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            updateScrollIndicator();
        });
    }

    /**
     * ObjectAnimator finds setters by property name, so WaveView must keep setters for
     * waveShiftRatio and amplitudeRatio; renaming them fails only at runtime. The shift runs from
     * 0 to 1 and the amplitude between 0 and 0.06, played together.
     */
    private void startWaveAnimation() {
        ObjectAnimator waveAnimation = AnimatorUtils.createLinearAnimator(mWaveView, "waveShiftRatio", 0f, 1f);
        ObjectAnimator amplitudeAnimation = AnimatorUtils.createReversingAnimator(mWaveView, "amplitudeRatio", 0f, 0.06f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(waveAnimation, amplitudeAnimation);
        animatorSet.start();
    }

    /**
     * Hides the whole record card when the adapter holds no records; called after each change to
     * the list.
     */
    private void updateRecordVisibility() {
        boolean visible = recordAdapter.getData().size() != 0;
        mCardViewRecord.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Listens only for ACTION_TIME_CHANGED, the broadcast sent when the clock is set, and must be
     * paired with the unregister in onDestroy.
     */
    private void registerTimeReceiver() {
        timeChangedReceiver = new TimeChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        registerReceiver(timeChangedReceiver, intentFilter);
    }

    private void refreshDisplay() {
        showSelectedCup();
    }

    /**
     * Shows an up arrow at the bottom and a down arrow elsewhere, and hides it when the content
     * cannot scroll up (-1) or down (1).
     */
    private void updateScrollIndicator() {
        if (mNestedScrollView.isAtBottom()) {
            mIvScrollVertical.setImageResource(R.drawable.ic_arrow_top);
        } else {
            mIvScrollVertical.setImageResource(R.drawable.ic_arrow_bottom);
        }
        boolean visible = mNestedScrollView.canScrollVertically(-1) || mNestedScrollView.canScrollVertically(1);
        mIvScrollVertical.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns early while a previous dialog is still showing, so repeated calls create no
     * duplicate. "No" marks the goal achieved today and turns the later reminder off; "Yes" does
     * the reverse. Back cancels it, an outside touch does not.
     */
    final void showCompletedDialog() {
        if (completedDialog != null && completedDialog.isShowing()) {
            return;
        }
        completedDialog = new LeapsiDialog.Builder(this)
                .setTitle(R.string.main_drink_water_completed_dialog_title)
                .setMessage(R.string.main_drink_water_completed_dialog_desc)
                .setIcon(R.drawable.img_drink_water_succeed_dialog_top_img)
                .setLeftButton(R.string.common_no, (dialog, which) -> {
                    SettingsStore.setGoalAchievedToday(true);
                    SettingsStore.setRemindGoalAchievedLater(false);
                    dialog.dismiss();
                })
                .setRightButton(R.string.common_yes, (dialog, which) -> {
                    SettingsStore.setGoalAchievedToday(false);
                    SettingsStore.setRemindGoalAchievedLater(true);
                    dialog.dismiss();
                })
                .create();
        completedDialog.setCancelable(true);
        completedDialog.setCanceledOnTouchOutside(false);
    }

    final void showSucceedDialog() {
        // Returning here leaves succeedPending untouched, so onWindowFocusChanged can retry once
        // focus comes back.
        if (isDestroyed() || isFinishing() || !hasWindowFocus()) {
            return;
        }
        succeedPending = false;
        if (succeedDialog != null && succeedDialog.isShowing()) {
            return;
        }
        // The dismiss listener logs a cancel event and the button logs a confirm event; the dialog
        // cannot be cancelled by back or outside touch.
        succeedDialog = new LeapsiDialog.Builder(this)
                .setTitle(R.string.main_drink_water_succeed_dialog_title)
                .setMessage(R.string.main_drink_water_succeed_dialog_desc)
                .setIcon(R.drawable.img_drink_water_succeed_dialog_top_img)
                .setDismissListener(() -> MobclickAgent.onEvent(activity, "drink_water_succeed_cancel"))
                .setLeftButton(R.string.common_sure, (dialog, which) -> {
                    dialog.dismiss();
                    MobclickAgent.onEvent(activity, "drink_water_succeed_sure");
                })
                .create();
        succeedDialog.setCancelable(false);
        succeedDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getTitleRes() {
        return R.string.app_name;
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
    protected void initData(Bundle savedInstanceState) {
        initComponents();
    }

    @Override
    public void replaceRecord(int position, WaterRecord record) {
        // Replaces the element at index position in place. The index must already exist in the
        // adapter data, or List.set throws.
        recordAdapter.getData().set(position, record);
        recordAdapter.notifyItemChanged(position);
        MobclickAgent.onEvent(activity, "update_record");
    }

    @Override
    protected void handleMessage(EventMessage message) {
        // On event code 25 the whole list is rebound and an event with code 0 is posted.
        if (message.getCode() == 25) {
            recordAdapter.notifyDataSetChanged();
            EventBusHelper.postEvent(0);
        }
    }

    @Override
    public void deleteRecord(final WaterRecord record, int newTotal) {
        // The record is located by equals before removal because notifyItemRemoved needs its old
        // position.
        int index = recordAdapter.getData().indexOf(record);
        recordAdapter.getData().remove(index);
        recordAdapter.notifyItemRemoved(index);
        // The new total also rewrites the goal-achieved flag through showTodayTotal.
        showTodayTotal(newTotal);
        updateRecordVisibility();
        MobclickAgent.onEvent(activity, "delete_record");
    }

    private void updateWaveLevel(int volume) {
        // The ratio is consumed volume over the target, e.g. 1000 of 2000 gives 0.5; above the
        // target, e.g. 2500 of 2000, it passes 1.25 on unchanged.
        float waterLevelRatio = ((float) volume) / SettingsStore.getTotalWaterIntake();
        AnimatorUtils.startDecelerateAnimator(mWaveView, "waterLevelRatio", mWaveView.getWaterLevelRatio(), waterLevelRatio);
        // Both WaveView properties animate from the current water level ratio, and the progress
        // view from its own current progress, to the new ratio.
        AnimatorUtils.startDecelerateAnimator(mWaveView, "progress", mWaveView.getWaterLevelRatio(), waterLevelRatio);
        AnimatorUtils.startDecelerateAnimator(mPvDrinkWater, "progress", mPvDrinkWater.getProgress(), waterLevelRatio);
    }

    @Override
    public void showRecords(List<WaterRecord> records) {
        // Replaces the adapter data wholesale, then shows or hides the card to match.
        recordAdapter.setNewData(records);
        updateRecordVisibility();
    }

    @Override
    public void showAlarms(List<AlarmData> alarmDataList) {
        // A null or empty list returns without touching the alarm card, so its visibility stays as
        // it was.
        if (alarmDataList == null || alarmDataList.size() <= 0) {
            return;
        }
        List<Long> remainingList = new ArrayList<>();
        LongSparseArray<AlarmData> alarmsByRemaining = new LongSparseArray<>();
        for (AlarmData alarmData : alarmDataList) {
            if (!alarmData.isEnabled()) {
                continue;
            }
            // Time to the alarm is its next trigger time minus now, or its trigger delay when no
            // next trigger time is set (0).
            long remainingMillis;
            if (alarmData.getNextTriggerTime() != 0) {
                remainingMillis = alarmData.getNextTriggerTime() - System.currentTimeMillis();
            } else {
                remainingMillis = alarmData.getTriggerDelay();
            }
            // Keyed by remaining time, so alarms with equal remaining time overwrite each other
            // and the last one in the list is kept.
            alarmsByRemaining.put(remainingMillis, alarmData);
            remainingList.add(remainingMillis);
        }
        if (alarmsByRemaining.size() != 0) {
            // After sorting, the first entry is the smallest remaining time; alarms 30 minutes and
            // 2 hours away give the 30-minute one.
            Collections.sort(remainingList);
            AlarmData alarmData = alarmsByRemaining.get(remainingList.get(0));
            String AM = getString(R.string.alarm_time, timeFormat.format(TimeUtils.convertTo12Hour(alarmData.getHour())), timeFormat.format(alarmData.getMinute())) + " " + getString(R.string.abbrev_am);
            String PM = getString(R.string.alarm_time, timeFormat.format(TimeUtils.convertTo12Hour(alarmData.getHour())), timeFormat.format(alarmData.getMinute())) + " " + getString(R.string.abbrev_PM);
            // The in-app 24-hour switch overrides everything. Otherwise the system's 12-hour
            // setting adds AM below hour 12 and PM from 12, and a 24-hour system shows the hour
            // as it is, which convertTo12Hour leaves unchanged there.
            if (SettingsStore.isHourSwitch()) {
                mNextAlarmTime.setText(getString(R.string.alarm_time, timeFormat.format(alarmData.getHour()), timeFormat.format(alarmData.getMinute())));
            } else {
                if (!TimeUtils.is24HourFormat(activity) && alarmData.getHour() < 12) {
                    mNextAlarmTime.setText(AM);
                } else if (!TimeUtils.is24HourFormat(activity) && alarmData.getHour() >= 12) {
                    mNextAlarmTime.setText(PM);
                } else {
                    mNextAlarmTime.setText(getString(R.string.alarm_time, timeFormat.format(TimeUtils.convertTo12Hour(alarmData.getHour())), timeFormat.format(alarmData.getMinute())));
                }
            }
            // The card shows the soonest alarm together with the currently selected cup volume as
            // the next amount to drink.
            mCardViewNextAlarm.setVisibility(View.VISIBLE);
            mNextDrinkWaterMl.setText(getResources().getString(R.string.main_water_intake, SettingsStore.getCurrentWaterIntake()));
        } else {
            mCardViewNextAlarm.setVisibility(View.GONE);
        }
    }

    /**
     * Writes target, consumed volume and wave labels, animates the level, then sets the goal flag:
     * with a target of 2000, a volume of 2000 sets it true and 1999 sets it false.
     */
    @Override
    public void showTodayTotal(int volume) {
        int totalWaterIntake = SettingsStore.getTotalWaterIntake();
        mTvTargetForToday.setText(getResources().getString(R.string.main_water_intake, totalWaterIntake));
        mTvCompletedToday.setText(getResources().getString(R.string.main_water_intake, volume));
        mTvWaveViewWaterIntake.setText(String.valueOf(volume));
        mTvWaveViewTotalWaterIntake.setText(getResources().getString(R.string.main_wave_view_water_intake, totalWaterIntake));
        updateWaveLevel(volume);
        if (volume < totalWaterIntake) {
            SettingsStore.setGoalAchievedToday(false);
        } else {
            SettingsStore.setGoalAchievedToday(true);
        }
    }

    @Override
    public void showSelectedCup() {
        // One icon chosen from the selected cup volume is applied to both the water drop and the
        // cup image.
        int waterIconRes = DrinkWaterTasks.getWaterIconRes(SettingsStore.getCurrentWaterIntake());
        mIvWaterDrop.setImageResource(waterIconRes);
        mIvCup.setImageResource(waterIconRes);
        mTvCurrentWaterIntake.setText(getResources().getString(R.string.main_water_intake, SettingsStore.getCurrentWaterIntake()));
        // Keeps the next-drink label on the alarm card in step with a new cup choice.
        mNextDrinkWaterMl.setText(getResources().getString(R.string.main_water_intake, SettingsStore.getCurrentWaterIntake()));
    }

    @Override
    public void appendRecord(WaterRecord record, int volume) {
        // Adding at the end of the data puts the record at the top of the reversed list.
        int position = recordAdapter.getItemCount();
        recordAdapter.getData().add(position, record);
        recordAdapter.notifyItemInserted(position);
        // Snapshot taken before showTodayTotal updates the flag, so the delayed check sees the
        // state from before this record.
        reachedGoal = SettingsStore.isGoalAchievedToday();
        showTodayTotal(volume);
        // Posting on a view runs the check on the main thread 1500 ms later, after the wave
        // animation started by showTodayTotal.
        mLlWaterDrop.postDelayed(new IntakeCheckRunnable(this, volume), 1500L);
        updateRecordVisibility();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then routes the drawer rows set up in
        // initMenuHeader.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_rate_us:
                closeDrawer();
                TestActivity.start(this);
                break;
            case R.id.rl_privacy_policy:
                closeDrawer();
                String privacyPolicyTitle = getResources().getString(R.string.privacy_policy);
                String privacyPolicyLink = "http://app.example/privacy_policy.html";
                WebViewActivity.start(this, privacyPolicyTitle, privacyPolicyLink);
                break;
            case R.id.rl_FAQ:
                closeDrawer();
                String faqTitle = getResources().getString(R.string.FAQ);
                String faqLink = "";
                WebViewActivity.start(this, faqTitle, faqLink);
                break;
            case R.id.rl_about_us:
                closeDrawer();
                AboutUsActivity.start(this);
                break;
            case R.id.rl_feed_back:
                closeDrawer();
                AppUtils.sendFeedbackEmail(this);
                break;
            case R.id.rl_water_volume_assessment:
                // The assessment dialog is shown before the drawer closes; the settings row below
                // only closes the drawer.
                new WaterVolumeAssessmentDialog(this).show();
                closeDrawer();
                MobclickAgent.onEvent(activity, "update_water_volume_assessment");
                break;
            case R.id.rl_settings:
                closeDrawer();
                break;
        }
    }

    @OnClick(R.id.rl_water_drop)
    public void onClickDrinkWater() {
        // Once the goal is reached a tap asks for confirmation before adding; otherwise the record
        // is added at once. The analytics event is logged in both cases, even if the dialog is
        // later cancelled.
        if (SettingsStore.isGoalAchievedToday()) {
            showSaveRecordDialog();
        } else {
            presenter.addRecord();
        }
        MobclickAgent.onEvent(activity, "drink_water");
    }

    /**
     * Only the Save button adds a record; Cancel just dismisses.
     */
    private void showSaveRecordDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.save_record)
                .setMessage(R.string.drink_too_much_remind)
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.common_save, (dialog, which) -> {
                    presenter.addRecord();
                    dialog.dismiss();
                })
                .show();
    }

    @OnClick(R.id.iv_menu)
    public void onClickMenu() {
        mDrawerLayout.openDrawer(GravityCompat.START);
        MobclickAgent.onEvent(activity, "intent_menu");
    }

    @OnClick(R.id.iv_scroll_vertical)
    public void onClickScroll() {
        // Scrolls to the top from the bottom, otherwise to the largest offset, child height minus
        // viewport height, e.g. 2400 − 1800 = 600.
        if (mNestedScrollView.isAtBottom()) {
            mNestedScrollView.smoothScrollTo(0, 0);
        } else {
            mNestedScrollView.smoothScrollTo(0, mNestedScrollView.getChildAt(0).getHeight() - mNestedScrollView.getMeasuredHeight());
        }
        MobclickAgent.onEvent(activity, "scroll");
    }

    @OnClick(R.id.iv_alarm)
    public void onClickAlarm() {
        AlarmClockActivity.start(this);
        MobclickAgent.onEvent(activity, "intent_alarm");
    }

    @OnClick(R.id.rl_cup)
    public void onClickCup() {
        ChooseCupActivity.start(this);
        MobclickAgent.onEvent(activity, "intent_choose_cup");
    }

    @OnClick(R.id.iv_record)
    public void onClickRecord() {
        DrinkWaterRecordActivity.start(this);
        MobclickAgent.onEvent(activity, "intent_record");
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a creation that ended before the header or receiver were set.
        super.onDestroy();
        if (menuHeader != null) {
            menuHeader.unbind();
        }
        if (timeChangedReceiver != null) {
            unregisterReceiver(timeChangedReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer; otherwise the task moves to the background instead of
        // finishing, so the activity and its receiver stay alive. Both cases consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Retries a succeed dialog that was skipped while the window lacked focus.
        if (hasFocus && succeedPending) {
            showSucceedDialog();
        }
    }

}
