/*
 * Collects save results on the main thread. Each true result tells the callback whether the
 * activity has saved at least one item; false results are ignored.
 */
package com.galvedex.printer.ui.home.bill_list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SavedCountCollector(private val callBack: (Boolean) -> Unit, private val activity: BillListActivity) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    withContext(Dispatchers.Main) {
      if (value) {
        callBack(activity.countItemSaved > 0)
      }
    }
  }
}
