/*
 * Defines the concrete Room database for nine SQLite tables and hands out one lazily created DAO
 * per data-access interface. createOpenHelper wraps a RoomOpenHelper.Delegate for schema version
 * 8. The delegate creates the tables in a new file, drops them for destructive migrations, checks
 * the live schema against expected column lists after migrations, and on open stores the database
 * handle and starts change tracking. createInvalidationTracker names the same nine tables so
 * observers can watch them. clearAllTables empties every table in one transaction, then
 * checkpoints the write-ahead log and vacuums the file. The seven DAO accessors share the volatile
 * fields and lock on this instance.
 */
package com.milatec.newApp.localDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Warnings are suppressed because the class calls deprecated Room members such as mCallbacks and
 * the RoomOpenHelper constructor. Each table this class creates must match its column list in
 * onValidateSchema, or opening a migrated database fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of the seven DAO fields stays null until its accessor is first called and is then kept
  // for the life of this database. They are volatile so a thread that takes the unlocked fast path
  // sees a fully constructed DAO.
  private volatile ReadingsDao _readingsDao;

  private volatile AppointmentsDao _appointmentsDao;

  private volatile ReadingPlanDao _readingPlanDao;

  private volatile MedicationPlanDao _medicationPlanDao;

  private volatile ScheduleDao _scheduleDao;

  private volatile StringFileDao _stringFileDao;

  private volatile MainMissingItemIdsDao _mainMissingItemIdsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to the Delegate is the schema version stored in the file. If a file holds
    // a different version, RoomOpenHelper runs the configured migrations or, under destructive
    // fallback, dropAllTables then createAllTables. The two strings after the delegate are the
    // identity hash and the legacy hash that RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // roomId is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a null roomId gets a fresh id
        // above any ever used. measures, readingId, assignedReadingDateTime, readingsPlanId and
        // isSkipped are NOT NULL, and a null in any of them aborts the insert with a constraint
        // error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reading_table` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `readingId` TEXT NOT NULL, `readingTypeId` INTEGER, `timeZoneId` INTEGER, `measures` TEXT NOT NULL, `readingDateTime` TEXT, `sourceTypeId` INTEGER, `assignedReadingDateTime` TEXT NOT NULL, `readingsPlanId` TEXT NOT NULL, `isSkipped` INTEGER NOT NULL, `state` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointments_table` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `doctorName` TEXT, `doctorExpertise` TEXT, `appointmentDate` TEXT, `appointmentTime` TEXT, `appointmentNote` TEXT, `appointmentId` TEXT, `reminderId` INTEGER, `reminderDate` TEXT)");
        // Unlike reading_table, readingsPlanId may be null here, while repeatEventDays and
        // eventReminderTimes are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reading_plan_table` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `readingsPlanId` TEXT, `readingsTypeId` INTEGER, `repeatEventId` TEXT, `repeatEventDays` TEXT NOT NULL, `eventReminderTimes` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, `displayReminders` INTEGER, `personal_note` TEXT)");
        // Every column except the key is nullable, and dosageAmount is REAL so fractional amounts
        // such as 0.5 keep their value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `medications_table` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `medicationPlanId` TEXT, `medicationName` TEXT, `frequency` INTEGER, `dosageTypeId` INTEGER, `dosageAmount` REAL, `medicationInstructions` TEXT, `repeatEventId` TEXT, `repeatEventDays` TEXT, `startDate` TEXT, `endDate` TEXT, `displayReminders` INTEGER, `eventReminderTimes` TEXT, `medicationType` TEXT, `personal_note` TEXT, `createdAt` TEXT)");
        // Each row holds one required TEXT value. Whatever structure it carries is opaque to
        // SQLite, so it cannot be filtered by parts of that value in SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_table` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `schedule_events` TEXT NOT NULL)");
        // date is INTEGER NOT NULL, so each row needs a numeric date. The list column is a single
        // required TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_event_table` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `time_title` TEXT, `time_left_title` TEXT, `schedule_details_data_list` TEXT NOT NULL, `date` INTEGER NOT NULL, `is_show_left_time` INTEGER NOT NULL, `date_time_title` TEXT)");
        // Five columns are NOT NULL: res_Ids, medication_title, is_Medication, appointment and
        // reminder_appointments_date. Any insert that leaves one of them null fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_event_entity` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `res_Ids` INTEGER NOT NULL, `title` TEXT, `medication_title` TEXT NOT NULL, `is_Medication` INTEGER NOT NULL, `entity_type_id` INTEGER, `appointment` INTEGER NOT NULL, `readings_type_id` INTEGER, `entity_id` TEXT, `date_time_title_raw` TEXT, `dosage_amount` REAL, `medication_type_id` INTEGER, `lobby_title` TEXT, `display_reminders` INTEGER, `reminder_appointments_date` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `strings_table` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `stringFile` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `missing_ids_table` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `mainMissingIdsList` TEXT NOT NULL)");
        // room_master_table sits outside the entity tables. dropAllTables and clearAllTables leave
        // it untouched, so the stored hash survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. A rerun after a destructive
        // drop overwrites that row instead of failing on the primary key. This string must equal
        // the identity hash passed to RoomOpenHelper, or the open-time identity check throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a62143f09b8e7211efacbaadd3dcff9d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `reading_table`");
        _db.execSQL("DROP TABLE IF EXISTS `appointments_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reading_plan_table`");
        _db.execSQL("DROP TABLE IF EXISTS `medications_table`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_table`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_event_table`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_event_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `strings_table`");
        _db.execSQL("DROP TABLE IF EXISTS `missing_ids_table`");
        // The guard covers a configuration built without any callback list. Callbacks hear about
        // the drop only after every table is gone.
        if (mCallbacks != null) {
          // The size is read once and indexed directly, so the loop does not allocate an iterator.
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
        // The handle is stored before the tracker is initialised and before callbacks run, so work
        // done inside a callback goes through a database whose change tracking is already set up.
        mDatabase = _db;
        // Sets up the triggers and bookkeeping that let the InvalidationTracker notice writes to
        // the tables named in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map's initial capacity equals its table's column count, 11 here. The Column
        // arguments are name, type, notNull, primary-key position, default value and origin.
        final HashMap<String, TableInfo.Column> _columnsReadingTable = new HashMap<String, TableInfo.Column>(11);
        // roomId has notNull false because the CREATE statement declares no NOT NULL on it.
        // Position 1 marks it as the first and only primary-key column, and every other column has
        // 0.
        _columnsReadingTable.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true matches `readingId` TEXT NOT NULL. Changing one side without the other
        // makes the comparison fail.
        _columnsReadingTable.put("readingId", new TableInfo.Column("readingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingTable.put("readingTypeId", new TableInfo.Column("readingTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingTable.put("timeZoneId", new TableInfo.Column("timeZoneId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingTable.put("measures", new TableInfo.Column("measures", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingTable.put("readingDateTime", new TableInfo.Column("readingDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingTable.put("sourceTypeId", new TableInfo.Column("sourceTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingTable.put("assignedReadingDateTime", new TableInfo.Column("assignedReadingDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingTable.put("readingsPlanId", new TableInfo.Column("readingsPlanId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingTable.put("isSkipped", new TableInfo.Column("isSkipped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingTable.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because no table declares foreign keys or indices. A migration that
        // adds either would need matching entries here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadingTable = new TableInfo("reading_table", _columnsReadingTable, _foreignKeysReadingTable, _indicesReadingTable);
        final TableInfo _existingReadingTable = TableInfo.read(_db, "reading_table");
        // On a mismatch the message carries the expected and found descriptions so the differing
        // column can be spotted.
        if (!_infoReadingTable.equals(_existingReadingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "reading_table(com.milatec.newApp.data.model.ReadingDto).\n"
                  + " Expected:\n" + _infoReadingTable + "\n"
                  + " Found:\n" + _existingReadingTable);
        }
        // appointments_table expects nine columns, all nullable apart from the key, matching its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAppointmentsTable = new HashMap<String, TableInfo.Column>(9);
        _columnsAppointmentsTable.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentsTable.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentsTable.put("doctorExpertise", new TableInfo.Column("doctorExpertise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentsTable.put("appointmentDate", new TableInfo.Column("appointmentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentsTable.put("appointmentTime", new TableInfo.Column("appointmentTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentsTable.put("appointmentNote", new TableInfo.Column("appointmentNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentsTable.put("appointmentId", new TableInfo.Column("appointmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentsTable.put("reminderId", new TableInfo.Column("reminderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentsTable.put("reminderDate", new TableInfo.Column("reminderDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppointmentsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppointmentsTable = new TableInfo("appointments_table", _columnsAppointmentsTable, _foreignKeysAppointmentsTable, _indicesAppointmentsTable);
        final TableInfo _existingAppointmentsTable = TableInfo.read(_db, "appointments_table");
        if (!_infoAppointmentsTable.equals(_existingAppointmentsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "appointments_table(com.milatec.newApp.data.model.Appointment).\n"
                  + " Expected:\n" + _infoAppointmentsTable + "\n"
                  + " Found:\n" + _existingAppointmentsTable);
        }
        // reading_plan_table expects ten columns. Only repeatEventDays and eventReminderTimes are
        // notNull, matching their NOT NULL declarations.
        final HashMap<String, TableInfo.Column> _columnsReadingPlanTable = new HashMap<String, TableInfo.Column>(10);
        _columnsReadingPlanTable.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingPlanTable.put("readingsPlanId", new TableInfo.Column("readingsPlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingPlanTable.put("readingsTypeId", new TableInfo.Column("readingsTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingPlanTable.put("repeatEventId", new TableInfo.Column("repeatEventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingPlanTable.put("repeatEventDays", new TableInfo.Column("repeatEventDays", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingPlanTable.put("eventReminderTimes", new TableInfo.Column("eventReminderTimes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingPlanTable.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingPlanTable.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingPlanTable.put("displayReminders", new TableInfo.Column("displayReminders", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingPlanTable.put("personal_note", new TableInfo.Column("personal_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadingPlanTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadingPlanTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadingPlanTable = new TableInfo("reading_plan_table", _columnsReadingPlanTable, _foreignKeysReadingPlanTable, _indicesReadingPlanTable);
        final TableInfo _existingReadingPlanTable = TableInfo.read(_db, "reading_plan_table");
        if (!_infoReadingPlanTable.equals(_existingReadingPlanTable)) {
          return new RoomOpenHelper.ValidationResult(false, "reading_plan_table(com.milatec.newApp.data.model.ReadingPlanDto).\n"
                  + " Expected:\n" + _infoReadingPlanTable + "\n"
                  + " Found:\n" + _existingReadingPlanTable);
        }
        // medications_table expects sixteen columns, all nullable. dosageAmount must be REAL on
        // both sides.
        final HashMap<String, TableInfo.Column> _columnsMedicationsTable = new HashMap<String, TableInfo.Column>(16);
        _columnsMedicationsTable.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("medicationPlanId", new TableInfo.Column("medicationPlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("medicationName", new TableInfo.Column("medicationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("dosageTypeId", new TableInfo.Column("dosageTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("dosageAmount", new TableInfo.Column("dosageAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("medicationInstructions", new TableInfo.Column("medicationInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("repeatEventId", new TableInfo.Column("repeatEventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("repeatEventDays", new TableInfo.Column("repeatEventDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("displayReminders", new TableInfo.Column("displayReminders", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("eventReminderTimes", new TableInfo.Column("eventReminderTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("medicationType", new TableInfo.Column("medicationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("personal_note", new TableInfo.Column("personal_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationsTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicationsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicationsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedicationsTable = new TableInfo("medications_table", _columnsMedicationsTable, _foreignKeysMedicationsTable, _indicesMedicationsTable);
        final TableInfo _existingMedicationsTable = TableInfo.read(_db, "medications_table");
        if (!_infoMedicationsTable.equals(_existingMedicationsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "medications_table(com.milatec.newApp.data.model.MedicationPlan).\n"
                  + " Expected:\n" + _infoMedicationsTable + "\n"
                  + " Found:\n" + _existingMedicationsTable);
        }
        // schedule_table expects two columns, with schedule_events required.
        final HashMap<String, TableInfo.Column> _columnsScheduleTable = new HashMap<String, TableInfo.Column>(2);
        _columnsScheduleTable.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTable.put("schedule_events", new TableInfo.Column("schedule_events", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleTable = new TableInfo("schedule_table", _columnsScheduleTable, _foreignKeysScheduleTable, _indicesScheduleTable);
        final TableInfo _existingScheduleTable = TableInfo.read(_db, "schedule_table");
        if (!_infoScheduleTable.equals(_existingScheduleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_table(com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainModelSchedule).\n"
                  + " Expected:\n" + _infoScheduleTable + "\n"
                  + " Found:\n" + _existingScheduleTable);
        }
        // schedule_event_table expects seven columns. schedule_details_data_list, date and
        // is_show_left_time are required.
        final HashMap<String, TableInfo.Column> _columnsScheduleEventTable = new HashMap<String, TableInfo.Column>(7);
        _columnsScheduleEventTable.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventTable.put("time_title", new TableInfo.Column("time_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventTable.put("time_left_title", new TableInfo.Column("time_left_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventTable.put("schedule_details_data_list", new TableInfo.Column("schedule_details_data_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventTable.put("is_show_left_time", new TableInfo.Column("is_show_left_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventTable.put("date_time_title", new TableInfo.Column("date_time_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleEventTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleEventTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleEventTable = new TableInfo("schedule_event_table", _columnsScheduleEventTable, _foreignKeysScheduleEventTable, _indicesScheduleEventTable);
        final TableInfo _existingScheduleEventTable = TableInfo.read(_db, "schedule_event_table");
        if (!_infoScheduleEventTable.equals(_existingScheduleEventTable)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_event_table(com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData).\n"
                  + " Expected:\n" + _infoScheduleEventTable + "\n"
                  + " Found:\n" + _existingScheduleEventTable);
        }
        // schedule_event_entity expects fifteen columns, and its five required ones must match the
        // NOT NULL set in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsScheduleEventEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsScheduleEventEntity.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("res_Ids", new TableInfo.Column("res_Ids", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("medication_title", new TableInfo.Column("medication_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("is_Medication", new TableInfo.Column("is_Medication", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("entity_type_id", new TableInfo.Column("entity_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("appointment", new TableInfo.Column("appointment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("readings_type_id", new TableInfo.Column("readings_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("entity_id", new TableInfo.Column("entity_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("date_time_title_raw", new TableInfo.Column("date_time_title_raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("dosage_amount", new TableInfo.Column("dosage_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("medication_type_id", new TableInfo.Column("medication_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("lobby_title", new TableInfo.Column("lobby_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("display_reminders", new TableInfo.Column("display_reminders", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEventEntity.put("reminder_appointments_date", new TableInfo.Column("reminder_appointments_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleEventEntity = new TableInfo("schedule_event_entity", _columnsScheduleEventEntity, _foreignKeysScheduleEventEntity, _indicesScheduleEventEntity);
        final TableInfo _existingScheduleEventEntity = TableInfo.read(_db, "schedule_event_entity");
        if (!_infoScheduleEventEntity.equals(_existingScheduleEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_event_entity(com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData).\n"
                  + " Expected:\n" + _infoScheduleEventEntity + "\n"
                  + " Found:\n" + _existingScheduleEventEntity);
        }
        // strings_table expects two columns, with stringFile required.
        final HashMap<String, TableInfo.Column> _columnsStringsTable = new HashMap<String, TableInfo.Column>(2);
        _columnsStringsTable.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringsTable.put("stringFile", new TableInfo.Column("stringFile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStringsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStringsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStringsTable = new TableInfo("strings_table", _columnsStringsTable, _foreignKeysStringsTable, _indicesStringsTable);
        final TableInfo _existingStringsTable = TableInfo.read(_db, "strings_table");
        if (!_infoStringsTable.equals(_existingStringsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "strings_table(com.milatec.newApp.data.model.StringFile).\n"
                  + " Expected:\n" + _infoStringsTable + "\n"
                  + " Found:\n" + _existingStringsTable);
        }
        // missing_ids_table expects two columns, with mainMissingIdsList required.
        final HashMap<String, TableInfo.Column> _columnsMissingIdsTable = new HashMap<String, TableInfo.Column>(2);
        _columnsMissingIdsTable.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissingIdsTable.put("mainMissingIdsList", new TableInfo.Column("mainMissingIdsList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMissingIdsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMissingIdsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMissingIdsTable = new TableInfo("missing_ids_table", _columnsMissingIdsTable, _foreignKeysMissingIdsTable, _indicesMissingIdsTable);
        final TableInfo _existingMissingIdsTable = TableInfo.read(_db, "missing_ids_table");
        if (!_infoMissingIdsTable.equals(_existingMissingIdsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "missing_ids_table(com.milatec.newApp.data.model.MainMissingIds).\n"
                  + " Expected:\n" + _infoMissingIdsTable + "\n"
                  + " Found:\n" + _existingMissingIdsTable);
        }
        // Reached only when all nine tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a62143f09b8e7211efacbaadd3dcff9d", "adc79a23a742d3a642ae2be1cd16c023");
    // Passes the context, file name and callback to the helper. A null name gives an in-memory
    // database that is not kept after the helper closes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the builder chooses the underlying SQLite
    // implementation. Creating the helper does not open the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reading_table","appointments_table","reading_plan_table","medications_table","schedule_table","schedule_event_table","schedule_event_entity","strings_table","missing_ids_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database class rather than _db so the invalidation
      // tracker is synced and observers of these tables are notified after it ends. All nine
      // deletes commit together or not at all.
      super.beginTransaction();
      // DELETE without WHERE leaves the AUTOINCREMENT counters in place. If the last roomId was
      // 57, the next insert still gets 58, not 1.
      _db.execSQL("DELETE FROM `reading_table`");
      _db.execSQL("DELETE FROM `appointments_table`");
      _db.execSQL("DELETE FROM `reading_plan_table`");
      _db.execSQL("DELETE FROM `medications_table`");
      _db.execSQL("DELETE FROM `schedule_table`");
      _db.execSQL("DELETE FROM `schedule_event_table`");
      _db.execSQL("DELETE FROM `schedule_event_entity`");
      _db.execSQL("DELETE FROM `strings_table`");
      _db.execSQL("DELETE FROM `missing_ids_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws. In that case setTransactionSuccessful was never reached, so
      // every delete is rolled back.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file so the following
      // VACUUM works on the current pages. The cursor is closed at once because only the side
      // effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open. In that case the file keeps its freed space until a later vacuum.
      if (!_db.inTransaction()) {
        // Rebuilds the file so pages freed by the deletes are returned and the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ReadingsDao readingsDao() {
    if (_readingsDao != null) {
      return _readingsDao;
    } else {
      synchronized(this) {
        if(_readingsDao == null) {
          _readingsDao = new ReadingsDao_Impl(this);
        }
        return _readingsDao;
      }
    }
  }

  @Override
  public AppointmentsDao appointmentsDao() {
    if (_appointmentsDao != null) {
      return _appointmentsDao;
    } else {
      synchronized(this) {
        if(_appointmentsDao == null) {
          _appointmentsDao = new AppointmentsDao_Impl(this);
        }
        return _appointmentsDao;
      }
    }
  }

  @Override
  public ReadingPlanDao readingsPlanDao() {
    if (_readingPlanDao != null) {
      return _readingPlanDao;
    } else {
      synchronized(this) {
        if(_readingPlanDao == null) {
          _readingPlanDao = new ReadingPlanDao_Impl(this);
        }
        return _readingPlanDao;
      }
    }
  }

  @Override
  public MedicationPlanDao medicationPlanDao() {
    if (_medicationPlanDao != null) {
      return _medicationPlanDao;
    } else {
      synchronized(this) {
        if(_medicationPlanDao == null) {
          _medicationPlanDao = new MedicationPlanDao_Impl(this);
        }
        return _medicationPlanDao;
      }
    }
  }

  @Override
  public ScheduleDao scheduleDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDao_Impl(this);
        }
        return _scheduleDao;
      }
    }
  }

  @Override
  public StringFileDao stringFileDao() {
    if (_stringFileDao != null) {
      return _stringFileDao;
    } else {
      synchronized(this) {
        if(_stringFileDao == null) {
          _stringFileDao = new StringFileDao_Impl(this);
        }
        return _stringFileDao;
      }
    }
  }

  @Override
  public MainMissingItemIdsDao mainMissingItemIdsDao() {
    if (_mainMissingItemIdsDao != null) {
      return _mainMissingItemIdsDao;
    } else {
      synchronized(this) {
        if(_mainMissingItemIdsDao == null) {
          _mainMissingItemIdsDao = new MainMissingItemIdsDao_Impl(this);
        }
        return _mainMissingItemIdsDao;
      }
    }
  }
}
