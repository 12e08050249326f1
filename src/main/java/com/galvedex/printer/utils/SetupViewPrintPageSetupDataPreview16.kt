package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview16(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
	private val billModel: BillModel
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// An existing "AddressCustomer" entry is overwritten in place, because LinkedHashMap keeps
		// the original insertion position.
		linkHMapData["AddressCustomer"] = ItemPreviewModel(
			"AddressCustomer",
			"Địa chỉ: ${billModel.customerInfos?.address}",
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}
}
