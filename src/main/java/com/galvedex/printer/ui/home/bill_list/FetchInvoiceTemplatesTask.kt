/*
 * Reports a template sync outcome to callBack: on error it first shows a sync-failed toast and
 * dismisses the activity's loading dialog, then passes false; otherwise it only passes true.
 */
package com.galvedex.printer.ui.home.bill_list

import android.content.Context
import android.widget.Toast

import com.galvedex.printer.R


class FetchInvoiceTemplatesTask(
    private val isError: Boolean,
    private val context: Context,
    private val activity: BillListActivity,
    private val callBack: (Boolean) -> Unit
) {
    operator fun invoke() {
        // isError is fixed at construction, so each instance reports a single outcome.
        if (isError) {
            Toast.makeText(context, activity.getString(R.string.dong_bo_that_bai), Toast.LENGTH_SHORT)
                .show()
            activity.loadingDialog.dismiss()
            callBack.invoke(false)
        } else {
            callBack.invoke(true)
        }
    }
}
