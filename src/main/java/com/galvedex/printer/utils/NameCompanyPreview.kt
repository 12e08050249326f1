package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class NameCompanyPreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // No label prefix here; the template turns a null nameCompany into the text "null" rather
        // than an empty line.
        linkHMapData["NameCompany"] = ItemPreviewModel(
            "NameCompany",
            "${billModel.billInfors.nameCompany}",
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
