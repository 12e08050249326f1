package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class AddressCustomerPreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel,
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // Reinvoking overwrites this entry in place, keeping its earlier LinkedHashMap position; a
        // null customerInfos or address shows "Địa chỉ: null".
        linkHMapData["AddressCustomer"] = ItemPreviewModel(
            "AddressCustomer",
            "Địa chỉ: ${billModel.customerInfos?.address}",
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
