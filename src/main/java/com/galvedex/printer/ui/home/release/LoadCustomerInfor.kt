/*
 * Extends ReleaseFragment to return the list from mViewModel.getAllCustomerInfos.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.CustomerInfor

suspend fun ReleaseFragment.loadCustomerInfor(): List<CustomerInfor> {
    return mViewModel.getAllCustomerInfos()
}
