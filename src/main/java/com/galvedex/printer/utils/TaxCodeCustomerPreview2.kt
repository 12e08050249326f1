package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class TaxCodeCustomerPreview2(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // Shares the "TaxCodeCustomer" key with TaxCodeCustomerPreview, so whichever runs last
        // sets the content; the slot stays where first inserted.
        linkHMapData["TaxCodeCustomer"] = ItemPreviewModel(
            "TaxCodeCustomer",
            "MST: ${billModel.customerInfos?.taxCode}",
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
