/*
 * Static helpers for water-intake records. The icon and rounding lookups run on the caller's
 * thread. Each database method runs on a newly created single-thread executor. The inline tasks
 * report through EventBusHelper codes: 10 for today's records, 11 for an added record, 12 for
 * today's total as a String, 14 for a deleted record and 16 for an updated one. Month and week
 * statistics go to DayStatisticsTask and WeekStatisticsTask. Callers get no return value from
 * these methods and must listen for the codes.
 */
package com.alvatra.remind.drinkwater.util;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.db.DrinkWaterRecordDb;
import com.alvatra.remind.drinkwater.db.WaterRecordDao;
import com.alvatra.remind.drinkwater.event.EventBusHelper;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

public class DrinkWaterTasks {

    /**
     * Only exact matches count. An amount between the listed sizes, such as 120, gets the default
     * water_2000 icon, and so does any value above 800 returned by roundToStandardAmount.
     */
    public static int getWaterIconRes(int currentWaterIntake) {
        switch (currentWaterIntake) {
            case 50:
                return R.drawable.water_50;
            case 100:
                return R.drawable.water_100;
            case 150:
                return R.drawable.water_150;
            case 200:
                return R.drawable.water_200;
            case 250:
                return R.drawable.water_250;
            case 300:
                return R.drawable.water_300;
            case 400:
                return R.drawable.water_400;
            case 500:
                return R.drawable.water_500;
            case 600:
                return R.drawable.water_600;
            case 800:
                return R.drawable.water_800;
            default:
                return R.drawable.water_2000;
        }
    }

    /**
     * 添加饮水记录
     */
    public static void addRecord() {
        // The current and total intake are read from SettingsStore when the task runs, not when
        // addRecord is called.
        Executors.newSingleThreadExecutor().execute(() -> {
            DrinkWaterRecordDb db = DrinkWaterRecordDb.getInstance(DrinkWaterApplication.getInstance());
            WaterRecordDao recordDao = db.getRecordDao();
            WaterRecord record = new WaterRecord();
            record.setCurrentWaterIntake(SettingsStore.getCurrentWaterIntake());
            record.setTotalWaterIntake(SettingsStore.getTotalWaterIntake());
            record.setTimestamp(System.currentTimeMillis());
            recordDao.insert(record);
            EventBusHelper.postEvent(11, record);
        });
    }

    /**
     * 删除饮水记录
     */
    public static void deleteRecord(WaterRecord record) {
        // Event 14 carries the same object that was passed in, and it is posted only after the
        // delete returns.
        Executors.newSingleThreadExecutor().execute(() -> {
            DrinkWaterRecordDb db = DrinkWaterRecordDb.getInstance(DrinkWaterApplication.getInstance());
            WaterRecordDao recordDao = db.getRecordDao();
            recordDao.delete(record);
            EventBusHelper.postEvent(14, record);
        });
    }

    public static void queryMonthProgress(Date date) {
        Executors.newSingleThreadExecutor().execute(new DayStatisticsTask(date));
    }

    /**
     * Rounds up to the next standard cup size: 120 becomes 150, 800 stays 800, and 0 or a negative
     * amount becomes 50. Above 800 the amount is returned unchanged and also saved as the
     * add-water volume, which is the only branch with a side effect.
     */
    public static int roundToStandardAmount(int amount) {
        if (amount <= 50) {
            return 50;
        } else if (amount <= 100) {
            return 100;
        } else if (amount <= 150) {
            return 150;
        } else if (amount <= 200) {
            return 200;
        } else if (amount <= 250) {
            return 250;
        } else if (amount <= 300) {
            return 300;
        } else if (amount <= 400) {
            return 400;
        } else if (amount <= 500) {
            return 500;
        } else if (amount <= 600) {
            return 600;
        } else if (amount <= 800) {
            return 800;

        } else {
            SettingsStore.setAddWaterVolume(String.valueOf(amount));
            return amount;
        }
    }

    /**
     * 查询今日饮水记录
     */
    public static void queryTodayRecords() {
        Executors.newSingleThreadExecutor().execute(() -> {
            DrinkWaterRecordDb db = DrinkWaterRecordDb.getInstance(DrinkWaterApplication.getInstance());
            WaterRecordDao recordDao = db.getRecordDao();
            // Records are selected between the start and end of the current day, as computed by
            // DateUtils.
            List<WaterRecord> list = recordDao.getRecordsBetween(DateUtils.getDayStart(new Date()).getTime(), DateUtils.getDayEnd(new Date()).getTime());
            EventBusHelper.postEvent(10, list);

        });
    }

    public static void queryWeekStatistics() {
        Executors.newSingleThreadExecutor().execute(new WeekStatisticsTask());
    }

    public static void updateRecord(WaterRecord record) {
        Executors.newSingleThreadExecutor().execute(() -> {
            DrinkWaterRecordDb db = DrinkWaterRecordDb.getInstance(DrinkWaterApplication.getInstance());
            db.getRecordDao().update(record);
            EventBusHelper.postEvent(16, record);
        });
    }

    /**
     * 查询今日饮水总量
     */
    public static void queryTodayTotal() {
        Executors.newSingleThreadExecutor().execute(() -> {
            DrinkWaterRecordDb db = DrinkWaterRecordDb.getInstance(DrinkWaterApplication.getInstance());
            WaterRecordDao recordDao = db.getRecordDao();
            int waterTotal = recordDao.sumIntakeBetween(DateUtils.getDayStart(new Date()).getTime(), DateUtils.getDayEnd(new Date()).getTime());
            // The sum is posted as a String, so listeners for code 12 must parse it.
            EventBusHelper.postEvent(12, String.valueOf(waterTotal));
        });
    }

    /**
     * 同步今日饮水记录
     */
    public static void syncTodayRecords() {

        Executors.newSingleThreadExecutor().execute(() -> {
            DrinkWaterRecordDb db = DrinkWaterRecordDb.getInstance(DrinkWaterApplication.getInstance());
            WaterRecordDao recordDao = db.getRecordDao();
            List<WaterRecord> list = recordDao.getRecordsBetween(DateUtils.getDayStart(new Date()).getTime(), DateUtils.getDayEnd(new Date()).getTime());
            // Each of today's records gets the current total from SettingsStore, replacing the
            // total it was saved with.
            for (WaterRecord record : list) {
                record.setTotalWaterIntake(SettingsStore.getTotalWaterIntake());
            }
            // The list is posted before updateAll runs. Listeners already see the new totals
            // because these are the same objects.
            EventBusHelper.postEvent(10, list);
            recordDao.updateAll(list);
        });
    }

}
