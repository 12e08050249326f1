/*
 * Mutable holder for one settings row: an optional icon, its text, an Int type and a flag for the
 * last item.
 */
package com.galvedex.printer.ui.home.settting

import android.graphics.drawable.Drawable

class SettingModel(var icon: Drawable?, var content: String, var type: Int, var isLastItem: Boolean) {
}
