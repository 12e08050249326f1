/*
 * A mutable record of one printed ticket: its number, symbol, form, type, invoice number, amounts,
 * dates, status, and optional customer, unit, quantity, payment and print bitmap data. Amounts and
 * most dates are kept as strings, while the issue date is a Long. The secondary constructor builds
 * a record without an id and leaves id null.
 */
package com.galvedex.printer.data.local.db.model

/**
 * The id comes first and defaults to null, but no other parameter has a default, so callers must
 * still supply all of them, either named or in order.
 */
class TicketPrinted (
    var id: Long? = null,
    var groupUser: String,
    var group: Long,
    var numberTicket: String, // vé phát hành
    var symbolTicket: String, // ký tự vé
    var formTicket: String, // mẫu vé
    var typeTicket: String,
    var invoiceNo: String, // số hóa đơn
    var money: String, // số tiền trên biên lai
    var date: String,
    var dateCancel: String?,
    var invoiceIssuedDate: Long,
    var exitDay: String, // ngày ra
    var status: Int,
    var bitmapPrint: String?,
    var nameCustomer: String?,
    var nameUnit: String?,
    var totalPrice: String,
    var originalTemplateCode: String,
    var quantity: String?,
    var paymentStatus: String?,
    var billModel: String, // mẫu hóa đơn

    //giá trị sau khi điều chỉnh 20% đã được tính toán
    var valueAfterAdjustAmount20: String?
) {
    /**
     * Takes the primary parameters minus id, in the same order, and forwards them with id null. A
     * field added to the primary constructor must also be added here and in the forwarding call,
     * at the matching position.
     */
    constructor(
        groupUser: String,
        group: Long,
        numberTicket: String,
        symbolTicket: String,
        formTicket: String,
        typeTicket: String,
        invoiceNo: String,
        money: String,
        date: String,
        dateCancel: String?,
        invoiceIssuedDate: Long,
        exitDay: String,
        status: Int,
        bitmapPrint: String?,
        nameCustomer: String?,
        nameUnit: String?,
        totalPrice: String,
        originalTemplateCode: String,
        quantity: String?,
        paymentStatus: String?,
        billModel: String,
        valueAfterAdjustAmount20: String?
    ) : this(
        null, groupUser, group, numberTicket, symbolTicket, formTicket, typeTicket, invoiceNo, money, date,
        dateCancel, invoiceIssuedDate, exitDay, status, bitmapPrint, nameCustomer, nameUnit, totalPrice,
        originalTemplateCode, quantity, paymentStatus, billModel, valueAfterAdjustAmount20
    )
}
