package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class TaxCodeCustomerPreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // A missing customerInfos renders as "MST: null"; reassigning an existing key keeps its
        // original slot in the LinkedHashMap order.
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
