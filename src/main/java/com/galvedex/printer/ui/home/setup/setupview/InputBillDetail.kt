package com.galvedex.printer.ui.home.setup.setupview

import kotlinx.coroutines.Deferred

suspend fun inputBillDetail(
    fragment: SetupViewFragment,
    inputCustomerInfor: Deferred<Long?>,
): Long? {
    val resultBillDetails = fragment.run {
        // Waits for the customer save so the detail's group holds its local id; no detail returns
        // null.
        mBillModel.billDetails?.group = inputCustomerInfor.await()
        val idBillDetailLocal: Long? =
            if (mBillModel.billDetails != null) {
                mViewModel.saveBillDetail(mBillModel.billDetails!!)
            } else {
                null
            }
        idBillDetailLocal
    }
    return resultBillDetails
}
