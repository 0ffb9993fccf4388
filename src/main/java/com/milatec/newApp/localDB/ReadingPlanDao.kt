/*
 * Room DAO for reading_plan_table: upserts, update, read-all, delete and wipe.
 */
package com.milatec.newApp.localDB

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.milatec.newApp.data.model.ReadingPlanDto

@Dao
interface ReadingPlanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReadingPlans(readingPlan: List<ReadingPlanDto?>?)

    /**
     * Inserts one ReadingPlanDto into reading_plan_table and replaces any row with the same
     * primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSingleMedicationPlan(readingPlan: ReadingPlanDto?)

    @Update
    fun updateReadingPlan(readingPlanId: ReadingPlanDto?)


    /**
     * Returns every stored plan. An empty table gives an empty list.
     */
    @Query("SELECT * FROM reading_plan_table ")
    fun getAllReadingPlans(): List<ReadingPlanDto?>?

    @Delete
    fun deleteReadingPlan(readingPlan: ReadingPlanDto?)

    @Query("DELETE FROM reading_plan_table")
    fun deleteAllReadingPlans()

}
