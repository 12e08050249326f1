package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class SetupViewPrintPage4(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val addressText: String
) : Function1<SetupViewConfig, Unit> {
    override fun invoke(it: SetupViewConfig) {
        // Stores addressText unchanged. Font, size, alignment and checkbox come from the config.
        linkHMapData["AddressCompany"] = ItemPreviewModel("AddressCompany", addressText,it.font,it.textSize,it.alignText,it.checkbox)
    }
}
