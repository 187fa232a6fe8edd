package com.alvatra.remind.drinkwater.db;

import a.o.a.f_2;

import androidx.room.b_2;
import androidx.room.t;

import com.alvatra.remind.drinkwater.bean.WaterRecord;

class WaterRecordUpdateAdapter extends b_2<WaterRecord>{
  final WaterRecordDao_Impl dao;

  WaterRecordUpdateAdapter(WaterRecordDao_Impl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // The timestamp is bound both as the new value and as the match key. An update can change the
    // intake values but never moves a record to another timestamp.
    return "UPDATE OR ABORT `drink_water_record` SET `current_water_intake` = ?,`total_water_intake` = ?,`timestamp` = ? WHERE `timestamp` = ?";
  }

  @Override
  public void a(f_2 statement, WaterRecord value) {
    statement.a(1, value.getCurrentWaterIntake());
    statement.a(2, value.getTotalWaterIntake());
    statement.a(3, value.getTimestamp());
    statement.a(4, value.getTimestamp());
  }
}
