/*
 * Extends ReleaseFragment to return the list from mViewModel.getAllShowPrint.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.ShowPrint

suspend fun ReleaseFragment.loadShowPrint(): List<ShowPrint> {
    return mViewModel.getAllShowPrint()
}
