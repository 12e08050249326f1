package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class SetupViewPrintPage49(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val quantityPetro: String,
    private val billModel: BillModel
) : Function1<SetupViewConfig, Unit> {
    override fun invoke(it: SetupViewConfig) {
        linkHMapData["quantityPetro"] = ItemPreviewModel("quantityPetro",
            "Số lượng: ${Utils.getAddDotMoney(quantityPetro.toDouble().toString())} ${billModel.billDetails?.calcUnit}",it.font,it.textSize,it.alignText,it.checkbox)
    }
}
