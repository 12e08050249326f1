/*
 * Adds one to the fragment's countItemSaved per true emission, read later by SaveCountCallback.
 */
package com.galvedex.printer.ui.home.release

import kotlinx.coroutines.flow.FlowCollector

class SavedItemCounter(private val fragment: ReleaseFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.countItemSaved++
    }

}
