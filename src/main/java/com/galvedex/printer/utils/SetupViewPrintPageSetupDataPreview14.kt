package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview14(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
	private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// Interpolation turns a missing customerInfos or legalName into the text "null" after the
		// label.
		linkHMapData["legalNamePetro"] = ItemPreviewModel(
			"legalNamePetro",
			"Đơn vị: ${billModel.customerInfos?.legalName}",
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}
}
