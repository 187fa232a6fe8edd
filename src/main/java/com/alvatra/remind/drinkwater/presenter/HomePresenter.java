/*
 * Presenter for the home screen. It starts record and alarm work through DrinkWaterTasks and
 * AlarmScheduler, then handles the resulting event codes in onNotify and pushes the data to the
 * RecordListView. It keeps a running total of today's intake, set from the loaded total and
 * adjusted as records are appended or deleted. Every public method and every event branch returns
 * early when no view is attached.
 */
package com.alvatra.remind.drinkwater.presenter;

import android.text.TextUtils;

import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.base.BasePresenter;
import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.event.EventMessage;
import com.alvatra.remind.drinkwater.manager.AlarmScheduler;
import com.alvatra.remind.drinkwater.util.DrinkWaterTasks;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.alvatra.remind.drinkwater.view.RecordListView;

import java.util.List;

public class HomePresenter extends BasePresenter<RecordListView> {

    /**
     * Set by event 12, raised by event 11 and lowered by event 14; it stays as accurate as the
     * last full total it received.
     */
    private int totalVolume = 0;

    public HomePresenter() {
    }

    public void removeRecord(final WaterRecord waterRecord) {
        if (!isViewAttached()) {
            return;
        }
        DrinkWaterTasks.deleteRecord(waterRecord);
    }

    public void updateRecord(final WaterRecord waterRecord) {
        if (!isViewAttached()) {
            return;
        }
        DrinkWaterTasks.updateRecord(waterRecord);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public void addRecord() {
        if (!isViewAttached()) {
            return;
        }

        DrinkWaterTasks.addRecord();
    }

    public void loadTodayRecords() {
        if (!isViewAttached()) {
            return;
        }
        DrinkWaterTasks.queryTodayRecords();
    }

    public void loadTodayTotal() {
        if (!isViewAttached()) {
            return;
        }

        DrinkWaterTasks.queryTodayTotal();
    }

    public void refreshAlarms() {
        if (!isViewAttached()) {
            return;
        }

        // Until the flag is set, scheduleReminders runs and then sets it; after that, only
        // rescheduleEnabled runs. In both cases the view then gets the full alarm list.
        if (SettingsStore.isInsertDefaultAlarmList()) {
            AlarmScheduler.getInstance().rescheduleEnabled();
        } else {
            AlarmScheduler.getInstance().scheduleReminders();
            SettingsStore.setInsertDefaultAlarmList();
        }

        final List<AlarmData> reminders = AlarmScheduler.getInstance().getAllAlarms();
        getView().showAlarms(reminders);

    }

    @Override
    public void onNotify(final EventMessage msg) {
        switch (msg.getCode()) {
            case 3: {
                if (!isViewAttached()) {
                    return;
                }
                getView().showSelectedCup();
                break;
            }
            case 10: {
                // today's records loaded
                if (!isViewAttached()) {
                    return;
                }
                final List<WaterRecord> records = (List<WaterRecord>) msg.getMessage();
                getView().showRecords(records);
                loadTodayTotal();
                break;
            }
            case 20: {
                if (!isViewAttached()) {
                    return;
                }
                // Code 20 is posted after the assessment dialog saves weight and stature.
                DrinkWaterTasks.syncTodayRecords();
                break;

            }
            case 19: {
                if (!isViewAttached()) {
                    return;
                }
                // Same work as addRecord, but started by a bus event.
                DrinkWaterTasks.addRecord();
                break;
            }
            case 11: {
                //更新完成刷新view
                if (!isViewAttached()) {
                    return;
                }
                final WaterRecord record = msg.getMessageAs(WaterRecord.class);
                // A 250 record on a total of 1200 makes the view show 1450.
                totalVolume += record.getCurrentWaterIntake();
                getView().appendRecord(record, totalVolume);
                break;
            }
            case 14: {
                //注意刷新view
                if (!isViewAttached()) {
                    return;
                }
                final WaterRecord record = msg.getMessageAs(WaterRecord.class);
                // Deleting a 250 record from 1450 leaves 1200.
                totalVolume -= record.getCurrentWaterIntake();
                getView().deleteRecord(record, totalVolume);
                break;
            }
            case 13: {
                //添加喝水
                if (!isViewAttached()) {
                    return;
                }
                final WaterRecord record = msg.getMessageAs(WaterRecord.class);
                // This branch only starts the deletion; the running total changes when code 14
                // reports the deleted record.
                removeRecord(record);
                break;
            }
            case 15: {
                // message carries the list position and the record
                if (!isViewAttached()) {
                    return;
                }
                // The row is replaced at once without waiting for the stored update, and
                // totalVolume is not touched here.
                final List<Object> list = (List<Object>) msg.getMessage();
                int index = (int) list.get(0);
                WaterRecord record = (WaterRecord) list.get(1);
                updateRecord(record);
                getView().replaceRecord(index, record);
                break;
            }
            case 12: {
                // today's total as text
                if (!isViewAttached()) {
                    return;
                }
                String todayTotal = msg.getMessageAs(String.class);
                // A null or empty string counts as 0, while text that is not an integer makes
                // parseInt throw NumberFormatException.
                totalVolume = TextUtils.isEmpty(todayTotal) ? 0 : Integer.parseInt(todayTotal);
                getView().showTodayTotal(totalVolume);
                break;
            }
            case 16: {
                //刷新界面等
                if (!isViewAttached()) {
                    return;
                }
                DrinkWaterTasks.queryTodayTotal();
                break;
            }
            // Codes 23 and 0 only redraw the alarm list from AlarmScheduler, without rescheduling
            // anything.
            case 23:
            case 0: {
                if (!isViewAttached()) {
                    return;
                }
                final List<AlarmData> reminders = AlarmScheduler.getInstance().getAllAlarms();
                getView().showAlarms(reminders);
                break;

            }
        }
    }
}
