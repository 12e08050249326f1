/*
 * Returns the view model's allAddInfor, read again on each invoke.
 */
package com.galvedex.printer.ui.home.bill_list

class GetAddInforTask(private val activity: BillListActivity) {

    operator fun invoke() = activity.mViewModel.allAddInfor

}
