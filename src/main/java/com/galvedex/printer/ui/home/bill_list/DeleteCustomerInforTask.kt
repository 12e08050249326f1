/*
 * Deletes the customerInfos of the BillModel at pos through the view model and returns its Int
 * result, or returns null without calling it when customerInfos is null.
 */
package com.galvedex.printer.ui.home.bill_list

class DeleteCustomerInforTask(
    private val activity: BillListActivity,
    private val pos: Int
) {
    suspend operator fun invoke(): Int? {
        val customerInfors = (activity.billModels[pos] as BillModel).customerInfos ?: return null
        return activity.mViewModel.deleteCusInfor(customerInfors)
    }
}
