/*
 * Saves, changes, deletes and lists Appointment rows in appointments_table through a Room
 * database. The constructor builds four reusable statements: an insert-or-replace, a delete keyed
 * on roomId, an update keyed on roomId, and a delete-all. Each write method runs one of these
 * statements inside a transaction that is ended in a finally block, so it is committed only when
 * the statement returns without throwing. getAllAppointments runs a plain SELECT and turns every
 * cursor row back into an Appointment. Every method first asserts that the database is not in a
 * suspending transaction.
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

import com.milatec.newApp.data.model.Appointment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppointmentsDao_Impl implements AppointmentsDao {
  // Shared database handle; every adapter and statement below is bound to it, and every method
  // opens its transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Appointment> __insertionAdapterOfAppointment;

  private final EntityDeletionOrUpdateAdapter<Appointment> __deletionAdapterOfAppointment;

  private final EntityDeletionOrUpdateAdapter<Appointment> __updateAdapterOfAppointment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppointments;

  public AppointmentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row whose key already exists is overwritten instead of the insert
    // failing, so inserting an edited Appointment with an existing roomId acts like an update.
    this.__insertionAdapterOfAppointment = new EntityInsertionAdapter<Appointment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `appointments_table` (`roomId`,`doctorName`,`doctorExpertise`,`appointmentDate`,`appointmentTime`,`appointmentNote`,`appointmentId`,`reminderId`,`reminderDate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Appointment value) {
        // Placeholders are bound in the same order as the column list, 1 through 9, and every
        // nullable field falls back to bindNull because bindLong and bindString need a value.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoctorName());
        }
        if (value.getDoctorExpertise() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDoctorExpertise());
        }
        if (value.getAppointmentDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppointmentDate());
        }
        if (value.getAppointmentTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppointmentTime());
        }
        // The notes field is stored in the column named appointmentNote, position 6, not in a
        // column named after the getter.
        if (value.getNotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotes());
        }
        if (value.getAppointmentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppointmentId());
        }
        if (value.getReminderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getReminderId());
        }
        if (value.getReminderDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReminderDate());
        }
      }
    };
    // The delete matches on roomId only, so the other fields of the passed Appointment are
    // ignored; with a null roomId it binds NULL, and `roomId = NULL` is never true in SQL, so no
    // row is removed.
    this.__deletionAdapterOfAppointment = new EntityDeletionOrUpdateAdapter<Appointment>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `appointments_table` WHERE `roomId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Appointment value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
      }
    };
    // Placeholders 1 to 9 carry the new values and placeholder 10 picks the row; OR ABORT stops
    // the statement if it breaks a table constraint.
    this.__updateAdapterOfAppointment = new EntityDeletionOrUpdateAdapter<Appointment>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `appointments_table` SET `roomId` = ?,`doctorName` = ?,`doctorExpertise` = ?,`appointmentDate` = ?,`appointmentTime` = ?,`appointmentNote` = ?,`appointmentId` = ?,`reminderId` = ?,`reminderDate` = ? WHERE `roomId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Appointment value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoctorName());
        }
        if (value.getDoctorExpertise() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDoctorExpertise());
        }
        if (value.getAppointmentDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppointmentDate());
        }
        if (value.getAppointmentTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppointmentTime());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotes());
        }
        if (value.getAppointmentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppointmentId());
        }
        if (value.getReminderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getReminderId());
        }
        if (value.getReminderDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReminderDate());
        }
        // roomId is bound a second time as the WHERE key, so a row is always found by the same id
        // that placeholder 1 writes back, and an update never moves a row to another key.
        if (value.getRoomId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRoomId());
        }
      }
    };
    // The delete-all statement is compiled once and shared between calls, which is why
    // deleteAllAppointments must acquire it and then release it.
    this.__preparedStmtOfDeleteAllAppointments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appointments_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAppointments(final List<Appointment> appointments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if any row throws,
      // setTransactionSuccessful is skipped and every row of the batch is rolled back; an empty
      // list commits nothing.
      __insertionAdapterOfAppointment.insert(appointments);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran first; otherwise the work is
      // rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertSingleAppointment(final Appointment appointment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppointment.insert(appointment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAppointment(final Appointment appointment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete bound to this appointment's roomId; when no row matches, nothing
      // changes and no error is raised.
      __deletionAdapterOfAppointment.handle(appointment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAppointment(final Appointment appointment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppointment.handle(appointment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAppointments() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back to the shared pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppointments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAppointments.release(_stmt);
    }
  }

  @Override
  public List<Appointment> getAllAppointments() {
    final String _sql = "SELECT * FROM appointments_table";
    // The query has no arguments, so zero bind slots are requested.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order produced
      // by SELECT * does not matter; if a column is missing, this throws before any row is read.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfDoctorExpertise = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorExpertise");
      final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
      final int _cursorIndexOfAppointmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTime");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentNote");
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentId");
      final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
      final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
      // The list is sized to the row count up front; an empty table returns an empty list, not
      // null.
      final List<Appointment> _result = new ArrayList<Appointment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Appointment _item;
        final Long _tmpRoomId;
        // roomId and reminderId are checked with isNull first, so a NULL stays null in the boxed
        // field instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        final String _tmpDoctorExpertise;
        _tmpDoctorExpertise = _cursor.getString(_cursorIndexOfDoctorExpertise);
        final String _tmpAppointmentDate;
        _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
        final String _tmpAppointmentTime;
        _tmpAppointmentTime = _cursor.getString(_cursorIndexOfAppointmentTime);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final String _tmpAppointmentId;
        _tmpAppointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
        final Integer _tmpReminderId;
        if (_cursor.isNull(_cursorIndexOfReminderId)) {
          _tmpReminderId = null;
        } else {
          _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
        }
        final String _tmpReminderDate;
        _tmpReminderDate = _cursor.getString(_cursorIndexOfReminderDate);
        // Arguments go in the table's column order; for example, the value from appointmentNote
        // fills the notes slot, sixth.
        _item = new Appointment(_tmpRoomId,_tmpDoctorName,_tmpDoctorExpertise,_tmpAppointmentDate,_tmpAppointmentTime,_tmpNotes,_tmpAppointmentId,_tmpReminderId,_tmpReminderDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in the finally block, even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
