/*
 * Reports a failed sync with a long toast, then passes false to the caller's callback.
 */
package com.galvedex.printer.ui.home.release

import android.widget.Toast
import com.galvedex.printer.R

class ReloadFailureTask(
    private val fragment: ReleaseFragment,
    private val callBack: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        Toast.makeText(fragment.requireContext(),
            fragment.getString(R.string.dong_bo_that_bai), Toast.LENGTH_LONG).show()
        callBack(false)
    }
}
