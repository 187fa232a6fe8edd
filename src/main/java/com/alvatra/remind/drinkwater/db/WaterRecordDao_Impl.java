/*
 * Implements the record DAO on a RoomDatabase. Inserts, updates and deletes go through three
 * statement adapters built once in the constructor, each run inside a transaction. The two range
 * reads bind start and end to a pooled query and read the cursor directly. Every method asserts it
 * is off the main thread before touching the database.
 */
package com.alvatra.remind.drinkwater.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.alvatra.remind.drinkwater.bean.WaterRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write wraps its adapter call the same way. setTransactionSuccessful() is reached only when
 * the adapter returns normally, while endTransaction() sits in finally and runs even when the
 * adapter throws.
 */
public final class WaterRecordDao_Impl implements WaterRecordDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<WaterRecord> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<WaterRecord> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<WaterRecord> updateAdapter;

  public WaterRecordDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new WaterRecordInsertionAdapter(this, database);
    this.deletionAdapter = new WaterRecordDeletionAdapter(this, database);
    this.updateAdapter = new WaterRecordUpdateAdapter(this, database);
  }

  @Override
  public int updateAll(List<WaterRecord> records) {
    int _sum = 0;
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // handleMultiple returns the count of rows changed, so records whose timestamp matches no
      // row add 0. A throw partway through leaves the transaction unmarked, and endTransaction
      // rolls all the updates back.
      _sum = updateAdapter.handleMultiple(records);
      database.setTransactionSuccessful();
      return _sum;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<WaterRecord> getRecordsBetween(long start, long end) {
    // The range is half-open: with start 100 and end 200, a row at 100 is returned and a row at
    // 200 is not. There is no ORDER BY, so row order is whatever SQLite gives.
    final String _sql = "SELECT * FROM drink_water_record WHERE timestamp >= (?) AND timestamp <(?)";
    // The statement comes from Room's pool and is given back by release() in finally, after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    database.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop, and a missing column throws instead of
      // reading a wrong index.
      final int _cursorIndexOfCurrentWaterIntake = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "current_water_intake");
      final int _cursorIndexOfTotalWaterIntake = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "total_water_intake");
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // An empty range gives an empty list, never null.
      final List<WaterRecord> _result = new ArrayList<WaterRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WaterRecord _item;
        _item = new WaterRecord();
        final int _tmpCurrentWaterIntake;
        _tmpCurrentWaterIntake = _cursor.getInt(_cursorIndexOfCurrentWaterIntake);
        _item.setCurrentWaterIntake(_tmpCurrentWaterIntake);
        final int _tmpTotalWaterIntake;
        _tmpTotalWaterIntake = _cursor.getInt(_cursorIndexOfTotalWaterIntake);
        _item.setTotalWaterIntake(_tmpTotalWaterIntake);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(WaterRecord record) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertionAdapter.insert(record);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int sumIntakeBetween(long begin, long end) {
    final String _sql = "SELECT SUM(current_water_intake) FROM drink_water_record WHERE timestamp >= (?) AND timestamp <(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, begin);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    database.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // SUM over no matching rows still yields one row holding NULL, which Android's cursor reads
      // as 0. The else branch covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(WaterRecord record) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // The delete matches on timestamp only, so the intake fields of the passed record play no
      // part.
      deletionAdapter.handle(record);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(WaterRecord record) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Rows are found by the record's own timestamp, so this rewrites only the intake columns of
      // the row logged at that time.
      updateAdapter.handle(record);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
