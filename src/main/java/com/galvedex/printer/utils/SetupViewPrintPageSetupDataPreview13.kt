package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview13(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
	private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// nameOfBill is stored without interpolation, so a missing billDetails passes null rather
		// than the text "null".
		linkHMapData["NameOfBill"] = ItemPreviewModel(
			"NameOfBill",
			billModel.billDetails?.nameOfBill,
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}
}
