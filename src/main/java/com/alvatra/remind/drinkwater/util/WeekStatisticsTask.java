/*
 * Runnable that collects seven DailyProgress entries, one for each day of the current week, each
 * holding the day's summed intake and the goal stored on its first record, then posts the list on
 * the event bus under code 17.
 */
package com.alvatra.remind.drinkwater.util;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.bean.DailyProgress;
import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.db.DrinkWaterRecordDb;
import com.alvatra.remind.drinkwater.db.WaterRecordDao;
import com.alvatra.remind.drinkwater.event.EventBusHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class WeekStatisticsTask implements Runnable {

    @Override
    public void run() {
        WaterRecordDao recordDao = DrinkWaterRecordDb.getInstance(DrinkWaterApplication.getInstance()).getRecordDao();
        List<DailyProgress> progressList = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        for (int i = 1; i < 8; i++) {
            // i runs from Calendar.SUNDAY to SATURDAY within the current week, whose first day
            // follows the default locale; with Monday first, i = 1 lands on the week's closing
            // Sunday while the list stays ordered Sunday to Saturday.
            cal.set(Calendar.DAY_OF_WEEK, i);
            long startTimeMillis = DateUtils.getDayStart(cal.getTime()).getTime();
            long endTimeMillis = DateUtils.getDayEnd(cal.getTime()).getTime();
            int sum = recordDao.sumIntakeBetween(startTimeMillis, endTimeMillis);
            int totalWaterIntake = 0;
            List<WaterRecord> dayRecords = recordDao.getRecordsBetween(startTimeMillis, endTimeMillis);
            if (dayRecords != null && dayRecords.size() > 0) {
                // A day with no records, such as a future day, reports a goal of 0.
                totalWaterIntake = dayRecords.get(0).getTotalWaterIntake();
            }
            DailyProgress progress = new DailyProgress();
            progress.setDayOfWeek(i);
            progress.setSumWaterIntake(sum);
            progress.setTotalWaterIntake(totalWaterIntake);
            progressList.add(progress);
        }
        EventBusHelper.postEvent(17, progressList);
    }
}
