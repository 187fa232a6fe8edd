/*
 * Supplies the update statement for a WaterRecord, which rewrites every column of the row whose
 * timestamp matches the record's.
 */
package com.alvatra.remind.drinkwater.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.alvatra.remind.drinkwater.bean.WaterRecord;

class WaterRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<WaterRecord>{
  final WaterRecordDao_Impl dao;

  WaterRecordUpdateAdapter(WaterRecordDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `drink_water_record` SET `current_water_intake` = ?,`total_water_intake` = ?,`timestamp` = ? WHERE `timestamp` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, WaterRecord value) {
    statement.bindLong(1, value.getCurrentWaterIntake());
    statement.bindLong(2, value.getTotalWaterIntake());
    statement.bindLong(3, value.getTimestamp());
    // The SET and the WHERE timestamp take the same value, so the timestamp column never changes,
    // and a record with no matching row updates nothing.
    statement.bindLong(4, value.getTimestamp());
  }
}
