package com.milatec.newApp.localDB

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainModelSchedule

@Dao
interface ScheduleDao {
    /**
     * With REPLACE, the table stays one schedule per primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSchedule(mainModelSchedule: MainModelSchedule?)

    @Update
    fun updateMainModelSchedule(scheduleDetailsData: MainModelSchedule?)

    /**
     * Returned as a single object; extra rows beyond the first are not read, and an empty table
     * gives null.
     */
    @Query("SELECT * FROM model_schedule_table")
    fun getMainModelSchedule(): MainModelSchedule?

    @Query("DELETE FROM model_schedule_table")
    fun deleteAllSchedulers()

}
