package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class LegalNamePetroPreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // Style fields all come from the config argument; a null customerInfos or legalName prints
        // "Đơn vị: null".
        linkHMapData["legalNamePetro"] = ItemPreviewModel(
            "legalNamePetro",
            "Đơn vị: ${billModel.customerInfos?.legalName}",
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
