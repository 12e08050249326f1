package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class SetupViewPrintPage46(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val valueTextPrice: String
) : Function1<SetupViewConfig, Unit> {
    /**
     * Stores valueTextPrice unchanged under "TextPrice". Only the style values come from the
     * config.
     */
    override fun invoke(it: SetupViewConfig) {
        linkHMapData["TextPrice"] = ItemPreviewModel("TextPrice", valueTextPrice,it.font,it.textSize,it.alignText,it.checkbox)
    }
}
