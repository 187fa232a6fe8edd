package com.alvatra.remind.drinkwater.db;

import a.o.a.f_2;

import androidx.room.b_2;
import androidx.room.t;

import com.alvatra.remind.drinkwater.bean.WaterRecord;

class WaterRecordDeletionAdapter extends b_2<WaterRecord> {
  final WaterRecordDao_Impl dao;

  WaterRecordDeletionAdapter(WaterRecordDao_Impl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // Rows are matched on timestamp alone. The intake values of the passed record play no part.
    return "DELETE FROM `drink_water_record` WHERE `timestamp` = ?";
  }

  @Override
  public void a(f_2 statement, WaterRecord value) {
    statement.a(1, value.getTimestamp());
  }
}
