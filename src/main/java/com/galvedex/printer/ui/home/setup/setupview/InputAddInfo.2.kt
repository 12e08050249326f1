package com.galvedex.printer.ui.home.setup.setupview

import com.galvedex.printer.data.local.db.model.AddInfor

/**
 * With no AddInfor, a default one is built from billInfors with an empty list, so a row is written
 * either way.
 */
internal suspend fun SetupViewFragment.inputAddInfo(): Int = if (mBillModel.addInfors == null) {
    mViewModel.updateAddInfor(
        addInfor = AddInfor(
            billRemote    = mBillModel.billInfors.group,
            billPosition  = mBillModel.billInfors.groupUser,
            printPosition = mBillModel.billInfors.group,
            addInfors     = arrayListOf()
        )
    )
} else mViewModel.updateAddInfor(addInfor = mBillModel.addInfors!!)
