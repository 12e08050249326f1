/*
 * Gathers the database records for one bill together with optional display, QR and tax settings so
 * the bill list can pass them around as a single object. The primary constructor takes everything,
 * and every parameter after the sixth has a default. The secondary constructors cover common
 * combinations of stored records and leave the remaining fields at those defaults. Every field is
 * a mutable var, so a BillModel can be filled in after it is built.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj

import java.util.ArrayList

/**
 * Only billInfors is non-null. The Boolean flags are nullable but start as false, so an unset flag
 * reads false rather than null.
 */
class BillModel(
    var customerInfos: CustomerInfor?,
    var billInfors: BillInfor,
    var addInfors: AddInfor?,
    var qrCodeInfor: QrCodeInfor?,
    var billDetails: BillDetail?,
    var listSetupView : ArrayList<InvoiceTicketDynamicObj>?,
    var quantityPetro : String? = null,
    var totalPrice : String? = null,
    var isUpdate : Boolean? = false,
    var setupView : SetupViewTicket? = null,
    var valueQrInputText : String? =null,
    var valueQrPayment : String? =null,
    var valueQrShown : String? =null,
    var createQrCodePayment : Boolean? = false,
    var createQrShown : Boolean? = false,
    var taxPolicy : String? =null,
    var nameOfBill : String? =null,
    var valueAfterAdjustAmount20: String? = null
) {
    /**
     * Requires non-null customer, QR and detail records, passes null for addInfors and leaves
     * every field after listSetupView at its default.
     */
    constructor(
        customerInfos: CustomerInfor,
        billInfors: BillInfor,
        qrCodeInfor: QrCodeInfor,
        billDetails: BillDetail,
        listSetupView : ArrayList<InvoiceTicketDynamicObj>?
    ) : this(customerInfos, billInfors, null, qrCodeInfor, billDetails,listSetupView)

    /**
     * The trailing comma is allowed in Kotlin parameter lists. listSetupView is passed as null, so
     * this form carries no setup view list.
     */
    constructor(
        customerInfos: CustomerInfor,
        billInfors: BillInfor,
        addInfors: AddInfor?,
        qrCodeInfor: QrCodeInfor,
        billDetails: BillDetail,
    ) : this(customerInfos, billInfors, addInfors, qrCodeInfor, billDetails,null)

    /**
     * Like the first secondary constructor, this sets addInfors to null and requires non-null
     * customer, QR and detail records.
     */
    constructor(
        customerInfos: CustomerInfor,
        billInfors: BillInfor,
        qrCodeInfor: QrCodeInfor,
        billDetails: BillDetail,
        listSetupView : ArrayList<InvoiceTicketDynamicObj>?,
        valueQrInputText: String?
    ) : this(customerInfos, billInfors, null, qrCodeInfor, billDetails, listSetupView, valueQrInputText)
}
