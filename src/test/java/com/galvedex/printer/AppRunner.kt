package com.galvedex.printer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubserver.InvoiceServer
import java.io.File
import java.net.URI
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/**
 * Runs the app as its users do: the invoice-server stand-in on this machine, then the launcher
 * activity, and every screen the app starts after it, until [stop].
 */
class AppRunner {
    companion object {
        /** One server per class loader, on one port per JVM: BaseApiHelper reads printer.api.url once. */
        val server: InvoiceServer by lazy {
            val port = System.getProperty("printer.api.url")?.let { URI(it).port } ?: 0
            InvoiceServer.start(port, Path.of("stubs/server/accounts.json"))
                .also { System.setProperty("printer.api.url", it.baseUrl()) }
        }
    }

    val app: PrinterApplication = ApplicationProvider.getApplicationContext()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The screen on top: the newest one that is not finishing. */
    val current: Activity? get() = controllers.map { it.get() }.lastOrNull { !it.isFinishing }

    fun launch(): Activity {
        server
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return controllers.last().get()
    }

    /** Intents the app sent outside itself (browser, store, camera …). */
    val outside = mutableListOf<Intent>()

    private fun start(intent: Intent) {
        if (intent.component == null) { outside += intent; return }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controllers += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper and background work for up to [millis], starting each screen the app asks for, until [done]. */
    fun run(millis: Long = 3000, done: (Activity?) -> Boolean = { false }): Activity? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done(current)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
            shadowOf(app).nextStartedActivity?.let { start(it) }
        }
        return current
    }

    /** Runs until a screen of the given class is on top. */
    fun <A : Activity> runUntil(cls: Class<A>, millis: Long = 15000): A {
        val top = run(millis) { cls.isInstance(it) }
        check(cls.isInstance(top)) { "expected ${cls.simpleName}, on top: ${top?.javaClass?.simpleName}" }
        return cls.cast(top)
    }

    /** Re-creates the screen on top, as a rotation does; [current] is then the new one. */
    fun recreate() { controllers.last { !it.get().isFinishing }.recreate() }

    fun screenshot(file: File): File {
        val decor = current!!.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun stop() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        forgetWorkManager()
    }

    /** WorkManager keeps (statically) the first app that asked for it: forget it, so the next test's app gets its own. */
    fun forgetWorkManager() {
        for (f in listOf("sDelegatedInstance", "sDefaultInstance"))
            WorkManagerImpl::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
    }
}
