package com.galvedex.printer.utils

import android.content.Context
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewPrintPageSetupDataPreview11(
	private val linkHMapData: LinkedHashMap<String, ItemPreviewModel>,
	private val context: Context
) : (SetupViewConfig) -> Unit {
	override fun invoke(it: SetupViewConfig) {
		// The label comes from resources, so it follows the context's locale. Calling invoke again
		// replaces the entry without moving it in the map.
		linkHMapData["TurnBusTicket"] = ItemPreviewModel(
			"TurnBusTicket",
			context.getString(R.string.turn_bus_ticket),
			it.font,
			it.textSize,
			it.alignText,
			it.checkbox
		)
	}
}
