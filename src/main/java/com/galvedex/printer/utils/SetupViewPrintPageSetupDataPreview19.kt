package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview19(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
	private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// The template always produces a non-null string, so a missing code becomes "null".
		linkHMapData["CodeMerchandise"] = ItemPreviewModel(
			"CodeMerchandise",
			"${billModel.billDetails?.codeMerchandise}",
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}

}
