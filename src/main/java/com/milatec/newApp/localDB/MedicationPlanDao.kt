/*
 * Room DAO for medication_plan_table. It offers list and single upserts, an update, read-all, a
 * delete and a full wipe.
 */
package com.milatec.newApp.localDB

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.milatec.newApp.data.model.MedicationPlan

@Dao
interface MedicationPlanDao {

    /**
     * REPLACE overwrites rows whose primary key already exists. An empty list inserts nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMedicationPlans(medicationPlan: List<MedicationPlan>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSingleMedicationPlan(medicationPlan: MedicationPlan?)

    /**
     * Matches by primary key, so a plan with no stored row changes nothing.
     */
    @Update
    fun updateMedicationPlan(medicationPlan: MedicationPlan?)


    @Query("SELECT * FROM medication_plan_table")
    fun getAllMedicationPlans(): List<MedicationPlan>

    @Delete
    fun deleteMedicationPlan(medicationPlan: MedicationPlan?)

    @Query("DELETE FROM medication_plan_table")
    fun deleteAllMedicationPlans()
}
