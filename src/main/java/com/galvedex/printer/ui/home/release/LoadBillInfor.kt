/*
 * Extends ReleaseFragment to return the list from mViewModel.getAllBillInfor.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.BillInfor

suspend fun ReleaseFragment.loadBillInfor(): List<BillInfor> {
    return mViewModel.getAllBillInfor()
}
