/*
 * Holds a record's id, group user, group, custom fields and an update flag, and can be passed
 * between Android components as a Parcelable. The Parcel constructor reads back what writeToParcel
 * wrote, in the same order, and CREATOR is what Android calls to rebuild an instance.
 */
package com.galvedex.printer.data.local.db.model

import android.os.Parcel
import android.os.Parcelable
import com.galvedex.printer.data.remote.model.CustomField

data class AddInfor(
    var id: Long?,
    var groupUser: String?,
    var group: Long?,
    var customFields: ArrayList<CustomField>,
    var isUpdateAddInfor: Boolean = false
) :
    Parcelable {

    /**
     * Reads the id and group with readValue and a safe cast, so a null written by writeValue comes
     * back as null rather than failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        TODO("customFields")
    )

    /**
     * Builds a record with no id yet and the update flag cleared.
     */
    constructor(
        groupUser: String?,
        group: Long?,
        customFields: ArrayList<CustomField>
    ) : this(null, groupUser, group, customFields, false)

    // customFields and isUpdateAddInfor are not written to the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(groupUser)
        parcel.writeValue(group)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddInfor> {
        override fun createFromParcel(parcel: Parcel): AddInfor {
            return AddInfor(parcel)
        }

        override fun newArray(size: Int): Array<AddInfor?> {
            return arrayOfNulls(size)
        }
    }
}
