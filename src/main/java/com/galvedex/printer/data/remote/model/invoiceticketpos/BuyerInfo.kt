package com.galvedex.printer.data.remote.model.invoiceticketpos

/**
 * As a data class, equality and copy cover all fourteen fields. Each field is nullable and can be
 * left empty on its own, and the birth day is a plain string with no enforced format.
 */
data class BuyerInfo(
    val buyerName: String?, //Họ và tên người mua hàng
    val buyerCode: String?,
    val buyerAddressLine: String?, //Địa chỉ người mua hàng
    val buyerLegalName: String?, //Tên công ty
    val buyerTaxCode: String?, //Mã số thuế
    val buyerContractNo: String?,
    val buyerPhoneNumber: String?,
    val buyerEmail: String?,
    val buyerIdType: String?,
    val buyerIdNo: String?,
    val buyerBankName: String?,
    val buyerBankCode: String?,
    val buyerBankAccount: String?,
    val buyerBirthDay: String?,
)
