/*
 * RoomOpenHelper delegate for ExcitationDatabase schema version 1. It creates and drops the
 * user_task table, forwards create, open and destructive-migration events to the callbacks
 * registered on the database, and compares the table actually found against the expected column
 * and index layout. It reaches the callback list, the database setter and the invalidation tracker
 * through package-private or widened members of ExcitationDatabase_Impl, which is why it holds
 * that type rather than the abstract class.
 */
package com.drasaria.sharptools.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

class ExcitationDatabaseCallback extends RoomOpenHelper.Delegate{

    /**
     * Kept so each hook can reach the registered callbacks and record the opened
     * SupportSQLiteDatabase.
     */
    final ExcitationDatabase_Impl database;

    /**
     * The version goes to RoomOpenHelper.Delegate; ExcitationDatabase_Impl passes 1.
     */
    ExcitationDatabaseCallback(ExcitationDatabase_Impl database,int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Column types and nullability must stay in step with the TableInfo entries in
        // onValidateSchema, or validation fails on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_task` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `repeat_type` INTEGER NOT NULL, `_left` INTEGER NOT NULL, `_limit` INTEGER NOT NULL, `task_id` TEXT, `task_type` TEXT, `_title` TEXT, `_message` TEXT, `_icon` TEXT, `reward_coin` INTEGER NOT NULL)");
        // A second row with the same non-null task_id fails with a constraint error, while SQLite
        // lets several rows share a NULL task_id under a unique index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `task_id` ON `user_task` (`task_id`)");
        // The single row written next records the identity hash. Its string must equal the first
        // hash that ExcitationDatabase_Impl gives RoomOpenHelper, which compares the two when an
        // existing file is opened. INSERT OR REPLACE keeps one row under the same id on repeated
        // runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b6875f16a81708b674f776441140140')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // The table is dropped first. Each callback is then called only when the callback list is
        // not null.
        db.execSQL("DROP TABLE IF EXISTS `user_task`");
        if (this.database.getCallbacks() != null) {
            for (int _i = 0, _size = this.database.getCallbacks().size(); _i < _size; _i++) {
                this.database.getCallbacks().get(_i).onDestructiveMigration(db);
            }
        }

    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        // Room calls this after createAllTables, so callbacks see the new tables. The callback
        // count is read once before the loop, so callbacks added during the loop are not called.
        if (this.database.getCallbacks() != null) {
            for (int _i = 0, _size = this.database.getCallbacks().size(); _i < _size; _i++) {
                this.database.getCallbacks().get(_i).onCreate(db);
            }
        }

    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The reference is stored before internalInitInvalidationTracker(db) and the callbacks run,
        // so they see it set.
        this.database.setDatabase(db);
        // Hands the open database to the tracker so that changes to user_task, the only tracked
        // table, can be observed.
        this.database.internalInitInvalidationTracker(db);
        if (this.database.getCallbacks() != null) {
            for (int _i = 0, _size = this.database.getCallbacks().size(); _i < _size; _i++) {
                this.database.getCallbacks().get(_i).onOpen(db);
            }
        }

    }

    /**
     * Nothing needs doing after a migration in this schema.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {

    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the FTS content-sync triggers Room creates before any migration step runs; this
        // schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives name, type, not-null flag, primary-key position, default and origin.
        // _id alone has position 1. The TEXT columns are nullable, matching the missing NOT NULL
        // in the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsUserTask = new HashMap<String, TableInfo.Column>(10);
        _columnsUserTask.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTask.put("repeat_type", new TableInfo.Column("repeat_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTask.put("_left", new TableInfo.Column("_left", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTask.put("_limit", new TableInfo.Column("_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTask.put("task_id", new TableInfo.Column("task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTask.put("task_type", new TableInfo.Column("task_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTask.put("_title", new TableInfo.Column("_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTask.put("_message", new TableInfo.Column("_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTask.put("_icon", new TableInfo.Column("_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTask.put("reward_coin", new TableInfo.Column("reward_coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTask = new HashSet<TableInfo.Index>(1);
        // Matches the unique index named task_id over the single task_id column created in
        // createAllTables.
        _indicesUserTask.add(new TableInfo.Index("task_id", true, Arrays.asList("task_id")));
        final TableInfo _infoUserTask = new TableInfo("user_task", _columnsUserTask, _foreignKeysUserTask, _indicesUserTask);
        // TableInfo.read loads the table as it exists on disk. equals then compares the table
        // name, columns, foreign keys and indices against the expected description.
        final TableInfo _existingUserTask = TableInfo.read(db, "user_task");
        if (!_infoUserTask.equals(_existingUserTask)) {
            // An invalid result carries the table and entity names with both descriptions, and
            // RoomOpenHelper turns it into an IllegalStateException.
            return new RoomOpenHelper.ValidationResult(false, "user_task(com.drasaria.sharptools.db.entity.TaskEntity).\n"
                    + " Expected:\n" + _infoUserTask + "\n"
                    + " Found:\n" + _existingUserTask);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
