/*
 * Collects per-item save results on the main thread and, for each true result, reports whether any
 * item has been saved so far.
 */
package com.galvedex.printer.ui.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SaveResultCollector(
    private val activity: LoginActivity,
    private val callBack: (Boolean) -> Unit
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Main) {
            if (value) {
                callBack.invoke(activity.countItemSaved > 0)
            }
        }
    }
}
