/*
 * Stores a list of string ids in missing_ids_table, turning the list into one text column with
 * Converters when writing and back into a list when reading. insertMissingId replaces any row with
 * the same key, deleteAllIds empties the table, and getMissingIds returns the first row found or
 * null. Every method first asserts that the database is not in a suspending transaction.
 */
package com.milatec.newApp.localDB;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.milatec.newApp.data.model.MainMissingIds;
import com.milatec.newApp.utils.Converters;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainMissingItemIdsDao_Impl implements MainMissingItemIdsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MainMissingIds> __insertionAdapterOfMainMissingIds;

  // Used in both directions, so the text written by eventReminderTimesFromList must be readable by
  // eventReminderTimesFromString.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIds;

  public MainMissingItemIdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainMissingIds = new EntityInsertionAdapter<MainMissingIds>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `missing_ids_table` (`roomId`,`mainMissingIdsList`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainMissingIds value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
        // The list is converted before binding, and a null conversion result binds NULL.
        final String _tmp;
        _tmp = __converters.eventReminderTimesFromList(value.getMainMissingIdsList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM missing_ids_table";
        return _query;
      }
    };
  }

  @Override
  public void insertMissingId(final MainMissingIds missingId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMainMissingIds.insert(missingId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllIds() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released only after endTransaction, in the finally block, so it goes
    // back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIds.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllIds.release(_stmt);
    }
  }

  @Override
  public MainMissingIds getMissingIds() {
    final String _sql = "SELECT * FROM missing_ids_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfMainMissingIdsList = CursorUtil.getColumnIndexOrThrow(_cursor, "mainMissingIdsList");
      final MainMissingIds _result;
      // Only the first row is mapped and any later rows are ignored; the SELECT has no ORDER BY,
      // so the query itself does not fix which row comes first.
      if (_cursor.moveToFirst()) {
        final Long _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        final List<String> _tmpMainMissingIdsList;
        final String _tmp;
        // getString gives the stored text, which is passed to the converter as it is, including
        // NULL.
        _tmp = _cursor.getString(_cursorIndexOfMainMissingIdsList);
        _tmpMainMissingIdsList = __converters.eventReminderTimesFromString(_tmp);
        _result = new MainMissingIds(_tmpRoomId,_tmpMainMissingIdsList);
      } else {
        // An empty table yields null rather than an empty MainMissingIds.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
