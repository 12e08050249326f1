/*
 * Writes a saved bill's and customer's updated values back into one in-memory release item, then
 * refreshes that item's row. The item is picked by printFlow.position in releaseModelV1s, so the
 * position must be a valid index there. The quantity always takes the bill amount. For template
 * codes that checkTypeTicket maps to 5, the total price and petrol quantity are blanked, and both
 * the print and release buttons are greyed out and disabled. Custom fields with plate-like labels
 * are then emptied.
 */
package com.galvedex.printer.ui.home.release

import androidx.core.content.res.ResourcesCompat
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.utils.Utils

internal fun ReleaseFragment.updateReleaseItem(
    printFlow: PrintFlow,
    billInfoAfterUpdate: BillDetail,
    customerInfoAfterUpdate: CustomerInfor?
) {
    // Copied only when the item already has customerInfos and the stored record was found.
    if (customerInfoAfterUpdate != null) releaseModelV1s[printFlow.position].customerInfos?.run {
        name = customerInfoAfterUpdate.name
        legalName = customerInfoAfterUpdate.legalName
        taxCode = customerInfoAfterUpdate.taxCode
        address = customerInfoAfterUpdate.address
        phoneNumber = customerInfoAfterUpdate.phoneNumber
        buyerCode = customerInfoAfterUpdate.buyerCode
    }
    releaseModelV1s[printFlow.position].quantity = billInfoAfterUpdate.amount
    if (Utils.checkTypeTicket(
            releaseModelV1s[printFlow.position].billInfors.originalTemplateCode.toString()
        ) == 5
    ) {
        releaseModelV1s[printFlow.position].totalPrice = ""
        releaseModelV1s[printFlow.position].quantityPetro = ""
        viewDataBinding.btnPrint.background = ResourcesCompat.getDrawable(
            resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null
        )
        viewDataBinding.btnPrint.isEnabled = false
        viewDataBinding.btnRelease.background = ResourcesCompat.getDrawable(
            resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null
        )
        viewDataBinding.btnRelease.isEnabled = false
    }
    if (releaseModelV1s[printFlow.position].addInfors != null
    ) {
        // Clear custom fields that hold a vehicle plate number
        for (field in releaseModelV1s[printFlow.position].addInfors!!.customFields) {
            // The match ignores case but must cover the whole label, so a label such as "Plate
            // number" stays untouched.
            if (listOf(
                    "Biển số xe",
                    "Biển số",
                    "Xe",
                    "Biển",
                    "Number plate",
                    "License plate",
                    "Plate",
                    "Vehicle Plate",
                    "Car Plate"
                ).any { it.equals(field.keyLabel, ignoreCase = true) }
            ) {
                field.stringValue = ""
            }
        }
    }
    // If adapterRelease is null, the data still changes but the row is not redrawn.
    adapterRelease?.notifyItemChanged(printFlow.position)
}
