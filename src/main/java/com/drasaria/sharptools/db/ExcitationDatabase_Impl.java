package com.drasaria.sharptools.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

public final class ExcitationDatabase_Impl extends ExcitationDatabase {
    @Override
    protected SupportSQLiteOpenHelper a(final DatabaseConfiguration configuration) {
        // The identity hash here must equal the one the callback writes into room_master_table, or
        // Room rejects the database when opening it.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new ExcitationDatabaseCallback(this, 1), "6b6875f16a81708b674f776441140140", "64d7656b9034cba8f57efa57e8475d83");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.b);
        _sqliteConfigBuilder.name(configuration.c);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return configuration.a.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only user_task is observed. No shadow tables or views exist, so both maps start empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_task");
    }
}
