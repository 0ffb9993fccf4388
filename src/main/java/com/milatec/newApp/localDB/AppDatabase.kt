/*
 * Declares the Room database of seven entity tables at schema version 8, with one DAO accessor per
 * table. Callers get the single shared instance from getDatabase and then take DAOs from it. The
 * instance is built once per process and reused. With exportSchema false, no schema file is
 * generated.
 */
package com.milatec.newApp.localDB

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.data.model.MainMissingIds
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.data.model.ReadingDto
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.data.model.StringFile
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainModelSchedule

@Database(
    entities = [MedicationPlan::class,
        ReadingDto::class,
        ReadingPlanDto::class,
        Appointment::class,
        MainModelSchedule::class,
        MainMissingIds::class,
        StringFile::class],
    version = 8,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun medicationPlanDao(): MedicationPlanDao
    abstract fun readingsDao(): ReadingsDao
    abstract fun readingsPlanDao(): ReadingPlanDao
    abstract fun appointmentsDao(): AppointmentsDao
    abstract fun scheduleDao(): ScheduleDao
    abstract fun mainMissingItemIdsDao(): MainMissingItemIdsDao
    abstract fun stringFileDao(): StringFileDao


    companion object {

        @Volatile
        private var iInstance: AppDatabase? = null

        /**
         * Adds personal_note as a nullable TEXT column, so rows kept from version 7 read back with
         * a null note.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE reading_plan_table ADD COLUMN personal_note TEXT")
            }
        }


        /**
         * The fast path reads the volatile field without locking. The synchronized block checks
         * again, so two threads racing on first use build only one database.
         */
        fun getDatabase(context: Context): AppDatabase =
            iInstance ?: synchronized(this) {

                // applicationContext keeps an Activity from being held by the singleton. The 7→8
                // upgrade keeps its data through MIGRATION_7_8. An upgrade from any version
                // without a migration path drops and recreates every table.
                val tempiInstance = iInstance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "Database-Room"
                )
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_7_8)
                    .build()

                iInstance = tempiInstance
                tempiInstance
            }
    }

    /**
     * Empties every table but keeps the schema.
     */
    fun deleteAllDB() {
        clearAllTables()
    }

    override fun clearAllTables() {
        iInstance?.clearAllTables()
    }

}
