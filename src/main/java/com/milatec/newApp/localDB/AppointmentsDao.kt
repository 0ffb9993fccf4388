/*
 * Room DAO for appointment_table: upserts, update, read-all, single delete and a full wipe.
 */
package com.milatec.newApp.localDB

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.milatec.newApp.data.model.Appointment

@Dao
interface AppointmentsDao {

    /**
     * REPLACE removes any row with the same primary key and then inserts, so saving fetched
     * appointments again updates them instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppointments(appointments: List<Appointment?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSingleAppointment(appointment: Appointment?)

    @Update
    fun updateAppointment(appointment: Appointment?)


    /**
     * Each read of this property runs the query again.
     */
    @get:Query("SELECT * FROM appointment_table ")
    val allAppointments: List<Appointment>

    @Delete
    fun deleteAppointment(appointment: Appointment?)

    @Query("DELETE FROM appointment_table")
    fun deleteAllAppointments()
}
