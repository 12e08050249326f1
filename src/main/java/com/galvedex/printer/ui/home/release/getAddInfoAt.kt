/*
 * Looks up a row's stored additional info by id, using 0 when the row has none.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.AddInfor

suspend fun ReleaseFragment.getAddInfoAt(position: Int): AddInfor? {
    return mViewModel.getAddInfoById(
        releaseModelV1s[position].addInfors?.id ?: 0
    )
}
