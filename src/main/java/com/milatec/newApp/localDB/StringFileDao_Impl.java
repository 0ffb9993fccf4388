/*
 * Keeps one string-map record in `strings_table` through Room, storing the map as a single text
 * column via `Converters.fromStringMap` and restoring it with `fromString`. Insert replaces any
 * row with the same `roomId`, delete clears the whole table, and each write commits only if its
 * statement does not throw. The read maps just the first row and returns null for an empty table.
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

import com.milatec.newApp.data.model.StringFile;
import com.milatec.newApp.utils.Converters;

import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StringFileDao_Impl implements StringFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StringFile> __insertionAdapterOfStringFile;

  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteStringFile;

  public StringFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStringFile = new EntityInsertionAdapter<StringFile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a repeated insert with an existing `roomId` overwrite the stored map
        // rather than fail.
        return "INSERT OR REPLACE INTO `strings_table` (`roomId`,`stringFile`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StringFile value) {
        // Null ids are bound as NULL because passing them to `bindLong` would unbox and throw.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
        final String _tmp;
        // The map is bound as text; a null result from the converter is stored as NULL.
        _tmp = __converters.fromStringMap(value.getStringFile());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteStringFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM strings_table";
        return _query;
      }
    };
  }

  @Override
  public void insertStringFile(final StringFile stringFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStringFile.insert(stringFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStringFile() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after it ends, in the
    // finally block, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStringFile.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStringFile.release(_stmt);
    }
  }

  @Override
  public StringFile getStringFile() {
    final String _sql = "SELECT * FROM strings_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfStringFile = CursorUtil.getColumnIndexOrThrow(_cursor, "stringFile");
      final StringFile _result;
      // With several rows, only the first becomes the result; with none, the method returns null.
      if(_cursor.moveToFirst()) {
        final Long _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        final Map<String, String> _tmpStringFile;
        final String _tmp;
        // A NULL column gives a null string, which goes to `fromString` as is; what comes back is
        // used as the map.
        _tmp = _cursor.getString(_cursorIndexOfStringFile);
        _tmpStringFile = __converters.fromString(_tmp);
        _result = new StringFile(_tmpRoomId,_tmpStringFile);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
