/*
 * Holds a company's tax code, name, address and phone number, each of which may be null.
 */
package com.galvedex.printer.data.remote.model.infoAccordingToMST

class CompanyModel(
    val taxCode: String?,
    val name: String?,
    val address: String?,
    val phoneNumber: String?
)
