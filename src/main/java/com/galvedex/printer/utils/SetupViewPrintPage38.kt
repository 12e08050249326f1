package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

/**
 * Writes the "Price" entry. A repeat call replaces the value under the same key, and the
 * LinkedHashMap keeps that key's original position.
 */
internal class SetupViewPrintPage38(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : Function1<SetupViewConfig, Unit> {
    override fun invoke(it: SetupViewConfig) {
        // Without an adjust ratio the price comes from the bill detail, otherwise from the adjusted amount
        linkHMapData["Price"]= ItemPreviewModel(
            "Price",
            if(billModel.billInfors.adjustRatio.isNullOrEmpty()){
                // " VNĐ" is stripped before the dots are cleared, then dots are added back.
                val moneyPt =  Utils.getClearDotMoney(
                    billModel.billDetails?.totalMoneyAfterTax?.replace(" VNĐ", "")
                )
                Utils.getAddDotMoney(moneyPt)
            }else{
                (Utils.getAddDotMoney(billModel.valueAfterAdjustAmount20).replace(" VNĐ", ""))
            },it.font,it.textSize,it.alignText,it.checkbox)
    }
}
