/*
 * Saves or updates the bill's additional-info record. When the bill model has none, a new AddInfor
 * is built from the bill info's groupUser and group with an empty custom-field list.
 */
package com.galvedex.printer.ui.home.setup.setupview

import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.remote.model.CustomField
import kotlinx.coroutines.Deferred
import java.util.ArrayList

suspend fun SetupViewFragment.inputAddInfo(inputCustomerInfor:Deferred<Long?>):Long{
    return if (mBillModel.addInfors==null) {
        val addInfor = AddInfor(
            mBillModel.billInfors.groupUser,
            mBillModel.billInfors.group,
            ArrayList<CustomField>()
        )
        mViewModel.saveAddInfor(addInfor)
    }else{
        // Only an existing record waits for the customer-info insert and takes its returned id,
        // possibly null, as group.
        mBillModel.addInfors!!.group = inputCustomerInfor.await()
        mViewModel.saveAddInfor(mBillModel.addInfors!!)
    }
}

/**
 * Update counterpart returning the view model's Int result, with the same fallback record but
 * leaving group untouched.
 */
internal suspend fun SetupViewFragment.inputAddInfo(): Int = if (mBillModel.addInfors == null) {
    mViewModel.updateAddInfor(
        addInfor = AddInfor(
            mBillModel.billInfors.groupUser,
            mBillModel.billInfors.group,
            arrayListOf()
        )
    )
} else mViewModel.updateAddInfor(addInfor = mBillModel.addInfors!!)
