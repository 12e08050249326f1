/*
 * Saves or updates the optional customer record held by the bill model, returning null when there
 * is none. The other insert functions await the id from the save as their group.
 */
package com.galvedex.printer.ui.home.setup.setupview

/**
 * input customerinfor to local first
 * return idlocal
 */
suspend fun inputCustomerInfor(fragment: SetupViewFragment): Long? {
    val resultCustomerInfor = fragment.run {
        if (mBillModel.customerInfos != null) {
            val idCustomerInForLocal: Long =
                mViewModel.saveCustomerInfor(mBillModel.customerInfos!!)
            idCustomerInForLocal
        } else {
            null
        }
    }
    return resultCustomerInfor
}

/**
 * Without this name, the extension and the top-level function, both taking only the fragment,
 * would compile to the same JVM signature.
 */
@JvmName("inputCustomerInforUpdate")
internal suspend fun SetupViewFragment.inputCustomerInfor(): Int? =
    mBillModel.customerInfos?.let {
        mViewModel.updateCustomerInfor(
            customerInfor = it
        )
    }
