package com.galvedex.printer.ui.splash

import kotlinx.coroutines.flow.FlowCollector

// Errors from saving are swallowed so the flow completes quietly.
private suspend fun FlowCollector<Boolean>.collectDataSaveCompletion(e: Throwable) {
}
