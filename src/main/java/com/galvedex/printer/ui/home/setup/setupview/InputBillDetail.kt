/*
 * Writes the fragment's optional bill detail to local storage, returning null when none is held.
 * The insert path first waits for the customer's local id and sets it as the detail's group. The
 * update path rewrites the existing detail.
 */
package com.galvedex.printer.ui.home.setup.setupview

import kotlinx.coroutines.Deferred

suspend fun inputBillDetail(
    fragment: SetupViewFragment,
    inputCustomerInfor: Deferred<Long?>,
): Long? {
    val resultBillDetails = fragment.run {
        // If billDetails is null, this safe-call assignment is skipped.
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

/**
 * Returns the updater's Int result, or null with nothing written when there is no detail.
 */
internal suspend fun SetupViewFragment.inputBillDetail(): Int? =
    mBillModel.billDetails?.let {
        mViewModel.updateBillDetail(
            billDetail = it
        )
    }
