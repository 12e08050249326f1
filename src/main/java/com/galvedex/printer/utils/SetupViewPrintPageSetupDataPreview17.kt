package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview17(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
	private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// With no customerInfos or taxCode, the line prints as "MST: null" instead of being left
		// out.
		linkHMapData["TaxCodeCustomer"] = ItemPreviewModel(
			"TaxCodeCustomer",
			"MST: ${billModel.customerInfos?.taxCode}",
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}
}
