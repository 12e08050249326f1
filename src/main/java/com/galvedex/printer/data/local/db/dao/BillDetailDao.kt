/*
 * Room DAO for the BILL_DETAIL table, from which Room builds the SQL access code. Suspend members
 * run as coroutines, while the others block the calling thread. Single money-field updates and
 * lookups use the columns named in each query.
 */
package com.galvedex.printer.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvedex.printer.data.local.db.model.BillDetail

@Dao
interface BillDetailDao {
    /**
     * REPLACE overwrites a stored row whose key clashes and returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(billDetail: BillDetail): Long

    @Update
    suspend fun update(billDetail: BillDetail): Int

    @Delete
    suspend fun delete(billDetail: BillDetail): Int

    /**
     * Money is stored as a string, so the caller formats it. Returns the rows changed, 0 if the id
     * is absent.
     */
    @Query("UPDATE BILL_DETAIL SET total_money_after_tax = :totalMoneyAfterTax WHERE id = :id")
    fun updatetotalMoneyAfterTaxBillDetailIById(id: Long, totalMoneyAfterTax: String): Int

    @Query("UPDATE BILL_DETAIL SET tax_money = :taxMoney WHERE id = :id")
    fun updateTaxMoneyBillDetailIById(id: Long, taxMoney: String): Int

    @Query("UPDATE BILL_DETAIL SET price_unit = :priceUnit WHERE id = :id")
    fun updatePriceUnitBillDetailIById(id: Long, priceUnit: String): Int

    /**
     * Has no filter or ORDER BY. An empty table gives an empty list.
     */
    @Query("SELECT * FROM BILL_DETAIL")
    fun getAllBillDetails(): List<BillDetail>

    @Query("SELECT * FROM BILL_DETAIL WHERE group_user = :group_user")
    fun getBillDetailByPercentGroupUser(group_user: String): List<BillDetail>

    /**
     * Same query as getBillDetailByPercentGroupUser: no type_ticket filter.
     */
    @Query("SELECT * FROM BILL_DETAIL WHERE group_user = :group_user")
    fun getBillDetailByTypeTicketUpper(group_user: String): List<BillDetail>

    /**
     * A miss returns null.
     */
    @Query("SELECT * FROM BILL_DETAIL WHERE type_ticket = :type_ticket AND group_user = :group_user")
    suspend fun getBillDetailByTypeTicket(type_ticket: String, group_user: String): BillDetail?

    @Query("SELECT * FROM BILL_DETAIL WHERE id = :id")
    fun getBillDetailById(id: Long): BillDetail?

    @Query("DELETE FROM BILL_DETAIL")
    suspend fun deleteBillDetail(): Int

    /**
     * Returns nothing, so the caller cannot tell whether a row existed.
     */
    @Query("DELETE FROM BILL_DETAIL WHERE id = :id")
    suspend fun deleteBillDetailById(id: Long)
}
