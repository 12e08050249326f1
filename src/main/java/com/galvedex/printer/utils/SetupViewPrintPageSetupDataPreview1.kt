package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

/**
 * Stores the logo text under the "decimalPointConfig" key; a null base64Logo becomes the literal
 * text "null".
 */
class SetupViewPrintPageSetupDataPreview1(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		linkHMapData["decimalPointConfig"] = ItemPreviewModel(
			"decimalPointConfig",
			"${it.base64Logo}"
		)
	}
}
