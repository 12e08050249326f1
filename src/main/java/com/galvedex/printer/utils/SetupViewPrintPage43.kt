package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class SetupViewPrintPage43(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : Function1<SetupViewConfig, Unit> {
    override fun invoke(it: SetupViewConfig) {
        // Builds the full total line with a label and " VNĐ" suffix. The amount is re-grouped by
        // clearing then adding dots.
        linkHMapData["totalPrice"] = ItemPreviewModel(
            "totalPrice",
            ("TỔNG TIỀN: ${
                (Utils.getAddDotMoney(
                    Utils.getClearDotMoney(billModel.totalPrice)
                ))
            }"
                    + " VNĐ"),it.font,it.textSize,it.alignText,it.checkbox)
    }
}
