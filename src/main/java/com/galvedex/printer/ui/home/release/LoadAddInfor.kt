/*
 * Extends ReleaseFragment to return the list from mViewModel.getAllAddInfor.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.AddInfor

suspend fun ReleaseFragment.loadAddInfor(): List<AddInfor> {
    return mViewModel.getAllAddInfor()
}
