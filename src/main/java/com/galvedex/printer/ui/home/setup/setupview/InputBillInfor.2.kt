package com.galvedex.printer.ui.home.setup.setupview

internal suspend fun SetupViewFragment.inputBillInfor(idRemote: String): Int {
    // This changes the shared billInfors itself before saving, so the stored row carries idRemote.
    mBillModel.billInfors.idRemote = idRemote
    return mViewModel.updateBillInfor(
        setupViewItem = mBillModel.billInfors
    )
}
