package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview20(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
	private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// This uses the same key as the "Đơn vị:" variant. If both write to one map, the later
		// call decides the label.
		linkHMapData["legalNamePetro"] = ItemPreviewModel(
			"legalNamePetro",
			"ĐV: ${billModel.customerInfos?.legalName}",
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}
}
