/*
 * Stores and reads one schedule record in `schedule_table` through Room, turning its event list
 * into a single string column with `Converters` on write and parsing it back on read. Insert and
 * update bind the same two columns, `roomId` and `schedule_events`, so both must use the same
 * `__converters` conversion. Each write runs in its own transaction, so a failed statement is
 * rolled back. The delete statement is a shared object: it is acquired before and released after
 * each use. Reads return only the first row, or null when the table is empty.
 */
package com.milatec.newApp.localDB;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainModelSchedule;
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData;
import com.milatec.newApp.utils.Converters;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDao_Impl implements ScheduleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MainModelSchedule> __insertionAdapterOfMainModelSchedule;

  // One instance serves both directions: `scheduleEventFromList` writes the column and
  // `scheduleEventsListFromString` reads it, so a change to either format must keep the pair
  // matching.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<MainModelSchedule> __updateAdapterOfMainModelSchedule;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSchedulers;

  public ScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainModelSchedule = new EntityInsertionAdapter<MainModelSchedule>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes inserting an entity whose `roomId` already exists overwrite that row
        // instead of failing on the key conflict.
        return "INSERT OR REPLACE INTO `schedule_table` (`roomId`,`schedule_events`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainModelSchedule value) {
        // `bindLong` takes a primitive long, so unboxing a null `Long` would throw; null ids are
        // bound as SQL NULL instead.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
        final String _tmp;
        _tmp = __converters.scheduleEventFromList(value.getScheduleEvents());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfMainModelSchedule = new EntityDeletionOrUpdateAdapter<MainModelSchedule>(__db) {
      @Override
      public String createQuery() {
        // The third placeholder selects the row by its current id, and the first sets the id to
        // the same value, so an update keeps the row's key.
        return "UPDATE OR REPLACE `schedule_table` SET `roomId` = ?,`schedule_events` = ? WHERE `roomId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainModelSchedule value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
        final String _tmp;
        _tmp = __converters.scheduleEventFromList(value.getScheduleEvents());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // A null id binds NULL here, and `roomId = NULL` matches no row in SQL, so updating an
        // entity without an id changes nothing.
        if (value.getRoomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRoomId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllSchedulers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_table";
        return _query;
      }
    };
  }

  @Override
  public void insertSchedule(final MainModelSchedule schedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // `setTransactionSuccessful` is reached only if the insert did not throw; `endTransaction` in
    // the finally block then commits, or rolls back when it was skipped.
    try {
      __insertionAdapterOfMainModelSchedule.insert(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMainModelSchedule(final MainModelSchedule schedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMainModelSchedule.handle(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSchedulers() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try so that the finally block can always release it back for reuse,
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSchedulers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSchedulers.release(_stmt);
    }
  }

  @Override
  public MainModelSchedule getMainModelSchedule() {
    final String _sql = "SELECT * FROM schedule_table";
    // The query has no bind arguments, so the count is 0; the pooled statement is released in the
    // finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfScheduleEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_events");
      final MainModelSchedule _result;
      // Only the first row is mapped; any further rows are ignored, and an empty table yields
      // null.
      if(_cursor.moveToFirst()) {
        final Long _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        final ArrayList<MainScheduleDetailsData> _tmpScheduleEvents;
        final String _tmp;
        // A NULL column comes back from `getString` as null and is passed unchanged to the
        // converter.
        _tmp = _cursor.getString(_cursorIndexOfScheduleEvents);
        _tmpScheduleEvents = __converters.scheduleEventsListFromString(_tmp);
        _result = new MainModelSchedule(_tmpRoomId,_tmpScheduleEvents);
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
