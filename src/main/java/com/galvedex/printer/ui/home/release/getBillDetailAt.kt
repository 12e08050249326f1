/*
 * Looks up a row's stored bill detail by id, using 0 when the row has no billDetails or id.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.BillDetail

suspend fun ReleaseFragment.getBillDetailAt(position: Int): BillDetail? {
    return mViewModel.getBillDetailById(
        releaseModelV1s[position].billDetails?.id ?: 0
    )
}
