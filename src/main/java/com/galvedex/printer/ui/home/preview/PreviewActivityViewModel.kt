/*
 * Keeps the data manager for the preview screen and exposes the stored user name; the nested
 * factory never produces a ViewModel.
 */
package com.galvedex.printer.ui.home.preview

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.ui.base.BaseViewModel

class PreviewActivityViewModel constructor(dataManager: DataManager) : BaseViewModel(dataManager = dataManager) {
    override var dataManager = dataManager
    /**
     * Throws NullPointerException when the data manager returns no username.
     */
    val userName: String
        get() = dataManager.getUsername()!!

    /**
     * create throws IllegalArgumentException for every requested class.
     */
    class Factory(private val app: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = throw IllegalArgumentException("Unknown ViewModel class")
    }
}
