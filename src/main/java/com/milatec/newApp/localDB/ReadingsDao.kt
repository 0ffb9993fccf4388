/*
 * Room DAO for readings_table: batch and single upserts, read-all and wipe.
 */
package com.milatec.newApp.localDB

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.milatec.newApp.data.model.ReadingDto

@Dao
interface ReadingsDao {
    /**
     * REPLACE lets a batch that repeats stored keys overwrite those rows instead of aborting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReading(readingsDto: List<ReadingDto?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSingleReading(readingPlan: ReadingDto?)

    @Query("SELECT * FROM readings_table ")
    fun getAllReadings(): List<ReadingDto?>?

    @Query("DELETE FROM readings_table")
    fun deleteAllReadings()
}
