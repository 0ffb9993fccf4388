package com.milatec.newApp.localDB

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.milatec.newApp.data.model.StringFile

@Dao
interface StringFileDao {

    /**
     * REPLACE overwrites a stored file that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStringFile(stringFile: StringFile?)

    /**
     * Read as one object; only the first row is returned, and null when the table is empty.
     */
    @Query("SELECT * FROM string_file_table")
    fun getStringFile(): StringFile?

    @Query("DELETE FROM string_file_table")
    fun deleteStringFile()
}
