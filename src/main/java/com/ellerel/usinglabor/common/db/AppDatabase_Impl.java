/*
 * Room database implementation for a single uploadtask table at schema version 1. createOpenHelper
 * builds a RoomOpenHelper delegate, then builds the SQLite open helper from the supplied
 * configuration. The delegate creates, drops and validates the table and forwards create, open and
 * destructive-migration events to the registered callbacks. The invalidation tracker watches the
 * same table, and clearAllTables empties it. The DAO is created lazily, once per database
 * instance, and reused after that.
 */
package com.ellerel.usinglabor.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ellerel.usinglabor.common.db.dao.UploadTaskDao;
import com.ellerel.usinglabor.common.db.dao.UploadTaskDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that the unlocked first check in uploadTaskDao sees a DAO that another thread has
   * fully published.
   */
  private volatile UploadTaskDao _uploadTaskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version that RoomOpenHelper compares with the
    // database file to decide whether to create, migrate or just open it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column names, types and NOT NULL flags must match onValidateSchema exactly;
        // otherwise opening an existing database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uploadtask` (`id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `fileLocalPath` TEXT, `skillIcon` TEXT, `skillName` TEXT, `examName` TEXT, `ownerUserID` INTEGER NOT NULL, `taskTitle` TEXT, `startTime` TEXT, `transmitProgress` REAL NOT NULL, `transmitSpeed` TEXT, `soFarBytes` TEXT, `totalBytes` TEXT, `failureMsg` TEXT, `videoId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash so that a later open can compare it with the hash handed to
        // RoomOpenHelper and detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ddd80158266aa9f2d2cbb5112160bc0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table discards every stored upload task, which is why each callback is told
        // this was a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `uploadtask`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both can already use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrating; this schema declares no FTS tables of
        // its own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table shape. The third Column argument says whether NOT NULL is
        // required, and the fourth is the primary key position, which is 1 only for id.
        final HashMap<String, TableInfo.Column> _columnsUploadtask = new HashMap<String, TableInfo.Column>(15);
        _columnsUploadtask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("fileLocalPath", new TableInfo.Column("fileLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("skillIcon", new TableInfo.Column("skillIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("skillName", new TableInfo.Column("skillName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("examName", new TableInfo.Column("examName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("ownerUserID", new TableInfo.Column("ownerUserID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("taskTitle", new TableInfo.Column("taskTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("transmitProgress", new TableInfo.Column("transmitProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("transmitSpeed", new TableInfo.Column("transmitSpeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("soFarBytes", new TableInfo.Column("soFarBytes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("totalBytes", new TableInfo.Column("totalBytes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("failureMsg", new TableInfo.Column("failureMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadtask.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadtask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadtask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadtask = new TableInfo("uploadtask", _columnsUploadtask, _foreignKeysUploadtask, _indicesUploadtask);
        // Reads the real table description from SQLite and compares it with the expected one. Any
        // difference, for example a missing videoId column, fails validation with both
        // descriptions in the message.
        final TableInfo _existingUploadtask = TableInfo.read(_db, "uploadtask");
        if (! _infoUploadtask.equals(_existingUploadtask)) {
          return new RoomOpenHelper.ValidationResult(false, "uploadtask(com.ellerel.usinglabor.common.db.table.UploadTask).\n"
                  + " Expected:\n" + _infoUploadtask + "\n"
                  + " Found:\n" + _existingUploadtask);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0ddd80158266aa9f2d2cbb5112160bc0", "bbcaef854a3128a1e55cbfed9bf4e6f2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the concrete SQLite helper; the callback above
    // runs when that helper opens or creates the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only writes to uploadtask notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "uploadtask");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below all block
    // on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `uploadtask`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction so the deletions reach the main database file.
      // VACUUM runs only when no outer transaction is still open, because SQLite rejects VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UploadTaskDao uploadTaskDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside synchronized stops two threads from each creating a DAO.
    if (_uploadTaskDao != null) {
      return _uploadTaskDao;
    } else {
      synchronized(this) {
        if(_uploadTaskDao == null) {
          _uploadTaskDao = new UploadTaskDao_Impl(this);
        }
        return _uploadTaskDao;
      }
    }
  }
}
