/*
 * Groups string constants that name preview fields, blocks and settings in one object. Each is a
 * const val, so its value is inlined into every caller at compile time. Changing a value therefore
 * needs those callers to be recompiled.
 */
package com.galvedex.printer.ui.home.preview

object ObjectPreview {
    const val QrCode = "QrCode"
    const val ImageLogo = "ImageLogo"
    const val LookupLink = "LookupLink"
    const val SecretNumber = "SecretNumber"
    const val CodeCQT = "CodeCQT"
    const val EstablishmentTime = "EstablishmentTime"
    const val ReleaseTime = "ReleaseTime"
    const val TurnBusTicket = "TurnBusTicket"
    const val NameOfBill = "NameOfBill"
    const val Decoration1 = "Decoration1"
    const val Decoration2 = "Decoration2"
    const val NameCompany = "NameCompany"
    const val AddressCompany = "AddressCompany"
    const val TaxCode = "TaxCode"
    const val CompanyPhoneNumber = "CompanyPhoneNumber"
    const val ComboTypeBill = "ComboTypeBill"      // danh sach bill
    const val NameCustomer = "NameCustomer"
    const val AddressCustomer = "AddressCustomer"
    const val TaxCodeCustomer = "TaxCodeCustomer"
    const val ComboPriceBill = "ComboPriceBill"     // danh sach % thue
    const val CodeMerchandise = "CodeMerchandise"
    const val Merchandise = "Merchandise"
    const val Unit = "Unit"
    const val UnitPrice = "UnitPrice"
    const val Price = "Price"
    const val QrCodeThanhToan = "QrCodeThanhToan"
    const val DatePrintBill = "DatePrintBill"

    /**
     * The constants in this group use lower-case names, and their values do not always equal their
     * names. For example, buyerCode holds "BUYER_CODE" and phoneNumberBuyer holds
     * "PHONE_NUMBER_BUYER".
     */
    const val buyerCode = "BUYER_CODE"
    const val phoneNumberBuyer = "PHONE_NUMBER_BUYER"
    const val quantity = "quantity"
    const val totalPrice = "totalPrice"
    const val calculateTicketPrice = "calculateTicketPrice"
    const val decimalPointConfig = "decimalPointConfig"
    const val quantityPetro = "quantityPetro"
    const val totalPricePetro = "totalPricePetro"


    const val NotePrice = "NotePrice"
    const val TextPrice = "TextPrice"

    // ----------- Khoi thong tin hoa don
    const val BlockBillInfo = "BlockBillInfo"
    const val AddInformation = "AddInformation"
    /**
     * The value of this constant differs from its name in both case and form, so comparisons
     * should go through the constant rather than a typed literal.
     */
    const val QR_CODE_BAN_THE_HIEN = "QrCodebanthehien"

    /**
     * These Block-prefixed keys sit alongside BlockBillInfo above, and each value equals its name.
     */
    const val BlockOtherInformationData = "BlockOtherInformationData"
    const val BlockInfoUser = "BlockInfoUser"
    const val BlockBillDetail = "BlockBillDetail"
    const val BlockAddInfo = "BlockAddInfo"
    const val VND = "VND"

    /**
     * These two constants again differ in style: legalNamePetro starts lower-case while Supplier
     * starts upper-case, and each value matches its name exactly.
     */
    const val legalNamePetro = "legalNamePetro"
    const val Supplier = "Supplier"
}
