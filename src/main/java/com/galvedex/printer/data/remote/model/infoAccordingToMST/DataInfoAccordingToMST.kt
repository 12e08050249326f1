/*
 * Holds one returned record with tax code, name, unit name, address, phone number and customer
 * code, each of which may be null.
 */
package com.galvedex.printer.data.remote.model.infoAccordingToMST

class DataInfoAccordingToMST(
    val taxCode: String?,
    val name: String?,
    val unitName: String?,
    val address: String?,
    val phoneNumber: String?,
    val customerCode: String?
)
