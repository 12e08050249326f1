/*
 * Returns the view model's allBillDetail, read again on each invoke.
 */
package com.galvedex.printer.ui.home.bill_list

class GetBillDetailTask(private val activity: BillListActivity) {

    operator fun invoke() = activity.mViewModel.allBillDetail

}
