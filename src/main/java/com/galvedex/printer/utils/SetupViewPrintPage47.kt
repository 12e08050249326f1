package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class SetupViewPrintPage47(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>
) : Function1<SetupViewConfig, Unit> {
    /**
     * Fixed note text. It writes the same "NotePrice" key as SetupViewPrintPage45, replacing that
     * entry if run after it.
     */
    override fun invoke(it: SetupViewConfig) {
        linkHMapData["NotePrice"] = ItemPreviewModel(
            "NotePrice",
            "(Giá trên đã bao gồm thuế GTGT)",it.font,it.textSize,it.alignText,it.checkbox)
    }
}
