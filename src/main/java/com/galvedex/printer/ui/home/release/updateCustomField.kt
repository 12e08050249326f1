/*
 * Sets the string value of the first custom field whose keyTag equals key in the row's additional
 * info; later matches stay as they are, and a missing key changes nothing.
 */
package com.galvedex.printer.ui.home.release

fun ReleaseFragment.updateCustomField(position: Int, key: String, value: String) {
        // Update specific custom infor item by keyTag

        val updateAddInfor =
            releaseModelV1s[position].addInfors!!.customFields
        for (i in updateAddInfor.indices) {
            if (updateAddInfor[i].keyTag.equals(key)) {
                val customList = releaseModelV1s[position].addInfors!!.customFields
                customList[i].stringValue = value
                break
            }
        }

}
