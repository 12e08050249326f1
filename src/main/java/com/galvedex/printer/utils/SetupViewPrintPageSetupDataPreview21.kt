package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview21(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
	private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// The name is read from billModel when invoke runs, and the entry uses the same key as the
		// shared-reference variant.
		linkHMapData["NameCustomer"] = ItemPreviewModel(
			"NameCustomer",
			"KH: ${billModel.customerInfos?.name}",
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}
}
