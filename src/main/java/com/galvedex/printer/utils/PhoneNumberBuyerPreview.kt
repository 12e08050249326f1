package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class PhoneNumberBuyerPreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel,
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // A fixed key means repeated invocations replace this entry instead of adding rows; a null
        // customerInfos shows "SĐT: null".
        linkHMapData["PHONE_NUMBER_BUYER"] = ItemPreviewModel(
            "PHONE_NUMBER_BUYER",
            "SĐT: ${billModel.customerInfos?.phoneNumber}",
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
