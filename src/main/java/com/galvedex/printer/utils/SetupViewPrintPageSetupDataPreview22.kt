package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview22(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
	private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// This uses the same key as the "Địa chỉ:" variant. On a shared map, the later call
		// replaces the text but keeps the position.
		linkHMapData["AddressCustomer"] = ItemPreviewModel(
			"AddressCustomer",
			"ĐC: ${billModel.customerInfos?.address}",
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}
}
