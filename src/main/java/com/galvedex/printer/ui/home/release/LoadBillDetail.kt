/*
 * Extends ReleaseFragment to return the list from mViewModel.getAllBillDetail.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.BillDetail

suspend fun ReleaseFragment.loadBillDetail(): List<BillDetail> {
    return mViewModel.getAllBillDetail()
}
