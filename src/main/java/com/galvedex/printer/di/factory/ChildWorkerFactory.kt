/*
 * Builds one ListenableWorker from the app context and the parameters WorkManager supplies.
 */
package com.galvedex.printer.di.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {

    fun create(appContext:Context ,  parameters: WorkerParameters): ListenableWorker
}
