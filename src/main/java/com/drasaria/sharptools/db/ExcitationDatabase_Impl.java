/*
 * Concrete ExcitationDatabase that Room builds; Room.databaseBuilder finds it from the _Impl
 * suffix on the abstract class name. It wraps ExcitationDatabaseCallback in the SQLite open
 * helper, tracks changes to user_task, deletes all rows on request, and gives the callback class
 * access to the callback list and the database field.
 */
package com.drasaria.sharptools.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class ExcitationDatabase_Impl extends ExcitationDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate version 1. The first hash must equal the one the delegate writes into
        // room_master_table, and the second is also accepted. Any other stored value makes opening
        // an existing file fail.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new ExcitationDatabaseCallback(this, 1), "6b6875f16a81708b674f776441140140", "64d7656b9034cba8f57efa57e8475d83");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The factory from the configuration builds the helper for the file named in
        // configuration.name, which is excitation.db when built through buildDatabase.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views exist, so observers are notified only for changes to
        // user_task.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_task");
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Rows are deleted inside a transaction, and the table and its index remain.
            _db.execSQL("DELETE FROM `user_task`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends the WAL is checkpointed. VACUUM runs only when no outer
            // transaction is still open, because SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // RoomDatabase keeps these protected; ExcitationDatabaseCallback is a class of its own, so it
    // reaches them through here.
    List<Callback> getCallbacks() {
        return mCallbacks;
    }

    /**
     * Called first in the callback's onOpen, so the rest of that hook and the callbacks find the
     * field set.
     */
    void setDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    /**
     * The override only widens access to public so ExcitationDatabaseCallback can call it; the
     * work is RoomDatabase's own.
     */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
