/*
 * Saves or rewrites the fragment's bill info locally. Both paths first tag it with the remote
 * ticket id. The insert path also awaits the customer's local id as its group and returns the new
 * local id.
 */
package com.galvedex.printer.ui.home.setup.setupview

import kotlinx.coroutines.Deferred

suspend fun inputBillInfor(
    fragment: SetupViewFragment,
    inputCustomerInfor: Deferred<Long?>,
    idRemote: String
): Long {
    val resultBillInfor = fragment.run {
        // billInfors is non-null here, so this path always writes a row.
        mBillModel.billInfors.group = inputCustomerInfor.await()
        mBillModel.billInfors.idRemote = idRemote
        val idBillInfoLocal: Long =
            mViewModel.saveBillInfor(mBillModel.billInfors)
        idBillInfoLocal
    }
    return resultBillInfor
}

/**
 * idRemote is written onto the shared model before updating, so the model keeps it after this
 * returns.
 */
internal suspend fun SetupViewFragment.inputBillInfor(idRemote: String): Int {
    mBillModel.billInfors.idRemote = idRemote
    return mViewModel.updateBillInfor(
        billInfor = mBillModel.billInfors
    )
}
