/*
 * Room DAO for the addinfor table. It inserts with replace-on-conflict, rewrites either a whole
 * row or only its custom column, reads all rows or one row by id, and deletes one row, a row by
 * id, or every row.
 */
package com.galvedex.printer.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.remote.model.CustomField

@Dao
interface AddInforDao {

    /**
     * REPLACE removes any existing row with the same primary key before inserting, and the
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(addInfor: AddInfor) : Long

    @Update
    suspend fun update(addInfor: AddInfor) : Int

    /**
     * The list passes through a type converter into the custom column; the Int is the number of
     * rows changed.
     */
    @Query("UPDATE addinfor SET custom = :customFields WHERE id = :id")
    fun updateAddInfoById(id : Long, customFields: ArrayList<CustomField>): Int

    /**
     * group is backquoted because it is an SQL keyword; every row sharing the group gets the same
     * list.
     */
    @Query("UPDATE addinfor SET custom = :customFields WHERE `group` = :group")
    fun updateAddInfoByGroup(group : Long, customFields: ArrayList<CustomField>): Int

    @Query("Select * From addinfor")
    fun getAddInfors(): List<AddInfor>

    /**
     * Returns null when no row has this id.
     */
    @Query("Select * From addinfor Where id = :id")
    fun getAddInfoById(id : Long) : AddInfor?

    @Delete
    suspend fun delete(addInfor: AddInfor): Int

    /**
     * Clears the whole table and returns the number of rows deleted.
     */
    @Query("Delete From addinfor")
    suspend fun deleteAddInfo(): Int

    @Query("Delete From addinfor Where id = :id")
    suspend fun deleteAddInfoById(id: Long)
}
