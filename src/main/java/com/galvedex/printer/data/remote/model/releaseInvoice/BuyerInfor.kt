/*
 * Holds buyer details and cleans every string property each time it is assigned. A null value, the
 * empty string and the literal "isnull" all become null, and the ID type also turns "0" into null.
 * Constructor arguments are not stored directly: the init block passes each one through the
 * matching property setter, so values given at construction follow the same rule as later writes.
 * buyerNotGetInvoice is an Int that is kept exactly as given. Because this is a plain class and
 * not a data class, it gets no generated equals, hashCode or toString.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

/**
 * The string parameters share names with the properties below but are not properties themselves.
 * Only buyerNotGetInvoice, declared with var, becomes a stored field directly. It has no default
 * value, so every caller must pass it.
 */
class BuyerInfor(
    buyerName: String? = null,
    buyerCode: String? = null,
    buyerBirthDay: String? = null,
    buyerAddressLine: String? = null,
    buyerLegalName: String? = null,
    buyerTaxCode: String? = null,
    buyerPostalCode: String? = null,
    buyerPhoneNumber: String? = null,
    buyerEmail: String? = null,
    buyerIdType: String? = null,
    buyerIdNo: String? = null,
    buyerBankName: String? = null,
    buyerBankAccount: String? = null,
    private var buyerNotGetInvoice: Int,
) {
    /**
     * Each setter compares by exact value, so only exact matches are cleared. A blank "  " or
     * "NULL" is kept as written.
     */
    var buyerName: String? = null
        set(buyerName) {
            field =
                if (buyerName == null || buyerName == "" || buyerName == "isnull")
                    null
                else
                    buyerName
        }
    var buyerCode: String? = null
        set(buyerCode) {
            field =
                if (buyerCode == null || buyerCode == "" || buyerCode == "isnull")
                    null
                else
                    buyerCode
        }
    var buyerBirthDay: String? = null
        set(buyerBirthDay) {
            field =
                if (buyerBirthDay == null || buyerBirthDay == "" || buyerBirthDay == "isnull")
                    null
                else
                    buyerBirthDay
        }
    var buyerAddressLine: String? = null
        set(buyerAddressLine) {
            field =
                if (buyerAddressLine == null || buyerAddressLine == "" || buyerAddressLine == "isnull")
                    null
                else
                    buyerAddressLine
        }
    var buyerLegalName: String? = null
        set(buyerLegalName) {
            field =
                if (buyerLegalName == null || buyerLegalName == "" || buyerLegalName == "isnull")
                    null
                else
                    buyerLegalName
        }
    var buyerTaxCode: String? = null
        set(buyerTaxCode) {
            field =
                if (buyerTaxCode == null || buyerTaxCode == "" || buyerTaxCode == "isnull")
                    null
                else
                    buyerTaxCode
        }
    var buyerPostalCode: String? = null
        set(buyerPostalCode) {
            field =
                if (buyerPostalCode == null || buyerPostalCode == "" || buyerPostalCode == "isnull")
                    null
                else
                    buyerPostalCode
        }
    var buyerPhoneNumber: String? = null
        set(buyerPhoneNumber) {
            field =
                if (buyerPhoneNumber == null || buyerPhoneNumber == "" || buyerPhoneNumber == "isnull")
                    null
                else
                    buyerPhoneNumber
        }
    var buyerEmail: String? = null
        set(buyerEmail) {
            field =
                if (buyerEmail == null || buyerEmail == "" || buyerEmail == "isnull")
                    null
                else
                    buyerEmail
        }
    var buyerIdType: String? = null
        set(buyerIdType) {
            // Only this setter also treats "0" as empty. Setting buyerIdType to "0" gives null
            // while "1" is kept, and "0" passed to any other field stays "0".
            field =
                if (buyerIdType == null || buyerIdType == "" || buyerIdType == "isnull" || buyerIdType == "0")
                    null
                else
                    buyerIdType
        }
    var buyerIdNo: String? = null
        set(buyerIdNo) {
            field =
                if (buyerIdNo == null || buyerIdNo == "" || buyerIdNo == "isnull")
                    null
                else
                    buyerIdNo
        }
    var buyerBankName: String? = null
        set(buyerBankName) {
            field =
                if (buyerBankName == null || buyerBankName == "" || buyerBankName == "isnull")
                    null
                else
                    buyerBankName
        }
    var buyerBankAccount: String? = null
        set(buyerBankAccount) {
            field =
                if (buyerBankAccount == null || buyerBankAccount == "" || buyerBankAccount == "isnull")
                    null
                else
                    buyerBankAccount
        }

    /**
     * This block must stay below the property declarations. Kotlin runs initializers and init
     * blocks in source order, so if it came first, the later "= null" initializers would run
     * afterwards and erase the values. For example, BuyerInfor(buyerName = "", buyerCode = "K1",
     * buyerNotGetInvoice = 0) leaves buyerName null and buyerCode "K1".
     */
    init {
        this.buyerName = buyerName
        this.buyerCode = buyerCode
        this.buyerBirthDay = buyerBirthDay
        this.buyerAddressLine = buyerAddressLine
        this.buyerLegalName = buyerLegalName
        this.buyerTaxCode = buyerTaxCode
        this.buyerPostalCode = buyerPostalCode
        this.buyerPhoneNumber = buyerPhoneNumber
        this.buyerEmail = buyerEmail
        this.buyerIdType = buyerIdType
        this.buyerIdNo = buyerIdNo
        this.buyerBankName = buyerBankName
        // Any new string property needs its own line here. Without it, the constructor argument is
        // silently ignored and the property stays null.
        this.buyerBankAccount = buyerBankAccount
    }
}
