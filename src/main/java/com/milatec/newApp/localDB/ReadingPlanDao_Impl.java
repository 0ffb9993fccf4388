/*
 * Implements ReadingPlanDao for reading_plan_table on top of Room. Each write method opens a
 * transaction on the shared RoomDatabase and hands the entity to a prebuilt adapter or shared
 * statement, which binds the entity's fields to SQL parameters. The transaction commits only if
 * that step returns normally. The single read method maps each cursor row back into a
 * ReadingPlanDto. Both list-valued fields pass through one Converters instance in each direction,
 * and the Boolean reminder flag is stored as 1, 0 or NULL; the adapters and the delete-all
 * statement are built once in the constructor and reused on every call.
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

import com.milatec.newApp.data.model.ReadingPlanDto;
import com.milatec.newApp.utils.Converters;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadingPlanDao_Impl implements ReadingPlanDao {
    // Database that every adapter, statement and query runs against; each method also uses it to
    // open and close its own transaction.
    private final RoomDatabase __db;

    // Writes whole rows with INSERT OR REPLACE, so a row that clashes with an existing one on a
    // unique key replaces it instead of failing.
    private final EntityInsertionAdapter<ReadingPlanDto> __insertionAdapterOfReadingPlanDto;

    // Deletes one row chosen only by the entity's roomId; the entity's other fields play no part.
    private final EntityDeletionOrUpdateAdapter<ReadingPlanDto> __deletionAdapterOfReadingPlanDto;

    // Rewrites every column of the row whose roomId equals the entity's roomId.
    private final EntityDeletionOrUpdateAdapter<ReadingPlanDto> __updateAdapterOfReadingPlanDto;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllReadingPlans;

    // Turns the two List<String> fields into strings for storage and back again on read; one
    // instance serves both bind methods and getAllReadingPlans.
    private final Converters __converters = new Converters();

    public ReadingPlanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReadingPlanDto = new EntityInsertionAdapter<ReadingPlanDto>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `reading_plan_table` (`roomId`,`readingsPlanId`,`readingsTypeId`,`repeatEventId`,`repeatEventDays`,`eventReminderTimes`,`startDate`,`endDate`,`displayReminders`,`personal_note`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReadingPlanDto value) {
                // Parameter positions 1 to 10 follow the column list in createQuery, so changing
                // the order in one place and not the other writes values into the wrong columns;
                // each absent field is bound as SQL NULL.
                if (value.getRoomId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getRoomId());
                }

                if (value.getReadingsPlanId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getReadingsPlanId());
                }

                if (value.getReadingsTypeId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getReadingsTypeId());
                }

                if (value.getRepeatEventId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRepeatEventId());
                }

                final String _tmp;
                // repeatEventDays and eventReminderTimes are both serialised with the same
                // converter method, and a null result from it is stored as NULL.
                _tmp = ReadingPlanDao_Impl.this.__converters.eventReminderTimesFromList(value.getRepeatEventDays());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }

                final String _tmp_1;
                _tmp_1 = ReadingPlanDao_Impl.this.__converters.eventReminderTimesFromList(value.getEventReminderTimes());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }

                if (value.getStartDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStartDate());
                }

                if (value.getEndDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEndDate());
                }

                final Integer _tmp_2;
                // This three-way mapping keeps "unset" apart from false: true binds 1, false binds
                // 0 and null binds NULL.
                if (value.getDisplayReminders() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getDisplayReminders() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }

                if (value.getPersonal_note() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPersonal_note());
                }
            }
        };
        this.__deletionAdapterOfReadingPlanDto = new EntityDeletionOrUpdateAdapter<ReadingPlanDto>(__db) {
            @Override
            public String createQuery() {
                // If roomId is null the condition becomes roomId = NULL, which matches no row in
                // SQL, so nothing is deleted.
                return "DELETE FROM `reading_plan_table` WHERE `roomId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReadingPlanDto value) {
                if (value.getRoomId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getRoomId());
                }
            }
        };
        this.__updateAdapterOfReadingPlanDto = new EntityDeletionOrUpdateAdapter<ReadingPlanDto>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement, and the resulting
                // exception skips setTransactionSuccessful in updateReadingPlan, so the change is
                // rolled back.
                return "UPDATE OR ABORT `reading_plan_table` SET `roomId` = ?,`readingsPlanId` = ?,`readingsTypeId` = ?,`repeatEventId` = ?,`repeatEventDays` = ?,`eventReminderTimes` = ?,`startDate` = ?,`endDate` = ?,`displayReminders` = ?,`personal_note` = ? WHERE `roomId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReadingPlanDto value) {
                if (value.getRoomId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getRoomId());
                }

                if (value.getReadingsPlanId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getReadingsPlanId());
                }

                if (value.getReadingsTypeId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getReadingsTypeId());
                }

                if (value.getRepeatEventId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRepeatEventId());
                }

                final String _tmp;
                _tmp = ReadingPlanDao_Impl.this.__converters.eventReminderTimesFromList(value.getRepeatEventDays());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }

                final String _tmp_1;
                _tmp_1 = ReadingPlanDao_Impl.this.__converters.eventReminderTimesFromList(value.getEventReminderTimes());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }

                if (value.getStartDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStartDate());
                }

                if (value.getEndDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEndDate());
                }

                final Integer _tmp_2;
                if (value.getDisplayReminders() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getDisplayReminders() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }

                if (value.getPersonal_note() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPersonal_note());
                }

                // roomId is bound twice, at position 1 as the new value and at 11 in the WHERE.
                // For roomId 5 this runs SET roomId = 5 ... WHERE roomId = 5, so the key stays
                // unchanged, and a null roomId matches no row.
                if (value.getRoomId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getRoomId());
                }
            }
        };
        // Reusable DELETE with no parameters; each use must acquire it first and release it
        // afterwards.
        this.__preparedStmtOfDeleteAllReadingPlans = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM reading_plan_table";
                return _query;
            }
        };
    }

    @Override
    public void insertReadingPlans(final List<ReadingPlanDto> readingPlans) {
        // Fails fast if called while a suspending Room transaction is active, because this
        // blocking call runs a transaction of its own.
        __db.assertNotSuspendingTransaction();
        // One transaction around the whole list makes the batch all-or-nothing: if any row throws,
        // endTransaction runs without the success mark and no row of the batch is kept.
        __db.beginTransaction();
        try {
            __insertionAdapterOfReadingPlanDto.insert(readingPlans);
            // Must come after the insert, so that an exception thrown by the insert leaves the
            // transaction unmarked and it rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertSingleMedicationPlan(final ReadingPlanDto readingPlan) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same transaction pattern for a single entity; an existing row that clashes on a
            // unique key is replaced.
            __insertionAdapterOfReadingPlanDto.insert(readingPlan);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteReadingPlan(final ReadingPlanDto readingPlan) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds only roomId and runs the delete; if no row matches, nothing changes and
            // no error is raised.
            __deletionAdapterOfReadingPlanDto.handle(readingPlan);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateReadingPlan(final ReadingPlanDto readingPlan) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfReadingPlanDto.handle(readingPlan);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllReadingPlans() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the finally after endTransaction, so the
        // shared statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReadingPlans.acquire();
        __db.beginTransaction();
        try {
            // Removes every row in one statement; an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllReadingPlans.release(_stmt);
        }
    }

    @Override
    public List<ReadingPlanDto> getAllReadingPlans() {
        final String _sql = "SELECT * FROM reading_plan_table";
        // Pooled query object with zero bind arguments; it is released in the finally so it goes
        // back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not first copied into memory and null means there is no
        // cancellation signal. The cursor must therefore stay open while rows are read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are resolved by name once before the loop, so the column order returned by
            // SELECT * does not matter; a missing column throws instead of reading the wrong one.
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfReadingsPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingsPlanId");
            final int _cursorIndexOfReadingsTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingsTypeId");
            final int _cursorIndexOfRepeatEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEventId");
            final int _cursorIndexOfRepeatEventDays = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEventDays");
            final int _cursorIndexOfEventReminderTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "eventReminderTimes");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfDisplayReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "displayReminders");
            final int _cursorIndexOfPersonalNote = CursorUtil.getColumnIndexOrThrow(_cursor, "personal_note");
            // Presized to the row count; an empty table yields an empty list, not null.
            final List<ReadingPlanDto> _result = new ArrayList<ReadingPlanDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReadingPlanDto _item;
                final Long _tmpRoomId;
                // Nullable numeric columns are checked with isNull first, so a stored NULL comes
                // back as null instead of a number.
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
                }
                final String _tmpReadingsPlanId;
                _tmpReadingsPlanId = _cursor.getString(_cursorIndexOfReadingsPlanId);
                final Integer _tmpReadingsTypeId;
                if (_cursor.isNull(_cursorIndexOfReadingsTypeId)) {
                    _tmpReadingsTypeId = null;
                } else {
                    _tmpReadingsTypeId = _cursor.getInt(_cursorIndexOfReadingsTypeId);
                }
                final String _tmpRepeatEventId;
                _tmpRepeatEventId = _cursor.getString(_cursorIndexOfRepeatEventId);
                final List<String> _tmpRepeatEventDays;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRepeatEventDays);
                // Both list columns are decoded with the same converter method, the counterpart of
                // the one used in bind.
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
                if (_cursor.isNull(_cursorIndexOfDisplayReminders)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayReminders);
                }
                // Reverses the bind mapping: 0 gives false, any other number (for example 2) gives
                // true, and NULL gives null.
                _tmpDisplayReminders = _tmp_2 == null ? null : _tmp_2 != 0;
                final String _tmpPersonal_note;
                _tmpPersonal_note = _cursor.getString(_cursorIndexOfPersonalNote);
                _item = new ReadingPlanDto(_tmpRoomId,_tmpReadingsPlanId,_tmpReadingsTypeId,_tmpRepeatEventId,_tmpRepeatEventDays,_tmpEventReminderTimes,_tmpStartDate,_tmpEndDate,_tmpDisplayReminders,_tmpPersonal_note);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both return and exception, so neither the cursor nor the pooled query is
            // left open.
            _cursor.close();
            _statement.release();
        }
    }
}
