/*
 * Supplies the history screen's view model, which passes DataManager to BaseViewModel and adds no
 * members of its own.
 */
package com.galvedex.printer.ui.home.history

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.ui.base.BaseViewModel

class HistoryFragmentViewModel(
    dataManager: DataManager
) : BaseViewModel(dataManager) {
}
