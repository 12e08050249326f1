package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class SetupViewPrintPage41(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>
) : Function1<SetupViewConfig, Unit> {
    override fun invoke(it: SetupViewConfig) {
        // The value is a fixed currency label. Only its style comes from the config.
        linkHMapData["VND"]=  ItemPreviewModel("VND", "VND",it.font,it.textSize,it.alignText,it.checkbox)
    }
}
