/*
 * Deletes the add-info of the bill at pos through the view model, returning null when the bill has
 * none.
 */
package com.galvedex.printer.ui.home.bill_list

class DeleteAddInforAction(private val activity: BillListActivity, private val pos: Int) {
  suspend operator fun invoke(): Int? {
    return (activity.billModels[pos] as BillModel).addInfors?.let { it ->
      activity.mViewModel.deleteAddInfor(it).toInt()
    }
  }
}
