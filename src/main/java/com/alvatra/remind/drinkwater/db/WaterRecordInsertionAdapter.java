/*
 * Supplies the insert statement for a WaterRecord and binds the record's three fields into it.
 */
package com.alvatra.remind.drinkwater.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.alvatra.remind.drinkwater.bean.WaterRecord;

class WaterRecordInsertionAdapter extends EntityInsertionAdapter<WaterRecord> {
  final WaterRecordDao_Impl dao;

  WaterRecordInsertionAdapter(WaterRecordDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a timestamp already stored breaks the primary key: the statement aborts, and
    // the error leaves insert() with its transaction rolled back.
    return "INSERT OR ABORT INTO `drink_water_record` (`current_water_intake`,`total_water_intake`,`timestamp`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, WaterRecord value) {
    statement.bindLong(1, value.getCurrentWaterIntake());
    statement.bindLong(2, value.getTotalWaterIntake());
    statement.bindLong(3, value.getTimestamp());
  }
}
