package com.galvedex.printer

import android.app.Application
import android.os.Build
import androidx.work.Configuration
import androidx.work.WorkerFactory
import com.galvedex.printer.di.component.AppComponent
import com.galvedex.printer.di.component.DaggerAppComponent
import javax.inject.Inject

/**
 * Builds the app-wide component that every screen's component depends on, and hands WorkManager
 * the Dagger worker factory (the manifest declares no WorkManager initializer).
 */
class PrinterApplication : Application(), Configuration.Provider {
    lateinit var appComponent: AppComponent

    @Inject
    lateinit var workerFactory: WorkerFactory

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder().application(this).build()
        appComponent.inject(this)
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    companion object {
        /**
         * The device's own printer, used when no Bluetooth or USB printer is chosen.
         */
        var device: DevicePrinter =
            if (Build.MANUFACTURER.equals("SUNMI", true)) DevicePrinter.SunMi else DevicePrinter.PosPrinter

        /**
         * Scale of a printed page against the 57 mm page width.
         */
        var scaleDpi: Float = 1f
    }
}
