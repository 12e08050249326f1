package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class BuyerCodePreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel,
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // Bill values are read when invoked, not when constructed; with no customerInfos the line
        // prints "MKH: null".
        linkHMapData["BUYER_CODE"] = ItemPreviewModel(
            "BUYER_CODE",
            "MKH: ${billModel.customerInfos?.buyerCode}",
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
