package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import kotlin.jvm.internal.Ref

internal class NameCustomerPreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val value: Ref.ObjectRef<String?>
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // value.element is read at invoke time, so changes made to the Ref beforehand appear; null
        // prints "null".
        linkHMapData["NameCustomer"] = ItemPreviewModel(
            "NameCustomer",
            "Tên khách hàng: ${value.element}",
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
