package com.galvedex.printer.ui.dialog.bottom_sheet

import com.galvedex.printer.ui.home.release.ReleaseModelV1

/**
 * One row of BottomSheetPickerUIFragment. The release picker also carries the template the row
 * stands for; only that picker reads releaseModelV1.
 */
class BottomSheetModel(val name: String, private val data: ReleaseModelV1? = null) {
    val releaseModelV1: ReleaseModelV1 get() = data!!
}
