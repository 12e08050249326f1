package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class QrCodeShownPreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // A key separate from "QrCode" lets this entry and the input QR both appear; valueQrShown
        // is read at invoke time.
        linkHMapData["QrCodebanthehien"] = ItemPreviewModel(
            "QrCodebanthehien",
            billModel.valueQrShown,
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
