/*
 * A Room entity in the "setupviewticket" table that pairs a group user with a group id. It also
 * carries a list of dynamic ticket objects that Room does not store, because it is marked @Ignore.
 * It is Parcelable, and the write and read order of id, groupUser and group must match.
 */
package com.galvedex.printer.data.local.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj

@Entity(tableName = "setupviewticket")
data class SetupViewTicket(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    var groupUser: String?, var group: Long?,
    @Ignore var invoiceTicketDynamic: ArrayList<InvoiceTicketDynamicObj>?): Parcelable {

    // The ticket list is not written to the parcel, so restoring it is unsupported
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        TODO("invoiceTicketDynamic"))

    /**
     * Leaves id null so Room generates it on insert. This constructor requires a non-null list,
     * though the primary one accepts null.
     */
    constructor(
        groupUser: String?,
        group: Long?,
        invoiceTicketDynamic: ArrayList<InvoiceTicketDynamicObj>
    ) : this(null, groupUser, group, invoiceTicketDynamic)
    /**
     * Uses writeValue for the nullable Longs, because it tags the type and so lets null survive.
     * The read side uses readValue in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeValue(id)
            writeString(groupUser)
            writeValue(group)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SetupViewTicket> {
        override fun createFromParcel(parcel: Parcel): SetupViewTicket = SetupViewTicket(parcel)
        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SetupViewTicket?> = arrayOfNulls(size)
    }


}
