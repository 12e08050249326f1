/*
 * Handles a save-collection exception: shows it via the fragment's network error handler, logs it
 * with stack trace, then reports failure.
 */
package com.galvedex.printer.ui.home.release

import android.content.Context
import android.util.Log

class SaveErrorReporter(
    private val fragment: ReleaseFragment,
    private val context: Context,
    private val e: Exception,
    private val callBack: (Boolean) -> Unit,
) {
    fun run() {
        fragment.handleNetworkError(context, "Error: ${e.message}")
        Log.e("collectDataToSaveDb", "Error: ${e.message}", e)
        callBack.invoke(false)
    }
}
