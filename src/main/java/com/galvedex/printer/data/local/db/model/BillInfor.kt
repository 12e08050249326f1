/*
 * Room entity for the bill_infor table that can also be passed between Android components as a
 * Parcelable. The secondary constructor builds an unsaved row with a null id, which Room replaces
 * with a generated key on insert. The parcel constructor and writeToParcel must handle the same
 * fields in the same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.galvedex.printer.data.local.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "bill_infor")
data class BillInfor(
    @PrimaryKey(autoGenerate = true)
    var id: Long?,
    @ColumnInfo(name = "group_name")
    var groupUser: String?,
    @ColumnInfo(name = "group_id")
    var group: Long?,
    @ColumnInfo(name = "id_remote")
    var idRemote: String,
    @ColumnInfo(name = "print_code")
    var printCode: Boolean?,
    @ColumnInfo(name = "name_company")
    var nameCompany: String?,
    @ColumnInfo(name = "address")
    var address: String?,
    @ColumnInfo(name = "payment_type")
    var paymentType: String?,
    @ColumnInfo(name = "money_type")
    var moneyType: String?,
    @ColumnInfo(name = "bill_form")
    var billForm: String?,
    @ColumnInfo(name = "original_template_code")
    var originalTemplateCode: String?,
    @ColumnInfo(name = "bill_symbol")
    var billSymbol: String?,
    @ColumnInfo(name = "date")
    var date: String?,
    @ColumnInfo(name = "company_phone_number")
    var companyPhoneNumber: String?,
    @ColumnInfo(name = "tax_policy")
    var taxPolicy: String?,
    @ColumnInfo(name = "adjust_ratio")
    var adjustRatio: String?,
    var isUpdateBillInfor: Boolean = false,
): Parcelable{
    @Ignore
    constructor(
        groupUser: String?,
        group: Long?,
        idRemote: String,
        printCode: Boolean?,
        nameCompany: String?,
        address: String?,
        paymentType: String?,
        moneyType: String?,
        billForm: String?,
        originalTemplateCode: String?,
        billSymbol: String?,
        date: String?,
        companyPhoneNumber: String?,
        taxPolicy: String?,
        adjustRatio: String?
    ) : this(null, groupUser, group, idRemote, printCode, nameCompany, address, paymentType, moneyType, billForm,
        originalTemplateCode, billSymbol, date, companyPhoneNumber, taxPolicy, adjustRatio)

    /**
     * Reads fields in exactly the order writeToParcel writes them. readValue keeps a null id as
     * null, but group is read as a plain long, so a null group comes back as 0. A nonzero
     * printCode byte becomes true. isUpdateBillInfor is not read, so it takes its default of
     * false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString().toString(),
        parcel.readByte().toInt() != 0,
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
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(groupUser)
        // A null group is written as 0L, because writeLong cannot carry null.
        parcel.writeLong(group ?: 0L)
        parcel.writeString(idRemote)
        // Both a null and a false printCode are written as byte 0, so either one reads back as
        // false.
        parcel.writeByte(if (printCode == true) 1 else 0)
        parcel.writeString(nameCompany)
        parcel.writeString(address)
        parcel.writeString(paymentType)
        parcel.writeString(moneyType)
        parcel.writeString(billForm)
        parcel.writeString(originalTemplateCode)
        parcel.writeString(billSymbol)
        parcel.writeString(date)
        parcel.writeString(companyPhoneNumber)
        parcel.writeString(taxPolicy)
        parcel.writeString(adjustRatio)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable.Creator through the CREATOR name, which is why the companion
     * object uses it.
     */
    companion object CREATOR : Parcelable.Creator<BillInfor> {
        override fun createFromParcel(parcel: Parcel): BillInfor {
            return BillInfor(parcel)
        }

        /**
         * Returns slots that are all null, for the platform to fill when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<BillInfor?> {
            return arrayOfNulls(size)
        }
    }

}
