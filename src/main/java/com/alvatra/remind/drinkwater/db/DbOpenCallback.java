package com.alvatra.remind.drinkwater.db;

import a.o.a.b_2;

import androidx.room.b.e_2;
import androidx.room.v;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema callbacks for version 1. The SQL here must stay in step with the validation in g() and
 * with the adapters' column lists.
 */
class DbOpenCallback extends v.a_2 {
  final DrinkWaterRecordDb_Impl database;

  DbOpenCallback(DrinkWaterRecordDb_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void a(b_2 db) {
    // timestamp is the primary key, so it is the record's identity for update and delete. The hash
    // inserted below must match the first hash in DrinkWaterRecordDb_Impl.
    db.b("CREATE TABLE IF NOT EXISTS `drink_water_record` (`current_water_intake` INTEGER NOT NULL, `total_water_intake` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
    db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd9009a3bc2ef977820db640b0350b81')");
  }

  @Override
  public void b(b_2 db) {
    // Drops the record table, discarding every stored record, then notifies each registered
    // callback.
    db.b("DROP TABLE IF EXISTS `drink_water_record`");
    if (database.h != null) {
      for (int _i = 0, _size = database.h.size(); _i < _size; _i++) {
        database.h.get(_i).b(db);
      }
    }
  }

  @Override
  protected void c(b_2 db) {
    if (database.h != null) {
      for (int _i = 0, _size = database.h.size(); _i < _size; _i++) {
        database.h.get(_i).a(db);
      }
    }
  }

  @Override
  public void d(b_2 db) {
    database.a_5 = db;
    database.a(db);
    if (database.h != null) {
      for (int _i = 0, _size = database.h.size(); _i < _size; _i++) {
        database.h.get(_i).c(db);
      }
    }
  }

  @Override
  public void e(b_2 db) {
  }

  @Override
  public void f(b_2 db) {
    androidx.room.b.c_2.a(db);
  }

  @Override
  protected v.b_2 g(b_2 db) {
    // The expected schema has three NOT NULL INTEGER columns. Only timestamp carries primary key
    // position 1, matching PRIMARY KEY(timestamp) in the create statement.
    final HashMap<String, e_2.a_2> _columnsDrinkWaterRecord = new HashMap<String, e_2.a_2>(3);
    _columnsDrinkWaterRecord.put("current_water_intake", new e_2.a_2("current_water_intake", "INTEGER", true, 0, null, 1));
    _columnsDrinkWaterRecord.put("total_water_intake", new e_2.a_2("total_water_intake", "INTEGER", true, 0, null, 1));
    _columnsDrinkWaterRecord.put("timestamp", new e_2.a_2("timestamp", "INTEGER", true, 1, null, 1));
    final HashSet<e_2.b_2> _foreignKeysDrinkWaterRecord = new HashSet<e_2.b_2>(0);
    final HashSet<e_2.d_2> _indicesDrinkWaterRecord = new HashSet<e_2.d_2>(0);
    final e_2 _infoDrinkWaterRecord = new e_2("drink_water_record", _columnsDrinkWaterRecord, _foreignKeysDrinkWaterRecord, _indicesDrinkWaterRecord);
    final e_2 _existingDrinkWaterRecord = e_2.a(db, "drink_water_record");
    // Any difference from the table on disk fails validation, and the message lists both the
    // expected and the found description.
    if (! _infoDrinkWaterRecord.equals(_existingDrinkWaterRecord)) {
      return new v.b_2(false, "drink_water_record(com.alvatra.remind.drinkwater.bean.DrinkWaterRecordBean).\n"
              + " Expected:\n" + _infoDrinkWaterRecord + "\n"
              + " Found:\n" + _existingDrinkWaterRecord);
    }
    return new v.b_2(true, null);
  }
}
