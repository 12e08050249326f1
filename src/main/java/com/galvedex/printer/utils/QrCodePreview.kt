package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class QrCodePreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // Same "QrCode" key as QrCodeInputPreview; whichever runs later decides the entry's text.
        linkHMapData["QrCode"] = ItemPreviewModel(
            "QrCode",
            "",
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
