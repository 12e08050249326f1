package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class QrCodePaymentPreview(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
    override fun invoke(it: SetupViewConfig) {
        // Its own key lets this entry coexist with the "QrCode" and "QrCodebanthehien" entries;
        // content is valueQrPayment.
        linkHMapData["QrCodeThanhToan"] = ItemPreviewModel(
            "QrCodeThanhToan",
            billModel.valueQrPayment,
            it.font,
            it.textSize,
            it.alignText,
            it.checkbox
        )
    }
}
