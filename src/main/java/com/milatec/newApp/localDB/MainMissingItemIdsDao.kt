package com.milatec.newApp.localDB

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.milatec.newApp.data.model.MainMissingIds

@Dao
interface MainMissingItemIdsDao {

    /**
     * REPLACE lets a repeated insert overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMissingId(mainMissingIdsList: MainMissingIds?)

    /**
     * Read as one object; only the first row is returned if several exist, and null when the
     * table is empty.
     */
    @Query("SELECT * FROM missing_ids_table")
    fun getMissingIds(): MainMissingIds?

    @Query("DELETE FROM missing_ids_table")
    fun deleteAllIds()
}
