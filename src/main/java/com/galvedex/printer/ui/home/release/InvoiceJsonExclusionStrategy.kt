/*
 * Tells Gson which invoice fields to drop, based on whether the chosen release model has an
 * adjustRatio.
 */
package com.galvedex.printer.ui.home.release

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.galvedex.printer.data.remote.model.releaseInvoice.SummarizeInfo

class InvoiceJsonExclusionStrategy(
    private val fragment: ReleaseFragment,
    private val position: Int,
) : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        // Re-read for every field, so position must index releaseModelV1s; with no ratio both
        // adjustment fields go from every class.
        if (fragment.releaseModelV1s[position].billInfors.adjustRatio.isNullOrEmpty()) {
            // Không giảm giá
            if (f.name == "adjustAmount20" || f.name == "adjustRatio") return true
            // SummarizeInfo keeps all fields here; with a ratio only its taxPercentage is dropped.
            if (f.declaringClass == SummarizeInfo::class.java) return when (f.name) {
                "taxPercentage" -> false

                else -> false
            }
        } else {
            // Giảm 20%
            if (f.declaringClass == SummarizeInfo::class.java) return when (f.name) {
                "taxPercentage" -> true

                else -> false
            }
        }
        return false
    }


    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
