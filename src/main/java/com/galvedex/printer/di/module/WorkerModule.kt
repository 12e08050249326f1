package com.galvedex.printer.di.module

import androidx.work.WorkerFactory
import com.galvedex.printer.di.factory.ChildWorkerFactory
import com.galvedex.printer.di.factory.DaggerWorkerFactory
import com.galvedex.printer.di.scope.WorkerKey
import com.galvedex.printer.ui.work.DeleteTicketPrintedWoker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface WorkerModule {

    /**
     * Keyed by the worker class that DaggerWorkerFactory matches against; a worker without such an
     * entry is left to WorkManager's default reflection.
     */
    @Binds
    @IntoMap
    @WorkerKey(DeleteTicketPrintedWoker::class)
    fun bindDeleteTicketPrintedWork(factory: DeleteTicketPrintedWoker.Factory):
            ChildWorkerFactory

    /**
     * Any request for WorkerFactory resolves to DaggerWorkerFactory.
     */
    @Binds
    fun bindWorkManagerFactory(factory: DaggerWorkerFactory): WorkerFactory

}
