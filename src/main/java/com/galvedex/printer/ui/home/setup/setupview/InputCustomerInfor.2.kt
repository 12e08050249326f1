package com.galvedex.printer.ui.home.setup.setupview

/**
 * Null when customerInfos is absent: nothing is written, and the caller lets null pass.
 */
internal suspend fun SetupViewFragment.inputCustomerInfor(): Int? =
    mBillModel.customerInfos?.let {
        mViewModel.updateCustomerInfor(
            setupViewCustomerInfor = it
        )
    }
