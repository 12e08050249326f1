/*
 * A Room entity in the "showprint" table that holds one print summary: group, user name, time,
 * existing and bought ticket counts, ticket type, quantity, price and position. It is Parcelable,
 * so it can pass between Android components. The parcel constructor must read the ten fields in
 * the same order that writeToParcel writes them.
 */
package com.galvedex.printer.data.local.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "showprint")
data class ShowPrint(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    var group: Long?, var userName:String?,
    var time: String, var existTicket:Int, var buyedTicket:Int,
    var typeTicket: String, var quantity:String?, var priceTicket:String?,
    var position: Int): Parcelable{
    /**
     * Passes a null id so Room assigns the primary key on insert.
     */
    constructor(
        group: Long?,
        userName: String?, time: String,
        existTicket: Int, buyedTicket:Int, typeTicket: String, quantity: String?,
        priceTicket: String?, position: Int
    ) : this(null, group, userName, time, existTicket,
        buyedTicket,typeTicket, quantity, priceTicket, position)
    /**
     * The Longs are read with readValue and "as? Long", so any non-Long value becomes null. For
     * time and typeTicket, calling toString() on a null string gives the literal text "null"
     * instead of an exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()) {
    }

    /**
     * Writes id, group, userName, time, existTicket, buyedTicket, typeTicket, quantity,
     * priceTicket and position in that order. Any change here must be mirrored in the parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeValue(id)
            writeValue(group)
            writeString(userName)
            writeString(time)
            writeInt(existTicket)
            writeInt(buyedTicket)
            writeString(typeTicket)
            writeString(quantity)
            writeString(priceTicket)
            writeInt(position)
        }
    }
    override fun describeContents(): Int = 0
    /**
     * Android finds this creator through the CREATOR name when it restores a ShowPrint from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ShowPrint> {
        override fun createFromParcel(parcel: Parcel): ShowPrint = ShowPrint(parcel)
        override fun newArray(size: Int): Array<ShowPrint?> = arrayOfNulls(size)
    }

}
