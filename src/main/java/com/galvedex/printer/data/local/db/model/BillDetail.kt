/*
 * Holds one bill line (merchandise, unit, amount, price, tax and totals, mostly as strings) with
 * its group and an update flag, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle fields in the same order; CREATOR rebuilds
 * instances from a Parcel.
 */
package com.galvedex.printer.data.local.db.model

import android.os.Parcel
import android.os.Parcelable

data class BillDetail(
    var id: Long?,
    var groupUser: String?,
    var group: Long?,
    var property: String?,
    var merchandise: String?,
    var codeMerchandise: String?,
    var typeTicket: String?,
    var calcUnit: String?,
    var amount: String?,
    var priceUnit: String?,
    var tax: String?,
    var taxMoney: String?,
    var totalMoneyAfterTax: String?,
    var hasCode: Int = 0,
    var valueAfterAdjustAmount20: String?,
    var nameOfBill: String?,
    var isUpdateDetailBill:Boolean = false
) :
    Parcelable {
    /**
     * Reads the id, group user and group, then ten strings, the hasCode Int and two more strings,
     * matching writeToParcel. isUpdateDetailBill is not read, so it takes its default of false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Builds a bill line with a null id and the update flag cleared; here typeTicket must be
     * non-null.
     */
    constructor(
        groupUser: String?,
        group: Long?,
        property : String?,
        merchandise: String?,
        codeMerchandise: String?,
        typeTicket: String,
        calcUnit: String?,
        amount: String?,
        priceUnit: String?,
        tax: String?,
        taxMoney: String?,
        totalMoneyAfterTax: String?,
        hasCode: Int,
        valueAfterAdjustAmount20: String?,
        nameOfBill: String?,
    ) : this(
        null,
        groupUser,
        group,
        property,
        merchandise,
        codeMerchandise,
        typeTicket,
        calcUnit,
        amount,
        priceUnit,
        tax,
        taxMoney,
        totalMoneyAfterTax,
        hasCode,
        valueAfterAdjustAmount20,
        nameOfBill,
        false
    )

    /**
     * The order here is the reader's contract. Because most fields are strings, swapping two
     * writes, such as tax and taxMoney, would not fail and would instead swap their values after
     * reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(groupUser)
        parcel.writeValue(group)
        parcel.writeString(property)
        parcel.writeString(merchandise)
        parcel.writeString(codeMerchandise)
        parcel.writeString(typeTicket)
        parcel.writeString(calcUnit)
        parcel.writeString(amount)
        parcel.writeString(priceUnit)
        parcel.writeString(tax)
        parcel.writeString(taxMoney)
        parcel.writeString(totalMoneyAfterTax)
        // Written as a raw Int, so it is never null and keeps its default of 0 when unset.
        parcel.writeInt(hasCode)
        parcel.writeString(valueAfterAdjustAmount20)
        parcel.writeString(nameOfBill)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillDetail> {
        override fun createFromParcel(parcel: Parcel): BillDetail {
            return BillDetail(parcel)
        }

        override fun newArray(size: Int): Array<BillDetail?> {
            return arrayOfNulls(size)
        }
    }
}
