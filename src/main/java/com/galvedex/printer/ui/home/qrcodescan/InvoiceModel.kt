/*
 * Groups the database records that make up one invoice into a single mutable value, so they can be
 * passed around together.
 */
package com.galvedex.printer.ui.home.qrcodescan

import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket

/**
 * Only billInfors must be present. The other five may be null. Data-class equality and hashCode
 * cover all six vars, so reassigning any of them changes the hash.
 */
data class InvoiceModel(
    var customerInfos  : CustomerInfor?,
    var billInfors : BillInfor,
    var addInfors : AddInfor?,
    var qrCodeInfor : QrCodeInfor?,
    var billDetails : BillDetail?,
    var setupViewTicket: SetupViewTicket?
)
