/*
 * Reports the outcome of a template fetch from a shared BooleanRef, read only when run is called,
 * so any holder of that ref can set it until then.
 */
package com.galvedex.printer.ui.home.release

import android.content.Context
import android.widget.Toast
import com.galvedex.printer.R
import kotlin.jvm.internal.Ref

class FetchTemplatesCompletion(
    private val isError: Ref.BooleanRef,
    private val context: Context,
    private val fragment: ReleaseFragment,
    private val callBack: (Boolean) -> Unit,
) {
    fun run() {
        if (isError.element) {
            Toast.makeText(
                context,
                fragment.getString(R.string.dong_bo_that_bai),
                Toast.LENGTH_SHORT
            ).show()
            // Only the failure path dismisses the loading dialog.
            fragment.loadingDialog.dismiss()
            callBack.invoke(false)
        } else {
            callBack.invoke(true)
        }
    }
}
