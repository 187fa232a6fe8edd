/*
 * Supplies the delete statement Room runs for a WaterRecord and fills its one placeholder from the
 * record.
 */
package com.alvatra.remind.drinkwater.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.alvatra.remind.drinkwater.bean.WaterRecord;

class WaterRecordDeletionAdapter extends EntityDeletionOrUpdateAdapter<WaterRecord> {
  final WaterRecordDao_Impl dao;

  WaterRecordDeletionAdapter(WaterRecordDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `drink_water_record` WHERE `timestamp` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, WaterRecord value) {
    // Only the timestamp is bound, so any record carrying an existing row's timestamp removes that
    // row.
    statement.bindLong(1, value.getTimestamp());
  }
}
