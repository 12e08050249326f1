package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

internal class SetupViewPrintPage44(
    private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
    private val billModel: BillModel
) : Function1<SetupViewConfig, Unit> {
    /**
     * Both branches append " VNĐ/" and calcUnit, so a null billDetails prints "null" as the unit.
     * The adjusted branch strips the suffix after clearing dots, the other before.
     */
    override fun invoke(it: SetupViewConfig) {
        // Without an adjust ratio the price comes from the bill detail, otherwise from the adjusted amount
        linkHMapData["ComboPriceBill"]= ItemPreviewModel(
            "ComboPriceBill",
            if(billModel.billInfors.adjustRatio.isNullOrEmpty()){
                "Giá: " + Utils.getAddDotMoney(
                    Utils.getClearDotMoney(
                        billModel.billDetails?.totalMoneyAfterTax?.replace(" VNĐ", "")
                    )
                ) + " VNĐ/${billModel.billDetails?.calcUnit}"
            }else{
                "Giá: ${
                    (Utils.getAddDotMoney(
                        Utils.getClearDotMoney(
                            billModel.valueAfterAdjustAmount20
                        ).replace(" VNĐ", "")
                    ))
                } VNĐ/${billModel.billDetails?.calcUnit}"
            },it.font,it.textSize,it.alignText,it.checkbox)
    }
}
