package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview10(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// The label is a fixed literal rather than a string resource, and only its styling comes
		// from the config.
		linkHMapData["CodeCQT"] = ItemPreviewModel(
			"CodeCQT",
			"Mã CQT:",
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}
}
