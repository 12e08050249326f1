package com.galvedex.printer.di.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class DaggerWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The first entry whose key is the named class or a subclass of it wins; no match returns
        // null, so WorkManager falls back to its own reflection (its internal workers need that).
        val factoryProvider = workerFactories.entries.firstOrNull {
            // Throws ClassNotFoundException for a name that cannot be loaded.
            Class.forName(workerClassName).isAssignableFrom(it.key)
        }?.value ?: return null

        return factoryProvider.get().create(appContext, workerParameters)
    }
}
