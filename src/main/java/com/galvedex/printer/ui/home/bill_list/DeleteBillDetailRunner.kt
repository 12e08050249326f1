/*
 * A suspending call that runs the view model's deleteBillDetail and returns its Int.
 */
package com.galvedex.printer.ui.home.bill_list

class DeleteBillDetailRunner(
    private val activity: BillListActivity
) {
    suspend operator fun invoke(): Int {
        return activity.mViewModel.deleteBillDetail()
    }
}
