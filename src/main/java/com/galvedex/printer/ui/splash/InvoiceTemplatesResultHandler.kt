/*
 * Reports the invoice-template sync outcome to a callback, reading a shared boolean flag that
 * other code sets.
 */
package com.galvedex.printer.ui.splash

import android.content.Context
import android.widget.Toast
import com.galvedex.printer.R
import kotlin.jvm.internal.Ref

fun onInvoiceTemplatesResult(
    isError: Ref.BooleanRef,
    context: Context,
    activity: SplashActivity,
    callBack: (Boolean) -> Unit
) {
    // On error, a failure toast is shown and the loading dialog is dismissed before
    // callBack(false), so the dialog is already closed when the caller reacts.
    if (isError.element) {
        Toast.makeText(
            context,
            activity.getString(R.string.dong_bo_that_bai),
            Toast.LENGTH_SHORT
        ).show()
        activity.loadingDialog.dismiss()
        callBack(false)
    } else {
        callBack(true)
    }
}
