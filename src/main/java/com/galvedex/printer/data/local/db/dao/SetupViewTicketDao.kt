/*
 * Room DAO for the setupviewticket table. It covers replace-on-conflict insert, update, delete,
 * and reading all rows, and it also offers two filtered reads and bulk or by-id deletes.
 */
package com.galvedex.printer.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvedex.printer.data.local.db.model.SetupViewTicket

@Dao
interface SetupViewTicketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(setupViewTicket: SetupViewTicket) : Long

    @Update
    suspend fun update(setupViewTicket: SetupViewTicket) : Int

    @Delete
    suspend fun delete(setupViewTicket: SetupViewTicket): Int

    @Query("Select * From setupviewticket")
    fun getAllSetupViewTicket(): List<SetupViewTicket>

    /**
     * Filters on the type_group column; the groupUser lookup below uses a different column.
     */
    @Query("Select * From setupviewticket where type_group = :group")
    fun getSetupTicketViewWithGroup(group : String): List<SetupViewTicket>

    /**
     * Filters on groupUser and gives an empty list when no row matches.
     */
    @Query("Select * From setupviewticket where groupUser = :groupUser")
    fun getSetupTicketViewWithUser(groupUser : String): List<SetupViewTicket>

    /**
     * Clears the table and returns how many rows were deleted.
     */
    @Query("Delete From setupviewticket")
    suspend fun deleteSetupView(): Int

    /**
     * Returns nothing, so an unknown id is silent.
     */
    @Query("Delete From setupviewticket Where id = :id")
    suspend fun deleteSetupViewById(id : Long)

}
