package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview18(
	private val originalTemplateCode: String,
	private val billModel: BillModel,
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>
) : (SetupViewConfig) -> Unit {
	/**
	 * checkTypeTicket2 runs on every invoke. For any other ticket type, a missing merchandise
	 * prints as the text "null".
	 */
	override fun invoke(
		it: SetupViewConfig
	) {
		// Ticket type 6 uses a fixed title instead of the bill's merchandise
		linkHMapData["Merchandise"] = ItemPreviewModel(
			"Merchandise",
			if (Utils.checkTypeTicket2(originalTemplateCode) == 6) "HOÁ ĐƠN XĂNG DẦU" else "${billModel.billDetails?.merchandise}",
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}
}
