/*
 * Room DAO for the ticketprinted table. It inserts with replace-on-conflict, updates and deletes
 * by entity, and reads all rows or looks them up by invoice number, groupUser or id. Two capped
 * reads return rows that have a bitmapPrint, smallest buyDay first.
 */
package com.galvedex.printer.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvedex.printer.data.local.db.model.TicketPrinted

@Dao
interface TicketPrintedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ticketPrinted: TicketPrinted) : Long

    @Update
    suspend fun update(ticketPrinted: TicketPrinted) : Int

    @Delete
    suspend fun delete(ticketPrinted: TicketPrinted): Int

    @Query("Select * From ticketprinted")
    fun getTicketPrinteds(): List<TicketPrinted>

    /**
     * Selects rows whose bitmapPrint is present, sorts them by ascending buyDay and keeps at most
     * three.
     */
    @Query("Select * From ticketprinted where bitmapPrint IS NOT NULL Order by buyDay ASC LIMIT 3")
    fun getTicketPrintedNotBitmapPrint(): List<TicketPrinted>

    /**
     * With duplicate invoice numbers, Room returns only the first matching row.
     */
    @Query("Select * From ticketprinted where invoiceNo = :invoiceNo")
    fun getTicketPrintedByInvoiceNo(invoiceNo : String): TicketPrinted

    @Query("Select * From ticketprinted where groupUser = :groupUser")
    fun getTicketPrintedGroupUser(groupUser : String): List<TicketPrinted>

    /**
     * Single-row form of the id lookup; the list form below runs the same query.
     */
    @Query("Select * From ticketprinted where id = :id")
    fun getTicketPrintedById(id : Long): TicketPrinted

    /**
     * Same query as getTicketPrintedById, but an absent id gives an empty list.
     */
    @Query("Select * From ticketprinted where id = :id")
    fun getTicketPrintedId(id : Long): List<TicketPrinted>

    /**
     * Adds a groupUser filter to the bitmapPrint query above; it keeps the same ascending buyDay
     * order and the limit of three.
     */
    @Query("Select * From ticketprinted where bitmapPrint IS NOT NULL and groupUser = :groupUser Order by buyDay ASC LIMIT 3")
    fun getTicketPrintedGroupUserNotBitmapPrint(groupUser : String): List<TicketPrinted>
}
