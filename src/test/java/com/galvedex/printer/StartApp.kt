package com.galvedex.printer

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.galvedex.printer.ui.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The start command (README): the server stand-in, then the app from its launcher, following its
 * own navigation; a screenshot of each screen goes to target/screenshots (-Dstart.dir). On the
 * login screen it types -Dstart.user / -Dstart.password (an account of stubs/server/accounts.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val dir = File(System.getProperty("start.dir", "target/screenshots"))
        val runner = AppRunner()
        var shots = 0
        var seen: Any? = null
        runner.launch()
        val end = System.currentTimeMillis() + java.lang.Long.getLong("start.millis", 20000)
        while (System.currentTimeMillis() < end) {
            val top = runner.run(1500) { it !== seen } ?: break
            if (top === seen) continue
            seen = top
            runner.run(1500)
            println("StartApp: " + runner.screenshot(File(dir, "%02d-%s.png".format(++shots, top.javaClass.simpleName))))
            if (top is LoginActivity) {
                top.findViewById<TextInputLayout>(R.id.edt_user_name).editText!!.setText(System.getProperty("start.user", "0312345678"))
                top.findViewById<EditText>(R.id.ti_password).setText(System.getProperty("start.password", "demo-pass-1"))
                top.findViewById<android.view.View>(R.id.btn_login).performClick()
            }
        }
        runner.stop()
    }
}
