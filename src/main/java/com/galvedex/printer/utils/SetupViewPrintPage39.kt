package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class SetupViewPrintPage39(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : Function1<SetupViewConfig, Unit> {
    override fun invoke(it: SetupViewConfig) {
        // Writes the "Unit" entry. calcUnit is passed through as is, and is null when billDetails
        // is null.
        linkHMapData["Unit"]= ItemPreviewModel(
            "Unit",
            billModel.billDetails?.calcUnit,it.font,it.textSize,it.alignText,it.checkbox)
    }
}
