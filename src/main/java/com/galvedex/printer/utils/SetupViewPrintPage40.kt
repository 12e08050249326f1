package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class SetupViewPrintPage40(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : Function1<SetupViewConfig, Unit> {
    override fun invoke(it: SetupViewConfig) {
        // Clearing then re-adding dots re-groups totalPrice. Unlike "totalPrice", no label or
        // currency suffix is added.
        linkHMapData["totalPricePetro"] = ItemPreviewModel(
            "totalPricePetro",
            Utils.getAddDotMoney(Utils.getClearDotMoney(billModel.totalPrice)),it.font,it.textSize,it.alignText,it.checkbox
        )
    }
}
