package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class CodeMerchandisePreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // Reads billDetails, not customerInfos, at invoke time; a null billDetails or merchandise
        // gives "Mặt hàng: null".
        linkHMapData["CodeMerchandise"] = ItemPreviewModel(
            "CodeMerchandise",
            "Mặt hàng: ${billModel.billDetails?.merchandise}",
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
