/*
 * Concrete database that builds the SQLite open helper around DbOpenCallback for version 1, tracks
 * changes to drink_water_record, can wipe all data, and hands out one shared DAO.
 */
package com.alvatra.remind.drinkwater.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class DrinkWaterRecordDb_Impl extends DrinkWaterRecordDb {
  private volatile WaterRecordDao recordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash must equal the one createAllTables writes to room_master_table, since the
    // helper compares them when an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new DbOpenCallback(this, 1), "dd9009a3bc2ef977820db640b0350b81", "b6d3b2aeb764fcba3287eeb77cf2e8ca");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so drink_water_record is
    // the only tracked table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "drink_water_record");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `drink_water_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint runs. VACUUM runs only outside any
      // enclosing transaction, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // RoomDatabase keeps these protected; DbOpenCallback is a class of its own, so it reaches them
  // through here.
  List<Callback> getCallbacks() {
    return mCallbacks;
  }

  void setDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public WaterRecordDao getRecordDao() {
    // Double-checked creation on a volatile field: the fast path skips the lock, and the second
    // check under the lock lets only one of several concurrent first callers create the DAO.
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
