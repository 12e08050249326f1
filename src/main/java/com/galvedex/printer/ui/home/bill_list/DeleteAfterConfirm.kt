/*
 * Removes a bill from the list only when every delete step returns 1. The add-info step also
 * passes on 1234. The steps are checked in a fixed order, and a later deferred is awaited only
 * after the earlier ones succeed, so any failure ends the chain silently.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.event.DeleteTicketEvent
import kotlinx.coroutines.Deferred
import org.greenrobot.eventbus.EventBus

class DeleteAfterConfirm(private val defDeleteCustomerInfor: Deferred<Int?>, private val defDeleteBillInfor: Deferred<Int>, private val mDefDeleteAddInfor: Int, private val defDeleteBillDetail: Deferred<Int>, private val defQrCodeInfor: Deferred<Int?>, private val activity: BillListActivity, private val pos: Int) {
  suspend operator fun invoke() {
    val mDefDeleteCustomerInfor = defDeleteCustomerInfor.await()
    if (mDefDeleteCustomerInfor != null && mDefDeleteCustomerInfor == 1) {
      val mDefDeleteBillInfor = defDeleteBillInfor.await()
      if (mDefDeleteBillInfor == 1) {
        // the add-info step counts as done for either result code
        if (mDefDeleteAddInfor == 1 || mDefDeleteAddInfor == 1234) {
          val mDefDeleteBillDetail = defDeleteBillDetail.await()
          if (mDefDeleteBillDetail == 1) {
            val mDefQrCodeInfor = defQrCodeInfor.await()
            if (mDefQrCodeInfor != null && mDefQrCodeInfor == 1) {
              // The event is built before removeAt because it reads the bill that removal takes
              // out of pos.
              EventBus.getDefault().post(
                DeleteTicketEvent(activity.billModels[pos] as BillModel))
              activity.billModels.removeAt(pos)
              activity.billAdapter?.notifyItemRemoved(pos)
              // Rebinds rows from pos onward so their positions match the shorter list.
              activity.billAdapter?.notifyItemRangeChanged(pos, activity.billModels.size)
            }
          }
        }
      }
    }
  }
}
