package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class CalculateTicketPricePreview(private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>) :
    (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // Text comes from the config's unitPricePerBlock, not from a BillModel, so this class
        // needs only the map.
        linkHMapData["calculateTicketPrice"] = ItemPreviewModel(
            "calculateTicketPrice",
            it.unitPricePerBlock,
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
