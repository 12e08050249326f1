/*
 * Holds invoice-level header values as an immutable data class. Every property is nullable, and
 * the last five default to null, so callers can pass only the first eight. The two secondary
 * constructors give fixed-arity shortcuts for those common cases.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class GeneralInvoiceInfo(
    val adjustmentType: String?,
    val currencyCode: String?,
    val cusGetInvoiceRight: Boolean?,
    val invoiceIssuedDate: Long?,
    val invoiceSeries: String?,
    val invoiceType: String?,
    val paymentStatus: Boolean?,
    val templateCode: String?,
    val transactionUuid: String?=null,
    val qrCodeInfo:QrcodeInfor?=null,
    val exchangeRate: String?=null,
    val validation: String?=null,
    val adjustAmount20:  String?=null,
) {
    /**
     * Sets the five trailing properties, transactionUuid through adjustAmount20, to null, the same
     * values the primary constructor's defaults give.
     */
    constructor(
        adjustmentType: String?,
        currencyCode: String?,
        cusGetInvoiceRight: Boolean?,
        invoiceIssuedDate: Long?,
        invoiceSeries: String?,
        invoiceType: String?,
        paymentStatus: Boolean?,
        templateCode: String?,
    ) : this(
        adjustmentType, currencyCode, cusGetInvoiceRight, invoiceIssuedDate, invoiceSeries, invoiceType,
        paymentStatus, templateCode, null, null, null, null, null
    )

    /**
     * Like the eight-argument form, but passes qrCodeInfo into the tenth slot, while
     * transactionUuid, exchangeRate, validation and adjustAmount20 stay null.
     */
    constructor(
        adjustmentType: String?,
        currencyCode: String?,
        cusGetInvoiceRight: Boolean?,
        invoiceIssuedDate: Long?,
        invoiceSeries: String?,
        invoiceType: String?,
        paymentStatus: Boolean?,
        templateCode: String?,
        qrCodeInfo: QrcodeInfor?,
    ) : this(
        adjustmentType, currencyCode, cusGetInvoiceRight, invoiceIssuedDate, invoiceSeries, invoiceType,
        paymentStatus, templateCode, null, qrCodeInfo, null, null, null
    )
}
