/*
 * Synchronously looks up an invoice by transaction UUID under the user's validated tax code,
 * returning the response body or null.
 */
package com.galvedex.printer

import android.content.Context
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.releaseInvoice.SearchInvoiceByTransactionUuid
import com.galvedex.printer.utils.Utils

fun getCodeOfTax(context: Context, userName: String?, transactionUuid: String): SearchInvoiceByTransactionUuid? {
    // execute() blocks the calling thread, and userName must be non-null or the !! throws.
    val callCodeOfTax = BaseApiHelper.getOnApiRequest(context).searchInvoiceByTransactionUuid(
        Utils.validateTaxCode(userName!!),
        transactionUuid
    ).execute()
    
    return if (callCodeOfTax.isSuccessful) {
        callCodeOfTax.body()
    } else {
        // Failure is reported through the shared error message, not an exception.
        PrintInvoice.errorMessage = context.getString(R.string.not_code_of_tax)
        null
    }
}
