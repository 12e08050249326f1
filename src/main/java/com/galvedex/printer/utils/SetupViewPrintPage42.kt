package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import kotlin.jvm.internal.Ref

internal class SetupViewPrintPage42(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val quantityPt: Ref.ObjectRef<String>
) : Function1<SetupViewConfig, Unit> {
    /**
     * Reads quantityPt.element at call time, so the latest value written into the shared Ref is
     * used.
     */
    override fun invoke(it: SetupViewConfig) {
        linkHMapData["quantity"] = ItemPreviewModel(
            "quantity",
            quantityPt.element,it.font,it.textSize,it.alignText,it.checkbox)
    }
}
