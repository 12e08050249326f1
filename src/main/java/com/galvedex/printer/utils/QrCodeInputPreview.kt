package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class QrCodeInputPreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // Overwrites any entry QrCodePreview stored under "QrCode", setting valueQrInputText as
        // content while keeping the earlier map position.
        linkHMapData["QrCode"] = ItemPreviewModel(
            "QrCode",
            billModel.valueQrInputText,
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
