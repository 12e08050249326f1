/*
 * Reacts to a sync result. On success it clears the pending invoice list, resets the saved
 * counter, reloads from local storage and shows a toast. On failure it dismisses the loading
 * dialog and shows a toast.
 */
package com.galvedex.printer.ui.home.bill_list

import android.widget.Toast

import com.galvedex.printer.R

class SyncResultHandler(
    private val activity: BillListActivity
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.listDataInvoiceTicketPos.clear()
            activity.countItemSaved = 0
            activity.getDataFromLocal(true)
            val dongBoThanhCong = activity.getString(R.string.dong_bo_thanh_cong)
            Toast.makeText(activity, dongBoThanhCong, Toast.LENGTH_SHORT).show()
        } else {
            // Only this branch dismisses the loading dialog within this method.
            activity.loadingDialog.dismiss()
            val dongBoThatBai = activity.getString(R.string.dong_bo_that_bai)
            Toast.makeText(activity, dongBoThatBai, Toast.LENGTH_SHORT).show()
        }
    }
}
