/*
 * Returns the same mViewModel.getAllShowPrint result that loadShowPrint returns.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.ShowPrint

suspend fun ReleaseFragment.loadShowPrintDeferred(): List<ShowPrint> {
    return mViewModel.getAllShowPrint()
}
