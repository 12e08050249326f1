/*
 * View model for the home activity: it passes DataManager to BaseViewModel and overrides its
 * dataManager property with that same instance.
 */
package com.galvedex.printer.ui.home

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.ui.base.BaseViewModel

class HomeViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {
    override var dataManager: DataManager = dataManager
}
