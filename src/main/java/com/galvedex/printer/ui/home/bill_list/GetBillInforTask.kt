/*
 * Returns the view model's allBillInfor, read again on each invoke.
 */
package com.galvedex.printer.ui.home.bill_list

class GetBillInforTask(private val activity: BillListActivity) {

    operator fun invoke() = activity.mViewModel.allBillInfor

}
