/*
 * Deletes the billInfors of the BillModel at pos in billModels through the activity's view model.
 */
package com.galvedex.printer.ui.home.bill_list

class DeleteBillInforTask(
    private val activity: BillListActivity,
    private val pos: Int
) {
    suspend operator fun invoke() =
        activity.mViewModel.deleteBillInfor((activity.billModels[pos] as BillModel).billInfors)
}
