package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class SetupViewPrintPage48(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : Function1<SetupViewConfig, Unit> {
    override fun invoke(it: SetupViewConfig) {
        // Unlike the price entries, totalMoneyAfterTax is not re-grouped through Utils. A null
        // billDetails renders both placeholders as "null".
        linkHMapData["UnitPrice"] = ItemPreviewModel(
            "UnitPrice",
            "Đơn giá: ${
                (billModel.billDetails?.totalMoneyAfterTax?.replace(" VNĐ", ""))
            } VNĐ/${billModel.billDetails?.calcUnit}",it.font,it.textSize,it.alignText,it.checkbox)
    }
}
