/*
 * A suspending wrapper that, when invoked, returns the activity view model's allCustomerInfos
 * list.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.CustomerInfor

class DefCustomerInforLoader(
    private val activity: BillListActivity
) {
    suspend operator fun invoke(): List<CustomerInfor> {
        return activity.mViewModel.allCustomerInfos
    }
}
