package com.alvatra.remind.drinkwater.db;

import a.o.a.f_2;

import androidx.room.c_2;
import androidx.room.t;

import com.alvatra.remind.drinkwater.bean.WaterRecord;

class WaterRecordInsertionAdapter extends c_2<WaterRecord> {
  final WaterRecordDao_Impl dao;

  WaterRecordInsertionAdapter(WaterRecordDao_Impl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // OR ABORT makes a duplicate timestamp fail, because timestamp is the primary key. The bind
    // order below must follow this column list.
    return "INSERT OR ABORT INTO `drink_water_record` (`current_water_intake`,`total_water_intake`,`timestamp`) VALUES (?,?,?)";
  }

  @Override
  public void a(f_2 statement, WaterRecord value) {
    statement.a(1, value.getCurrentWaterIntake());
    statement.a(2, value.getTotalWaterIntake());
    statement.a(3, value.getTimestamp());
  }
}
