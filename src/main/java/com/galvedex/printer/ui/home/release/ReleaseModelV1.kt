/*
 * Bundles one bill's customer, bill, add-on, QR, detail and ticket-view records with ticket counts
 * and text amounts, plus mutable fields that are set after construction.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.remote.model.DecimalPointConfig

/**
 * Only constructor properties take part in the generated equals, hashCode, toString and copy, so
 * copy resets the fields declared in the body to their defaults.
 */
data class ReleaseModelV1(
    var customerInfos : CustomerInfor?,
    var billInfors : BillInfor,
    var addInfors : AddInfor?,
    var qrCodeInfor : QrCodeInfor?,
    var billDetails : BillDetail?,
    var setupViewTicket : SetupViewTicket?,
    var time: String,
    var existTicket: Int,
    var buyedTicket: Int,
    var typeTicket: String,
    var quantity: String?,
    var quantityPetro: String? = "",
    var totalPrice: String? = ""
){
    var priceTicket: String? = null

    /**
     * Starts false, and equality checks ignore it.
     */
    var status: Boolean = false

    var dropdown : Boolean = false

    var idShowPrint : Long? = null

    var decimalNumber : DecimalPointConfig? = null
}
