/*
 * On a save failure, ignores the error and collector and reports, on the main thread, whether any
 * items were saved before it.
 */
package com.galvedex.printer.ui.home.release

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SaveErrorHandler(
    private val callBack: (Boolean) -> Unit,
    private val fragment: ReleaseFragment,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable?) =
        withContext(Dispatchers.Main) {
            SaveCountCallback(callBack, fragment).run()
        }
}
