package com.alvatra.remind.drinkwater.db;

import a.o.a.c_2;

import androidx.room.a_2;
import androidx.room.h_2;
import androidx.room.v;

import java.util.HashMap;
import java.util.Set;

public final class DrinkWaterRecordDb_Impl extends DrinkWaterRecordDb {
  private volatile WaterRecordDao recordDao;

  @Override
  protected c_2 a(a_2 configuration) {
    // Keep the first hash equal to the one DbOpenCallback writes into room_master_table. Version 1
    // is passed to that callback.
    final v _openCallback = new v(configuration, new DbOpenCallback(this, 1), "dd9009a3bc2ef977820db640b0350b81", "b6d3b2aeb764fcba3287eeb77cf2e8ca");
    final c_2.b_2.a_2 _sqliteConfigBuilder = c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openCallback);
    return configuration.a.a(_sqliteConfigBuilder.a());
  }

  @Override
  protected h_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only drink_water_record is tracked. There are no shadow tables or views.
    return new h_2(this, _shadowTablesMap, _viewTables, "drink_water_record");
  }

  @Override
  public WaterRecordDao getRecordDao() {
    // The volatile field lets later calls return without locking once the DAO exists. The second
    // null check inside the lock stops two threads from each creating one.
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new WaterRecordDao_Impl(this);
        }
        return recordDao;
      }
    }
  }
}
