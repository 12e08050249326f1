/*
 * Room DAO for the billinfor table: replace-on-conflict insert, full-row update and delete,
 * lookups by paymentType or id, and bulk or by-id deletes.
 */
package com.galvedex.printer.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvedex.printer.data.local.db.model.BillInfor

@Dao
interface BillInforDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(billInfor: BillInfor) : Long

    @Update
    suspend fun update(billInfor: BillInfor) : Int

    @Query("Select * From billinfor")
    fun getAllBillInfors(): List<BillInfor>

    /**
     * If several rows share the paymentType, Room hands back only the first row; with no match the
     * result is null.
     */
    @Query("Select * From billinfor where paymentType = :paymentType")
    fun getBillInforByPaymentType(paymentType : String): BillInfor?

    @Query("Select * From billinfor where id = :id")
    fun getBillInfoById(id : Long): BillInfor?

    @Delete
    suspend fun delete(billInfor: BillInfor): Int

    /**
     * Unconditioned delete that empties the table and returns how many rows went.
     */
    @Query("Delete From billinfor")
    suspend fun deleteBillInfo(): Int

    /**
     * Returns nothing, so a missing id goes unnoticed.
     */
    @Query("Delete From billinfor WHERE id = :id")
    suspend fun deleteBillInfoById(id: Long)
}
