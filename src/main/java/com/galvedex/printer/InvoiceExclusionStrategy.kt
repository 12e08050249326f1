/*
 * Gson exclusion strategy whose skipped fields depend on the invoice it was built with. Whether
 * billInfors.adjustRatio is null or empty decides which fields are left out of the serialized
 * output.
 */
package com.galvedex.printer

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.galvedex.printer.data.remote.model.releaseInvoice.SummarizeInfo
import com.galvedex.printer.ui.home.qrcodescan.InvoiceModel

class InvoiceExclusionStrategy(private val invoiceModel: InvoiceModel) : ExclusionStrategy {
    
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        if (invoiceModel.billInfors.adjustRatio.isNullOrEmpty()) {
            // Without an adjust ratio the adjust fields are dropped, taxPercentage is kept
            return f.name == "adjustAmount20" || f.name == "adjustRatio"
        } else {
            // When a ratio is present, taxPercentage is skipped only where SummarizeInfo declares
            // it; fields with that name in other classes still serialize.
            if (f.declaringClass == SummarizeInfo::class.java && f.name == "taxPercentage") {
                return true
            }
        }
        return false
    }
    
    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }
}
