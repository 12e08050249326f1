/*
 * Handles a flow error given the collector and the throwable; the body emits nothing.
 */
package com.galvedex.printer.ui.home.bill_list

import kotlinx.coroutines.flow.FlowCollector

class CollectErrorHandler {
  suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {}
}
