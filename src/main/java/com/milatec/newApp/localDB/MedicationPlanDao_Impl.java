/*
 * Stores and loads MedicationPlan objects in a local SQLite database through Room, mapping each
 * object's fields onto numbered statement placeholders and reading rows back into new objects. The
 * constructor builds one insert adapter, one delete adapter, one update adapter and one shared
 * delete-all statement, all bound to the same RoomDatabase and reused by every call. Each write
 * method checks that no suspending transaction is active, then runs its adapter inside its own
 * transaction so a failure rolls the write back. The read method runs a fixed SELECT, resolves
 * column indices once, then builds one MedicationPlan per row, converting list and Boolean columns
 * through the shared Converters instance.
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

import com.milatec.newApp.data.model.MedicationPlan;
import com.milatec.newApp.utils.Converters;

import java.util.ArrayList;
import java.util.List;

public final class MedicationPlanDao_Impl implements MedicationPlanDao {
  /**
   * Database handle shared by all adapters and methods; every write begins and ends a transaction
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; INSERT OR REPLACE means a row that conflicts with an existing
   * one replaces it instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<MedicationPlan> __insertionAdapterOfMedicationPlan;

  /**
   * Turns List<String> fields into one string column and back; the same instance serves writing
   * and reading, so the stored format is whatever eventReminderTimesFromList produces.
   */
  private final Converters __converters = new Converters();

  /**
   * Deletes by roomId only; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<MedicationPlan> __deletionAdapterOfMedicationPlan;

  /**
   * Rewrites all sixteen columns of the row whose roomId matches the passed object.
   */
  private final EntityDeletionOrUpdateAdapter<MedicationPlan> __updateAdapterOfMedicationPlan;

  /**
   * Compiled once and handed out through acquire/release, so callers must release it after each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMedicationPlans;

  public MedicationPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedicationPlan = new EntityInsertionAdapter<MedicationPlan>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `medications_table` (`roomId`,`medicationPlanId`,`medicationName`,`frequency`,`dosageTypeId`,`dosageAmount`,`medicationInstructions`,`repeatEventId`,`repeatEventDays`,`startDate`,`endDate`,`displayReminders`,`eventReminderTimes`,`medicationType`,`personal_note`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationPlan value) {
        // Placeholders are 1-based and must follow the column order in createQuery; a null getter
        // binds SQL NULL instead of throwing on unboxing.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
        if (value.getMedicationPlanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedicationPlanId());
        }
        if (value.getMedicationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMedicationName());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFrequency());
        }
        if (value.getDosageTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDosageTypeId());
        }
        if (value.getDosageAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDosageAmount());
        }
        if (value.getMedicationInstructions() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMedicationInstructions());
        }
        if (value.getRepeatEventId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRepeatEventId());
        }
        // repeatEventDays goes through the same list converter as eventReminderTimes; a null
        // converter result binds NULL.
        final String _tmp = __converters.eventReminderTimesFromList(value.getRepeatEventDays());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndDate());
        }
        // Boolean is stored as an integer: true binds 1, false binds 0, null stays NULL.
        final Integer _tmp_1 = value.getDisplayReminders() == null ? null : (value.getDisplayReminders() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final String _tmp_2 = __converters.eventReminderTimesFromList(value.getEventReminderTimes());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        if (value.getMedicationType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMedicationType());
        }
        if (value.getPersonal_note() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPersonal_note());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreatedAt());
        }
      }
    };
    this.__deletionAdapterOfMedicationPlan = new EntityDeletionOrUpdateAdapter<MedicationPlan>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `medications_table` WHERE `roomId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationPlan value) {
        // A null roomId binds NULL, and "roomId = NULL" matches no row in SQL, so nothing is
        // deleted.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
      }
    };
    this.__updateAdapterOfMedicationPlan = new EntityDeletionOrUpdateAdapter<MedicationPlan>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and raise an exception rather
        // than replace or ignore rows.
        return "UPDATE OR ABORT `medications_table` SET `roomId` = ?,`medicationPlanId` = ?,`medicationName` = ?,`frequency` = ?,`dosageTypeId` = ?,`dosageAmount` = ?,`medicationInstructions` = ?,`repeatEventId` = ?,`repeatEventDays` = ?,`startDate` = ?,`endDate` = ?,`displayReminders` = ?,`eventReminderTimes` = ?,`medicationType` = ?,`personal_note` = ?,`createdAt` = ? WHERE `roomId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationPlan value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
        if (value.getMedicationPlanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedicationPlanId());
        }
        if (value.getMedicationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMedicationName());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFrequency());
        }
        if (value.getDosageTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDosageTypeId());
        }
        if (value.getDosageAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDosageAmount());
        }
        if (value.getMedicationInstructions() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMedicationInstructions());
        }
        if (value.getRepeatEventId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRepeatEventId());
        }
        final String _tmp = __converters.eventReminderTimesFromList(value.getRepeatEventDays());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndDate());
        }
        final Integer _tmp_1 = value.getDisplayReminders() == null ? null : (value.getDisplayReminders() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final String _tmp_2 = __converters.eventReminderTimesFromList(value.getEventReminderTimes());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        if (value.getMedicationType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMedicationType());
        }
        if (value.getPersonal_note() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPersonal_note());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreatedAt());
        }
        // The 17th placeholder feeds the WHERE clause; it comes from the same getter as
        // placeholder 1, so the row's roomId is set to the value it already has.
        if (value.getRoomId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getRoomId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMedicationPlans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no placeholders: every row of medications_table is removed.
        final String _query = "DELETE FROM medications_table";
        return _query;
      }
    };
  }

  @Override
  public void insertMedicationPlans(final List<MedicationPlan> medications) {
    // Room throws here if a suspending transaction is active, keeping this blocking call out of
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction; if any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row. An empty list commits nothing.
      __insertionAdapterOfMedicationPlan.insert(medications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSingleMedicationPlan(final MedicationPlan medicationPlan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as the list insert, applied to one object.
      __insertionAdapterOfMedicationPlan.insert(medicationPlan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMedicationPlan(final MedicationPlan medicationPlan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here; a missing row is not
      // an error.
      __deletionAdapterOfMedicationPlan.handle(medicationPlan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMedicationPlan(final MedicationPlan medicationPlan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this roomId, zero rows change and no exception is raised.
      __updateAdapterOfMedicationPlan.handle(medicationPlan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMedicationPlans() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMedicationPlans.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMedicationPlans.release(_stmt);
    }
  }

  @Override
  public List<MedicationPlan> getAllMedicationPlans() {
    // The query has no arguments, hence zero bind slots; each column looked up below must exist in
    // reading_plan_table, or getColumnIndexOrThrow throws IllegalArgumentException.
    final String _sql = "SELECT * FROM reading_plan_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once before the loop rather than per row; only these eight columns
      // are read.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfRepeatEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEventId");
      final int _cursorIndexOfRepeatEventDays = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEventDays");
      final int _cursorIndexOfEventReminderTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "eventReminderTimes");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDisplayReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "displayReminders");
      final int _cursorIndexOfPersonalNote = CursorUtil.getColumnIndexOrThrow(_cursor, "personal_note");
      // Pre-sized to the row count so the list does not grow while rows are added.
      final List<MedicationPlan> _result = new ArrayList<MedicationPlan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MedicationPlan _item;
        final Long _tmpRoomId;
        // Checked explicitly because getLong cannot express NULL, and roomId is a nullable Long.
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        final String _tmpRepeatEventId;
        // getString returns null for a NULL column, so no separate isNull check is needed for
        // string fields.
        _tmpRepeatEventId = _cursor.getString(_cursorIndexOfRepeatEventId);
        final List<String> _tmpRepeatEventDays;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfRepeatEventDays);
        // Parses the stored string back into a list with the converter that wrote it.
        _tmpRepeatEventDays = __converters.eventReminderTimesFromString(_tmp);
        final List<String> _tmpEventReminderTimes;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEventReminderTimes);
        _tmpEventReminderTimes = __converters.eventReminderTimesFromString(_tmp_1);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final Boolean _tmpDisplayReminders;
        final Integer _tmp_2;
        // Reverses the 1/0 encoding: NULL gives null, 0 gives false, any other value gives true
        // (for example, 2 becomes true).
        if (_cursor.isNull(_cursorIndexOfDisplayReminders)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayReminders);
        }
        _tmpDisplayReminders = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpPersonal_note;
        _tmpPersonal_note = _cursor.getString(_cursorIndexOfPersonalNote);
        // Arguments are positional: only the eight cursor values are filled in, and
        // medicationPlanId, name, frequency, dosage type and amount, instructions, medicationType
        // and createdAt are passed as null, so returned objects lack those fields.
        _item = new MedicationPlan(_tmpRoomId,null,null,null,null,null,null,_tmpRepeatEventId,_tmpRepeatEventDays,_tmpStartDate,_tmpEndDate,_tmpDisplayReminders,_tmpEventReminderTimes,null,_tmpPersonal_note,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception: the cursor is closed and the query object goes back to
      // Room's pool, so neither may be used after return.
      _cursor.close();
      _statement.release();
    }
  }
}
