package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class AddInformationPreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val cus: CustomField,
    private val textPrint: String
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // Keyed by keyTag, so each custom field gets its own entry; fields sharing a keyTag
        // overwrite one another, and a null keyTag becomes the key "null".
        linkHMapData["${cus.keyTag}"] = ItemPreviewModel(
            "AddInformation",
            cus.keyTag,
            textPrint,
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
