package com.galvedex.printer.ui.home.setup.setupview

/**
 * Null when qrCodeInfor is absent: nothing is saved, and the caller lets null pass.
 */
internal suspend fun SetupViewFragment.inputQrCode(): Long? =
    mBillModel.qrCodeInfor?.let {
        mViewModel.saveQrCodeInfo(
            qrCodeInfor = it
        )
    }
