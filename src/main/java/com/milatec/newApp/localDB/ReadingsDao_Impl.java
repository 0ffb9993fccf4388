/*
 * Implements ReadingsDao for reading_table with Room. The insert methods bind each ReadingDto
 * field to an INSERT OR REPLACE statement inside a transaction. deleteAllReadings empties the
 * table through a reused statement, and getAllReadings rebuilds every row into a ReadingDto. The
 * measures list is stored as one string through a Converters instance used for both writing and
 * reading; the skipped flag is a primitive boolean and is always written as 1 or 0.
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

import com.milatec.newApp.data.model.MeasureDto;
import com.milatec.newApp.data.model.ReadingDto;
import com.milatec.newApp.utils.Converters;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadingsDao_Impl implements ReadingsDao {
    // Database that every adapter, statement and query runs against, and whose transactions wrap
    // each write.
    private final RoomDatabase __db;

    // Writes whole rows; a row that clashes on a unique key is replaced instead of rejected.
    private final EntityInsertionAdapter<ReadingDto> __insertionAdapterOfReadingDto;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllReadings;

    // Converts the List<MeasureDto> field to and from its stored string form.
    private final Converters __converters = new Converters();

    public ReadingsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReadingDto = new EntityInsertionAdapter<ReadingDto>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `reading_table` (`roomId`,`readingId`,`readingTypeId`,`timeZoneId`,`measures`,`readingDateTime`,`sourceTypeId`,`assignedReadingDateTime`,`readingsPlanId`,`isSkipped`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReadingDto value) {
                // Parameter positions 1 to 11 must follow the column list in createQuery, or
                // values land in the wrong columns; each absent field is bound as NULL.
                if (value.getRoomId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getRoomId());
                }

                if (value.getReadingId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getReadingId());
                }

                if (value.getReadingTypeId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getReadingTypeId());
                }

                if (value.getTimeZoneId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getTimeZoneId());
                }

                final String _tmp;
                // The whole measures list becomes a single string, and a null result from the
                // converter is written as NULL.
                _tmp = ReadingsDao_Impl.this.__converters.measurerFromList(value.getMeasures());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }

                if (value.getReadingDateTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getReadingDateTime());
                }

                if (value.getSourceTypeId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSourceTypeId());
                }

                if (value.getAssignedReadingDateTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAssignedReadingDateTime());
                }

                if (value.getReadingsPlanId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getReadingsPlanId());
                }

                final int _tmp_1;
                // isSkipped is a primitive boolean with no null case: true binds 1 and false binds
                // 0.
                _tmp_1 = value.isSkipped() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);

                if (value.getState() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getState());
                }
            }
        };
        this.__preparedStmtOfDeleteAllReadings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM reading_table";
                return _query;
            }
        };
    }

    @Override
    public void insertReading(final List<ReadingDto> readingDto) {
        // Fails fast if called while a suspending Room transaction is active, because this
        // blocking call opens its own transaction.
        __db.assertNotSuspendingTransaction();
        // One transaction for the whole list makes the batch all-or-nothing: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfReadingDto.insert(readingDto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertSingleReading(final ReadingDto readingDto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same pattern for one entity; a row that clashes with it on a unique key is replaced.
            __insertionAdapterOfReadingDto.insert(readingDto);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllReadings() {
        __db.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released in the finally after endTransaction, so
        // the shared statement is handed back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReadings.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllReadings.release(_stmt);
        }
    }

    @Override
    public List<ReadingDto> getAllReadings() {
        final String _sql = "SELECT * FROM reading_table";
        // Pooled query with no bind arguments; it is released in the finally along with closing
        // the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved by name once, so the row loop does not depend on the column
            // order of SELECT *; a missing column throws.
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingId");
            final int _cursorIndexOfReadingTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingTypeId");
            final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId");
            final int _cursorIndexOfMeasures = CursorUtil.getColumnIndexOrThrow(_cursor, "measures");
            final int _cursorIndexOfReadingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readingDateTime");
            final int _cursorIndexOfSourceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTypeId");
            final int _cursorIndexOfAssignedReadingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedReadingDateTime");
            final int _cursorIndexOfReadingsPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingsPlanId");
            final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkipped");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            // Presized to the row count; an empty table returns an empty list.
            final List<ReadingDto> _result = new ArrayList<ReadingDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReadingDto _item;
                final Long _tmpRoomId;
                // Nullable numeric columns are tested with isNull first, so NULL stays null
                // instead of turning into a number.
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
                }
                final String _tmpReadingId;
                _tmpReadingId = _cursor.getString(_cursorIndexOfReadingId);
                final Integer _tmpReadingTypeId;
                if (_cursor.isNull(_cursorIndexOfReadingTypeId)) {
                    _tmpReadingTypeId = null;
                } else {
                    _tmpReadingTypeId = _cursor.getInt(_cursorIndexOfReadingTypeId);
                }
                final Integer _tmpTimeZoneId;
                if (_cursor.isNull(_cursorIndexOfTimeZoneId)) {
                    _tmpTimeZoneId = null;
                } else {
                    _tmpTimeZoneId = _cursor.getInt(_cursorIndexOfTimeZoneId);
                }
                final List<MeasureDto> _tmpMeasures;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMeasures);
                // Decoded with measuresFromString, the read-side counterpart of the
                // measurerFromList call used when binding.
                _tmpMeasures = __converters.measuresFromString(_tmp);
                final String _tmpReadingDateTime;
                _tmpReadingDateTime = _cursor.getString(_cursorIndexOfReadingDateTime);
                final Integer _tmpSourceTypeId;
                if (_cursor.isNull(_cursorIndexOfSourceTypeId)) {
                    _tmpSourceTypeId = null;
                } else {
                    _tmpSourceTypeId = _cursor.getInt(_cursorIndexOfSourceTypeId);
                }
                final String _tmpAssignedReadingDateTime;
                _tmpAssignedReadingDateTime = _cursor.getString(_cursorIndexOfAssignedReadingDateTime);
                final String _tmpReadingsPlanId;
                _tmpReadingsPlanId = _cursor.getString(_cursorIndexOfReadingsPlanId);
                final boolean _tmpIsSkipped;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkipped);
                // Any nonzero value reads as true, so 1 gives true and 0 gives false, matching the
                // bind side.
                _tmpIsSkipped = _tmp_1 != 0;
                final Integer _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getInt(_cursorIndexOfState);
                }
                _item = new ReadingDto(_tmpRoomId,_tmpReadingId,_tmpReadingTypeId,_tmpTimeZoneId,_tmpMeasures,_tmpReadingDateTime,_tmpSourceTypeId,_tmpAssignedReadingDateTime,_tmpReadingsPlanId,_tmpIsSkipped,_tmpState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Always runs, so the cursor is closed and the pooled query returned even if a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
