/*
 * Runnable that builds one DateProgress per calendar day of the period containing startDate,
 * starting no earlier than the first-use day and stopping before the period end or the end of
 * today, whichever comes first. For each day it asks the record DAO for the summed intake and
 * reads the goal stored on that day's first record, then posts the whole list on the event bus
 * under code 18.
 */
package com.alvatra.remind.drinkwater.util;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.bean.DateProgress;
import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.db.DrinkWaterRecordDb;
import com.alvatra.remind.drinkwater.db.WaterRecordDao;
import com.alvatra.remind.drinkwater.event.EventBusHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class DayStatisticsTask implements Runnable {
    /**
     * Any date inside the wanted period; the period itself is whatever DateUtils.getPeriodStart
     * and getPeriodEnd derive from it.
     */
    final Date startDate;

    DayStatisticsTask(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public void run() {
        List<DateProgress> progressList = new ArrayList<>();

        WaterRecordDao recordDao = DrinkWaterRecordDb.getInstance(DrinkWaterApplication.getInstance()).getRecordDao();

        long firstUseTimeMillis = SettingsStore.getFirstUseTimeMillis();
        Date firstUseDayStart = DateUtils.getDayStart(new Date(firstUseTimeMillis));
        Date todayEnd = DateUtils.getDayEnd(new Date());

        Date startTime = DateUtils.getPeriodStart(startDate);
        Date endTime = DateUtils.getPeriodEnd(startDate);

        Calendar dayCal = Calendar.getInstance();
        dayCal.setTime(startTime);

        // never go back before the day of first use
        if (!dayCal.getTime().after(firstUseDayStart)) {
            // Example: a period that starts on the 1st with first use on the 10th yields entries
            // only from the 10th on.
            dayCal.setTime(firstUseDayStart);
        }
        // Both bounds are exclusive, so no day after today is listed; if first use is after the
        // period end, the loop never runs and an empty list is posted.
        while (dayCal.getTime().before(todayEnd) &&
                (dayCal.getTime().before(endTime))) {
            Date dayStart = DateUtils.getDayStart(dayCal.getTime());
            Date dayEnd = DateUtils.getDayEnd(dayCal.getTime());
            int sumWaterIntake = recordDao.sumIntakeBetween(dayStart.getTime(), dayEnd.getTime());
            int totalWaterIntake = 0;
            List<WaterRecord> dayRecords = recordDao.getRecordsBetween(dayStart.getTime(), dayEnd.getTime());
            if (dayRecords != null && dayRecords.size() > 0) {
                // The goal comes from the day's first record; a day with no records reports a goal
                // of 0 while its sum still comes from sumIntakeBetween.
                totalWaterIntake = dayRecords.get(0).getTotalWaterIntake();
            }
            DateProgress progress = new DateProgress();
            progress.setYear(dayCal.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, so adding 1 stores months as 1 to 12.
            progress.setMonth(dayCal.get(Calendar.MONTH) + 1);
            progress.setDay(dayCal.get(Calendar.DAY_OF_MONTH));
            progress.setSumWaterIntake(sumWaterIntake);
            progress.setTotalWaterIntake(totalWaterIntake);
            progressList.add(progress);
            dayCal.add(Calendar.DATE, 1);
        }
        EventBusHelper.postEvent(18, progressList);
    }
}
