/*
 * Serves as the base view model and is itself a coroutine scope on the main dispatcher. When the
 * view model is cleared, the disposable container is disposed and the job cancelled.
 */
package com.galvedex.printer.ui.base

import androidx.lifecycle.ViewModel
import com.galvedex.printer.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseViewModel(open var dataManager: DataManager) : ViewModel(), CoroutineScope {
        private var mCompositeDisposable: CompositeDisposable
        private val job = Job()

        override val coroutineContext: CoroutineContext
                get() = job + Dispatchers.Main

        init {
                mCompositeDisposable = CompositeDisposable()
        }

        override fun onCleared() {
                mCompositeDisposable.dispose()
                job.cancel()
                super.onCleared()
        }
}
