package com.galvedex.printer.ui.home.setup.setupview

/**
 * Null when billDetails is absent: nothing is written, and the caller lets null pass.
 */
internal suspend fun SetupViewFragment.inputBillDetail(): Int? =
    mBillModel.billDetails?.let {
        mViewModel.updateBillDetail(
            setupViewBillDetails = it
        )
    }
