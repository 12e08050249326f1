/*
 * Holds a QR code group record (id, group user, group id, create flag, total count and start and
 * end dates kept as strings) and lets Android pass it between components as a Parcelable.
 * writeToParcel writes seven values in a fixed order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order, so the two must change together.
 */
package com.galvedex.printer.data.local.db.model

import android.os.Parcel
import android.os.Parcelable

data class QrCodeInfor (
    var id: Long?,
    var groupUser: String?,
    var group: Long?,
    var isCreate: Boolean?,
    var totalQrcode: String?,
    var startDateQrcode: String?,
    var endDateQrcode: String?,
    var isUpdateQrInfo: Boolean = false,


    ):Parcelable{
    // isUpdateQrInfo is not parcelled, so it is always false after unparcelling
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        false
    ) {
    }

/**
 * Builds a record that has no id yet, so id starts as null.
 */
constructor(
    groupUser: String?,
    group: Long?,
    isCreate: Boolean?,
    totalQrcode: String?,
    startDateQrcode: String?,
    endDateQrcode: String?
) : this(
    null, // id
    groupUser,
    group,
    isCreate,
    totalQrcode,
    startDateQrcode,
    endDateQrcode,
    false // isUpdateQrInfo (mặc định false)
)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null Long or Boolean survives and reads
        // back as null through readValue with as?.
        parcel.writeValue(id)
        parcel.writeString(groupUser)
        parcel.writeValue(group)
        parcel.writeValue(isCreate)
        parcel.writeString(totalQrcode)
        parcel.writeString(startDateQrcode)
        parcel.writeString(endDateQrcode)
    }

    /**
     * Zero means the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android's Parcelable machinery
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<QrCodeInfor> {
        override fun createFromParcel(parcel: Parcel): QrCodeInfor {
            return QrCodeInfor(parcel)
        }

        override fun newArray(size: Int): Array<QrCodeInfor?> {
            return arrayOfNulls(size)
        }
    }
}
