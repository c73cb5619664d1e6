/*
 * Implements UploadTaskDao over a RoomDatabase using three statement adapters built once in the
 * constructor and reused on every call. The write methods wrap a whole varargs batch in a single
 * transaction. The two read methods run a SELECT, map each cursor row to a new UploadTask by
 * column name, and free the cursor and query object in finally blocks. Each adapter's bind order
 * must match its SQL text: placeholders 1 to 15 follow the column list, and for the update, 16 is
 * the WHERE id.
 */
package com.ellerel.usinglabor.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellerel.usinglabor.common.db.table.UploadTask;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadTaskDao_Impl implements UploadTaskDao {
  // Shared by the three adapters and the two queries; every write begins and ends its transaction
  // on this database.
  private final RoomDatabase __db;

  // Holds the insert statement; the adapter binds each UploadTask through bind() below before
  // executing it.
  private final EntityInsertionAdapter<UploadTask> __insertionAdapterOfUploadTask;

  private final EntityDeletionOrUpdateAdapter<UploadTask> __deletionAdapterOfUploadTask;

  private final EntityDeletionOrUpdateAdapter<UploadTask> __updateAdapterOfUploadTask;

  public UploadTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadTask = new EntityInsertionAdapter<UploadTask>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, OR REPLACE deletes the existing row and inserts the new one
        // instead of throwing, so re-inserting a task overwrites the stored copy.
        return "INSERT OR REPLACE INTO `uploadtask` (`id`,`status`,`fileLocalPath`,`skillIcon`,`skillName`,`examName`,`ownerUserID`,`taskTitle`,`startTime`,`transmitProgress`,`transmitSpeed`,`soFarBytes`,`totalBytes`,`failureMsg`,`videoId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadTask value) {
        // Indexes follow the column list above: 1 is id, 2 is status, and so on up to 15 for
        // videoId. Reordering the columns without renumbering these calls would store values in
        // the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.status);
        // Each nullable String is bound with bindNull when absent so the column holds SQL NULL.
        // The read methods then get it back as null through getString.
        if (value.fileLocalPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileLocalPath);
        }
        // The field skillIconUrl is stored in the column named skillIcon; the read methods undo
        // this mapping by looking up "skillIcon".
        if (value.skillIconUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.skillIconUrl);
        }
        if (value.skillName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.skillName);
        }
        if (value.examName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.examName);
        }
        stmt.bindLong(7, value.ownerUserID);
        if (value.taskTitle == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.taskTitle);
        }
        if (value.startTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.startTime);
        }
        // The float progress is widened to double for binding, and the read methods narrow it back
        // with getFloat.
        stmt.bindDouble(10, value.transmitProgress);
        if (value.transmitSpeed == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.transmitSpeed);
        }
        if (value.soFarBytes == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.soFarBytes);
        }
        if (value.totalBytes == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.totalBytes);
        }
        if (value.failureMsg == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.failureMsg);
        }
        if (value.videoId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoId);
        }
      }
    };
    this.__deletionAdapterOfUploadTask = new EntityDeletionOrUpdateAdapter<UploadTask>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so a task is deleted by its id alone and its other fields are ignored.
        return "DELETE FROM `uploadtask` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadTask value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfUploadTask = new EntityDeletionOrUpdateAdapter<UploadTask>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 15 set every column, including id, and placeholder 16 selects the row.
        // OR REPLACE resolves any uniqueness conflict the new values cause by removing the
        // conflicting row.
        return "UPDATE OR REPLACE `uploadtask` SET `id` = ?,`status` = ?,`fileLocalPath` = ?,`skillIcon` = ?,`skillName` = ?,`examName` = ?,`ownerUserID` = ?,`taskTitle` = ?,`startTime` = ?,`transmitProgress` = ?,`transmitSpeed` = ?,`soFarBytes` = ?,`totalBytes` = ?,`failureMsg` = ?,`videoId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadTask value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.status);
        if (value.fileLocalPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileLocalPath);
        }
        if (value.skillIconUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.skillIconUrl);
        }
        if (value.skillName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.skillName);
        }
        if (value.examName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.examName);
        }
        stmt.bindLong(7, value.ownerUserID);
        if (value.taskTitle == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.taskTitle);
        }
        if (value.startTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.startTime);
        }
        stmt.bindDouble(10, value.transmitProgress);
        if (value.transmitSpeed == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.transmitSpeed);
        }
        if (value.soFarBytes == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.soFarBytes);
        }
        if (value.totalBytes == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.totalBytes);
        }
        if (value.failureMsg == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.failureMsg);
        }
        if (value.videoId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoId);
        }
        // Binds the same id as placeholder 1. The row is found by its current id and id is
        // rewritten to the same value, so updates never move a task to another id.
        stmt.bindLong(16, value.id);
      }
    };
  }

  @Override
  public void insertAll(UploadTask... uploadTasks) {
    // Room throws here if called inside a suspending transaction, since this blocking call would
    // run outside it.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole varargs array. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row in the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadTask.insert(uploadTasks);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on an exception. It commits only if setTransactionSuccessful was reached, and
      // otherwise rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UploadTask... uploadTasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per element. The affected-row count it returns is not used, so
      // deleting a task that is not stored does nothing and raises no error.
      __deletionAdapterOfUploadTask.handleMultiple(uploadTasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUsers(UploadTask... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as delete. A task whose id matches no row changes nothing,
      // because UPDATE, unlike the insert, never creates a row.
      __updateAdapterOfUploadTask.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UploadTask> getAllUploadTask() {
    final String _sql = "SELECT * FROM uploadtask";
    // Takes a pooled query object sized for zero arguments. The release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passes false and null, so the cursor is not copied into memory and no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column index once before the loop. A missing column makes
      // getColumnIndexOrThrow throw, rather than returning -1 and failing later inside the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
      final int _cursorIndexOfSkillIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "skillIcon");
      final int _cursorIndexOfSkillName = CursorUtil.getColumnIndexOrThrow(_cursor, "skillName");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "examName");
      final int _cursorIndexOfOwnerUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserID");
      final int _cursorIndexOfTaskTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTitle");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfTransmitProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "transmitProgress");
      final int _cursorIndexOfTransmitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "transmitSpeed");
      final int _cursorIndexOfSoFarBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "soFarBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfFailureMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "failureMsg");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      // Presized from the row count; an empty table yields an empty list, not null.
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadTask _item;
        _item = new UploadTask();
        // Every row becomes a fresh UploadTask. String columns read as NULL come back as null
        // fields.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.skillIconUrl = _cursor.getString(_cursorIndexOfSkillIconUrl);
        _item.skillName = _cursor.getString(_cursorIndexOfSkillName);
        _item.examName = _cursor.getString(_cursorIndexOfExamName);
        _item.ownerUserID = _cursor.getLong(_cursorIndexOfOwnerUserID);
        _item.taskTitle = _cursor.getString(_cursorIndexOfTaskTitle);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.transmitProgress = _cursor.getFloat(_cursorIndexOfTransmitProgress);
        _item.transmitSpeed = _cursor.getString(_cursorIndexOfTransmitSpeed);
        _item.soFarBytes = _cursor.getString(_cursorIndexOfSoFarBytes);
        _item.totalBytes = _cursor.getString(_cursorIndexOfTotalBytes);
        _item.failureMsg = _cursor.getString(_cursorIndexOfFailureMsg);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the pooled statement, on both the normal return and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadTask> loadAllByIds(int[] userIds) {
    // Builds the SQL text per call because the number of placeholders depends on the array length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM uploadtask WHERE id IN (");
    final int _inputSize = userIds.length;
    // Appends one comma-separated "?" per id. For {4, 7, 9} the text becomes "SELECT * FROM
    // uploadtask WHERE id IN (?,?,?)". An empty array adds no placeholders and binds no arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed arguments, so the argument count is just the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // SQLite argument indexes start at 1: for {4, 7, 9}, 4 binds to 1, 7 to 2 and 9 to 3. Each int
    // is widened to long. A null array throws at userIds.length before any query runs.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
      final int _cursorIndexOfSkillIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "skillIcon");
      final int _cursorIndexOfSkillName = CursorUtil.getColumnIndexOrThrow(_cursor, "skillName");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "examName");
      final int _cursorIndexOfOwnerUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserID");
      final int _cursorIndexOfTaskTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTitle");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfTransmitProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "transmitProgress");
      final int _cursorIndexOfTransmitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "transmitSpeed");
      final int _cursorIndexOfSoFarBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "soFarBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfFailureMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "failureMsg");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      // No ORDER BY is applied, so rows need not come back in the order of userIds. IN returns
      // each matching row once even if an id is repeated in the array, and ids with no row are
      // simply absent.
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadTask _item_1;
        _item_1 = new UploadTask();
        _item_1.id = _cursor.getLong(_cursorIndexOfId);
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item_1.skillIconUrl = _cursor.getString(_cursorIndexOfSkillIconUrl);
        _item_1.skillName = _cursor.getString(_cursorIndexOfSkillName);
        _item_1.examName = _cursor.getString(_cursorIndexOfExamName);
        _item_1.ownerUserID = _cursor.getLong(_cursorIndexOfOwnerUserID);
        _item_1.taskTitle = _cursor.getString(_cursorIndexOfTaskTitle);
        _item_1.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item_1.transmitProgress = _cursor.getFloat(_cursorIndexOfTransmitProgress);
        _item_1.transmitSpeed = _cursor.getString(_cursorIndexOfTransmitSpeed);
        _item_1.soFarBytes = _cursor.getString(_cursorIndexOfSoFarBytes);
        _item_1.totalBytes = _cursor.getString(_cursorIndexOfTotalBytes);
        _item_1.failureMsg = _cursor.getString(_cursorIndexOfFailureMsg);
        _item_1.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
