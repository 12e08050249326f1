/*
 * Room DAO for scanned ticket rows: replace-on-conflict insert, update, delete, and a read
 * filtered by groupUser.
 */
package com.galvedex.printer.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvedex.printer.data.local.db.model.ScanTicketInfor

@Dao
interface ScanTicketInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(scanTicketInfor: ScanTicketInfor) : Long

    @Update
    suspend fun update(scanTicketInfor: ScanTicketInfor) : Int

    @Delete
    suspend fun delete(scanTicketInfor: ScanTicketInfor): Int

    /**
     * Despite the name, this filters scanticketinfor on groupUser and returns an empty list when
     * nothing matches.
     */
    @Query("Select * From scanticketinfor where groupUser = :groupUser")
    fun getQrCodeWithUser(groupUser : String): List<ScanTicketInfor>

}
