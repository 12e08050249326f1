package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview12(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
	private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// nameOfBill is passed as is, so the entry holds null when billDetails or the name is
		// missing.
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
