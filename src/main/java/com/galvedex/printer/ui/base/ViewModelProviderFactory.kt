package com.galvedex.printer.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the view model of the given class with the creator, for screens whose view models take
 * constructor arguments.
 */
class ViewModelProviderFactory<V : Any>(
    private val clazz: Class<V>,
    private val creator: () -> V
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(clazz)) return creator() as T
        throw IllegalArgumentException("Unknown class name")
    }
}
