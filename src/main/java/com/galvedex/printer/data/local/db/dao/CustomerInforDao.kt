/*
 * Room DAO for the customerinfor table. It inserts with replace-on-conflict, updates or deletes
 * whole rows, reads all rows or one row by name or id, and offers three single-column updates by
 * id that leave the other columns as stored.
 */
package com.galvedex.printer.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvedex.printer.data.local.db.model.CustomerInfor

@Dao
interface CustomerInforDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(customerInfor: CustomerInfor) : Long

    @Update
    suspend fun update(customerInfor: CustomerInfor) : Int

    @Query("Select * From customerinfor")
    fun getAllCustomerInfos(): List<CustomerInfor>

    /**
     * Matches on name, which the table need not keep unique; Room returns the first matching row.
     */
    @Query("Select * From customerinfor where name = :name")
    fun getCustomerInforByName(name : String): CustomerInfor

    @Query("Select * From customerinfor where id = :id")
    fun getCustomerInfoById(id : Long): CustomerInfor

    /**
     * These three updates are not suspend, so they run synchronously on the calling thread and
     * return the number of rows changed, 0 for an unknown id.
     */
    @Query("UPDATE customerinfor SET name = :name WHERE id = :id")
    fun updateNameById(id : Long, name: String): Int

    @Query("UPDATE customerinfor SET legalName = :legalName WHERE id = :id")
    fun updateLegalNameById(id : Long, legalName: String): Int

    @Query("UPDATE customerinfor SET address = :address WHERE id = :id")
    fun updateAdressById(id : Long, address: String): Int

    @Delete
    suspend fun delete(customerInfor: CustomerInfor): Int

    /**
     * Empties the table and returns the count deleted.
     */
    @Query("Delete From customerinfor")
    suspend fun deleteCustomerInfo(): Int

    @Query("Delete From customerinfor Where id = :id")
    suspend fun deleteCustomerInfoById(id : Long)
}
