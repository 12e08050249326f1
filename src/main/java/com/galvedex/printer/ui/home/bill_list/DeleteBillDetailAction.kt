/*
 * Deletes the bill's details through the view model; a bill without details yields 0 rather than
 * null.
 */
package com.galvedex.printer.ui.home.bill_list

class DeleteBillDetailAction(private val activity: BillListActivity, private val pos: Int) {
  suspend operator fun invoke(): Int {
    return (activity.billModels[pos] as BillModel).billDetails?.let { it ->
      activity.mViewModel.deleteBillDetail(it).toInt()
    } ?: 0
  }
}
