/*
 * Singleton-scoped root Dagger graph built from AppModule and WorkerModule. It injects
 * PrinterApplication and exposes DataManager to the dependent activity and fragment components.
 */
package com.galvedex.printer.di.component

import android.app.Application

import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.data.DataManager
import com.galvedex.printer.di.module.AppModule
import com.galvedex.printer.di.module.WorkerModule

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, WorkerModule::class])
interface AppComponent {

  @Component.Builder
  interface Builder {

    /**
     * BindsInstance lets the given Application be injected without a module, and build fails if it
     * is not set first.
     */
    @BindsInstance
    fun application(application: Application): Builder

    fun build(): AppComponent
  }

  fun inject(app: PrinterApplication)
  fun getDataManager(): DataManager
}
