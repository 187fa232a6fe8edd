/*
 * Drives schema version 1 for the database owned by DrinkWaterRecordDb_Impl. A new file gets
 * drink_water_record keyed by timestamp, plus the identity hash in room_master_table. A
 * destructive reset drops the table and notifies callbacks. Each open attaches the database and
 * starts invalidation tracking before the user callbacks run, and onValidateSchema compares the
 * expected table layout with the one read from disk.
 */
package com.alvatra.remind.drinkwater.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema callbacks for version 1. The SQL here must stay in step with the validation in
 * onValidateSchema() and with the adapters' column lists.
 */
class DbOpenCallback extends RoomOpenHelper.Delegate {
  final DrinkWaterRecordDb_Impl database;

  DbOpenCallback(DrinkWaterRecordDb_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // Timestamp is the primary key, so two records logged at the same timestamp cannot both be
    // stored.
    db.execSQL("CREATE TABLE IF NOT EXISTS `drink_water_record` (`current_water_intake` INTEGER NOT NULL, `total_water_intake` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // This hash has to equal the identity hash given to RoomOpenHelper in createOpenHelper, which
    // checks it when an existing file is opened.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd9009a3bc2ef977820db640b0350b81')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `drink_water_record`");
    if (database.getCallbacks() != null) {
      for (int _i = 0, _size = database.getCallbacks().size(); _i < _size; _i++) {
        database.getCallbacks().get(_i).onDestructiveMigration(db);
      }
    }
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase db) {
    if (database.getCallbacks() != null) {
      for (int _i = 0, _size = database.getCallbacks().size(); _i < _size; _i++) {
        database.getCallbacks().get(_i).onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // Attaching the database first means the invalidation tracker and the user callbacks below
    // already see an open database on the owning instance.
    database.setDatabase(db);
    database.internalInitInvalidationTracker(db);
    if (database.getCallbacks() != null) {
      for (int _i = 0, _size = database.getCallbacks().size(); _i < _size; _i++) {
        database.getCallbacks().get(_i).onOpen(db);
      }
    }
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase db) {
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
    androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    final HashMap<String, TableInfo.Column> _columnsDrinkWaterRecord = new HashMap<String, TableInfo.Column>(3);
    // The fourth argument is the primary-key position: 0 for the two intake columns and 1 for
    // timestamp, the only key column.
    _columnsDrinkWaterRecord.put("current_water_intake", new TableInfo.Column("current_water_intake", "INTEGER", true, 0, null, 1));
    _columnsDrinkWaterRecord.put("total_water_intake", new TableInfo.Column("total_water_intake", "INTEGER", true, 0, null, 1));
    _columnsDrinkWaterRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDrinkWaterRecord = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDrinkWaterRecord = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDrinkWaterRecord = new TableInfo("drink_water_record", _columnsDrinkWaterRecord, _foreignKeysDrinkWaterRecord, _indicesDrinkWaterRecord);
    final TableInfo _existingDrinkWaterRecord = TableInfo.read(db, "drink_water_record");
    // A mismatch, such as a missing column or a different key, yields an invalid result whose text
    // shows both layouts, and RoomOpenHelper fails the open with it.
    if (! _infoDrinkWaterRecord.equals(_existingDrinkWaterRecord)) {
      return new RoomOpenHelper.ValidationResult(false, "drink_water_record(com.alvatra.remind.drinkwater.bean.DrinkWaterRecordBean).\n"
              + " Expected:\n" + _infoDrinkWaterRecord + "\n"
              + " Found:\n" + _existingDrinkWaterRecord);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
