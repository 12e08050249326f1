package com.galvedex.printer.utils

import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import kotlin.jvm.internal.Ref

class SetupViewPrintPageSetupDataPreview15(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
	private val value: Ref.ObjectRef<String>
) : (SetupViewConfig) -> Unit {
	/**
	 * value.element is read each time invoke runs, so the latest string assigned to the shared
	 * reference is printed.
	 */
	override fun invoke(it: SetupViewConfig) {
		linkHMapData["NameCustomer"] = ItemPreviewModel(
			"NameCustomer",
			"Tên khách hàng: ${value.element}",
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}
}
