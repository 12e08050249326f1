/*
 * A Room entity that stores one scanned-ticket record in the "scanticketinfor" table. The two
 * secondary constructors carry @Ignore, so Room builds rows only through the primary one. Both
 * pass a null id, so Room assigns the key on insert.
 */
package com.galvedex.printer.data.local.db.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "scanticketinfor")
class ScanTicketInfor(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    //thông tin vé
    var groupUser: String?, var typeTicket:String?, var invoino:String?, var status:Boolean?,
    var remainScan:String?, var priceTicket:String?, var timeScan:String?, var paymentStatus: Int?) {
    /**
     * Also passes a null paymentStatus, for callers that have no payment state at scan time.
     */
    @Ignore constructor(
        groupUser: String?,
        typeTicket: String?,
        invoino: String?,
        status: Boolean?,
        remainScan: String?,
        priceTicket: String?,
        timeScan: String?
    ) : this(null, groupUser, typeTicket, invoino, status,
        remainScan, priceTicket, timeScan, null)

    /**
     * Like the constructor above, but it keeps the given paymentStatus.
     */
    @Ignore constructor(
        groupUser: String?,
        typeTicket: String?,
        invoino: String?,
        status: Boolean?,
        remainScan: String?,
        priceTicket: String?, timeScan: String?, paymentStatus: Int?
    ) : this(null, groupUser, typeTicket, invoino, status,
        remainScan, priceTicket, timeScan, paymentStatus)


}
