/*
 * Room DAO for the showprint table. Besides replace-on-conflict insert, update, delete and reading
 * all rows, it deletes by group, id or typeTicket and reads one row by typeTicket. Four
 * single-column updates change quantity, price, existing count or bought count for every row in a
 * group.
 */
package com.galvedex.printer.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvedex.printer.data.local.db.model.ShowPrint

@Dao
interface ShowPrintDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(showPrint: ShowPrint) : Long

    @Update
    suspend fun update(showPrint: ShowPrint) : Int

    @Delete
    suspend fun delete(showPrint: ShowPrint): Int

    @Query("Select * From showprint")
    fun getShowPrint(): List<ShowPrint>

    @Query("Delete From showprint")
    suspend fun deleteShowPrint(): Int

    /**
     * group is backquoted because it is an SQL keyword; all rows of that group are removed.
     */
    @Query("Delete From showprint Where `group` = :group")
    suspend fun deleteShowPrintByGroup(group : Long)

    @Query("Delete From showprint Where id = :id")
    suspend fun deleteShowPrintById(id : Long)

    /**
     * The filter is typeTicket, not id; if several rows share a typeTicket, Room returns the
     * first.
     */
    @Query("Select * From showprint Where typeTicket = :typeTicket")
    fun getShowPrintById(typeTicket : String): ShowPrint

    @Query("Delete From showprint Where typeTicket = :typeTicket")
    suspend fun deleteShowPrintByTypeTicket(typeTicket : String)

    /**
     * The parameter called id is compared with the group column, so every row in that group is
     * updated; the Int is the number of rows changed.
     */
    @Query("UPDATE showprint SET quantity = :quantity WHERE `group` = :id")
    fun updateQuantityShowPrintById(id : Long, quantity: String): Int

    @Query("UPDATE showprint SET priceTicket = :priceTicket WHERE `group` = :id")
    fun updatePriceTicketShowPrintById(id : Long, priceTicket : String): Int

    /**
     * existTicket and buyedTicket are written as integers, while quantity and priceTicket above
     * are written as strings.
     */
    @Query("UPDATE showprint SET existTicket = :existTicket WHERE `group` = :id")
    fun updateExistTicketShowPrintById(id : Long, existTicket: Int): Int

    @Query("UPDATE showprint SET buyedTicket = :buyedTicket WHERE `group` = :id")
    fun updateBuyedTicketShowPrintById(id : Long,buyedTicket: Int): Int
}
