package com.alvatra.remind.drinkwater.db;

import android.database.Cursor;

import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.t;
import androidx.room.w;

import com.alvatra.remind.drinkwater.bean.WaterRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write wraps its adapter call the same way. k() is reached only when the adapter returns
 * normally, while e() sits in finally and runs even when the adapter throws.
 */
public final class WaterRecordDao_Impl implements WaterRecordDao {
  private final t database;

  private final c_2<WaterRecord> insertionAdapter;

  private final b_2<WaterRecord> deletionAdapter;

  private final b_2<WaterRecord> updateAdapter;

  public WaterRecordDao_Impl(t database) {
    this.database = database;
    this.insertionAdapter = new WaterRecordInsertionAdapter(this, database);
    this.deletionAdapter = new WaterRecordDeletionAdapter(this, database);
    this.updateAdapter = new WaterRecordUpdateAdapter(this, database);
  }

  @Override
  public int insertAll(List<WaterRecord> records) {
    int _sum = 0;
    database.b();
    database.c();
    try {
      _sum = updateAdapter.a(records);
      database.k();
      return _sum;
    } finally {
      database.e();
    }
  }

  @Override
  public List<WaterRecord> getRecordsBetween(long start, long end) {
    // Half-open range: start is included and end is excluded. Querying day by day, for example
    // [midnight, next midnight), never counts a record twice.
    final String _sql = "SELECT * FROM drink_water_record WHERE timestamp >= (?) AND timestamp <(?)";
    final w _statement = w.a(_sql, 2);
    int _argIndex = 1;
    _statement.a(_argIndex, start);
    _argIndex = 2;
    _statement.a(_argIndex, end);
    database.b();
    final Cursor _cursor = androidx.room.b.c_2.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfCurrentWaterIntake = androidx.room.b.b_2.a(_cursor, "current_water_intake");
      final int _cursorIndexOfTotalWaterIntake = androidx.room.b.b_2.a(_cursor, "total_water_intake");
      final int _cursorIndexOfTimestamp = androidx.room.b.b_2.a(_cursor, "timestamp");
      // Presized from the row count. An empty range gives an empty list, never null.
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
      // Closing the cursor and releasing the statement in finally stops both from leaking when
      // reading a row throws.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public void insert(WaterRecord record) {
    database.b();
    database.c();
    try {
      insertionAdapter.a(record);
      database.k();
    } finally {
      database.e();
    }
  }

  @Override
  public int sumIntakeBetween(long begin, long end) {
    // SUM over no rows yields NULL, which getInt reads as 0. The else branch covers a cursor that
    // has no row at all.
    final String _sql = "SELECT SUM(current_water_intake) FROM drink_water_record WHERE timestamp >= (?) AND timestamp <(?)";
    final w _statement = w.a(_sql, 2);
    int _argIndex = 1;
    _statement.a(_argIndex, begin);
    _argIndex = 2;
    _statement.a(_argIndex, end);
    database.b();
    final Cursor _cursor = androidx.room.b.c_2.a(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public void delete(WaterRecord record) {
    database.b();
    database.c();
    try {
      // A record whose timestamp matches no row deletes nothing and raises no error.
      deletionAdapter.a(record);
      database.k();
    } finally {
      database.e();
    }
  }

  @Override
  public void update(WaterRecord record) {
    database.b();
    database.c();
    try {
      updateAdapter.a(record);
      database.k();
    } finally {
      database.e();
    }
  }
}
