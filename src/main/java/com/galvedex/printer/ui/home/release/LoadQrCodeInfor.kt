/*
 * Extends ReleaseFragment to return the list from mViewModel.getQrCodeWithUser.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.QrCodeInfor

suspend fun ReleaseFragment.loadQrCodeInfor(): List<QrCodeInfor> {
    return mViewModel.getQrCodeWithUser()
}
