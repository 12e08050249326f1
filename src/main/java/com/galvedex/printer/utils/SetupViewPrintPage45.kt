package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import kotlin.jvm.internal.Ref

internal class SetupViewPrintPage45(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val stringValue: Ref.ObjectRef<String>
) : Function1<SetupViewConfig, Unit> {
    /**
     * Takes stringValue.element when invoked. It shares the "NotePrice" key with
     * SetupViewPrintPage47, so whichever runs later wins.
     */
    override fun invoke(it: SetupViewConfig) {
        linkHMapData["NotePrice"] = ItemPreviewModel("NotePrice", stringValue.element,it.font,it.textSize,it.alignText,it.checkbox)
    }
}
