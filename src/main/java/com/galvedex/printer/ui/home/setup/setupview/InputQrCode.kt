/*
 * Stores the optional QR code info from the bill model locally, or rewrites it when updating. The
 * insert path waits for the customer's local id and sets it as the group before saving. It returns
 * null when there is no QR info.
 */
package com.galvedex.printer.ui.home.setup.setupview

import kotlinx.coroutines.Deferred

suspend fun inputQrCode(
    fragment: SetupViewFragment,
    inputCustomerInfor: Deferred<Long?>,
): Long? {
    val resultQrCode = fragment.run {
        // When qrCodeInfor is null, this assignment is skipped.
        mBillModel.qrCodeInfor?.group = inputCustomerInfor.await()
        // The check is repeated because the safe-call assignment above does not narrow the type.
        if (mBillModel.qrCodeInfor != null) {
            val idQrCodeLocal: Long =
                mViewModel.saveQrCodeInfo(mBillModel.qrCodeInfor!!)
            idQrCodeLocal
        } else {
            null
        }
    }
    return resultQrCode
}

/**
 * Null when qrCodeInfor is absent: nothing is written, and the caller lets null pass.
 */
internal suspend fun SetupViewFragment.inputQrCode(): Int? =
    mBillModel.qrCodeInfor?.let {
        mViewModel.updateQrCodeInfor(
            qrCodeInfor = it
        )
    }
