package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview2(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// The logo is stored as its base64 text; a null value becomes the string "null".
		linkHMapData["ImageLogo"] = ItemPreviewModel(
			"ImageLogo",
			"${it.base64Logo}"
		)
	}
}
