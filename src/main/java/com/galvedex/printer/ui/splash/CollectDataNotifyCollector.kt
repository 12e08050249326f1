/*
 * Collects a Boolean flow and reports on the main dispatcher whether the activity saved any items.
 */
package com.galvedex.printer.ui.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CollectDataNotifyCollector(
    private val callBack: (Boolean) -> Unit,
    private val activity: SplashActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Main) {
            // False emissions are dropped, so the callback fires only for true.
            if (value) {
                // Zero saved items report false even though the flow signalled completion.
                callBack.invoke(activity.countItemSaved > 0)
            }
        }
    }

}
