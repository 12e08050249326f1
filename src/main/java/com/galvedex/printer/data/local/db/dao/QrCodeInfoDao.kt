/*
 * Room DAO for the qrcodeinfor table: replace-on-conflict insert, update and delete by entity, a
 * capped recent-rows read, lookup by id, and bulk or by-id deletes.
 */
package com.galvedex.printer.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvedex.printer.data.local.db.model.QrCodeInfor

@Dao
interface QrCodeInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(qrCodeInfor: QrCodeInfor) : Long

    @Update
    suspend fun update(qrCodeInfor: QrCodeInfor) : Int

    /**
     * Orders by id descending and keeps three rows, so the result holds the highest ids with no
     * user filter applied; a table with fewer rows returns all of them.
     */
    @Query("Select * From qrcodeinfor Order by id DESC LIMIT 3")
    fun getQrCodeWithUser(): List<QrCodeInfor>

    @Query("Select * From qrcodeinfor where id = :id")
    fun getQrCodeInfoById(id : Long): QrCodeInfor

    @Delete
    suspend fun delete(qrCodeInfor: QrCodeInfor): Int

    /**
     * Removes every row and returns the count.
     */
    @Query("Delete From qrcodeinfor")
    suspend fun deleteQrCode():Int

    @Query("Delete From qrcodeinfor Where id = :id")
    suspend fun deleteQrCodeById(id : Long)


}
