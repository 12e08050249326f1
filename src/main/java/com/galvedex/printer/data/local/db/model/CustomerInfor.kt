/*
 * Room entity for one stored customer record. Every column is nullable and mutable. Room reads and
 * writes rows through the primary constructor. The @Ignore secondary constructor lets callers pass
 * form values in their own order, and it maps each one onto the matching primary parameter.
 */
package com.galvedex.printer.data.local.db.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "customerinfor")
data class CustomerInfor(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    var groupUser: String?,
    var buyNotReciver: Boolean?,
    var name: String?,
    var legalName: String?,
    var address: String?,
    var taxCode: String?,
    var buyerCode: String?,
    var buyerBirthDay: String?,
    var phoneNumber: String?,
    var email: String?,
    var typePaper: String?,
    var idNo: String?,
    var bankName: String?,
    var bankAccount: String?,
    var contractNo: String?
) {
    var postalCode: String? = null

    /**
     * The id is null, so Room assigns one on insert. custormerCode is the tax code and
     * custormerIDPersion the ID paper type.
     */
    @Ignore
    constructor(
        userName: String?,
        type_print: Boolean?,
        custormerName: String?,
        custormerBirth: String?,
        customercode: String?,
        custormerAddress: String?,
        custormerLegalName: String?,
        custormerCode: String?,
        custormerContractNo: String?,
        custormerPhoneNumber: String?,
        custormerEmail: String?,
        custormerIDPersion: String?,
        custormerIDNumber: String?,
        custormerBankName: String?,
        custormerBankAccount: String?
    ) : this(
        null, userName, type_print, custormerName, custormerLegalName, custormerAddress,
        custormerCode, customercode, custormerBirth, custormerPhoneNumber, custormerEmail,
        custormerIDPersion, custormerIDNumber, custormerBankName, custormerBankAccount,
        custormerContractNo
    )
}
