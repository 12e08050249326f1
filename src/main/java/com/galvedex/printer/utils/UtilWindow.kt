package com.galvedex.printer.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import kotlin.math.roundToInt

object UtilWindow {
    private var lastClickTime = 0L

    /** Debounce shared by all buttons: true, and remembered, only when [interval] ms have passed since the last accepted click. */
    fun isClickEvent(interval: Long): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < interval) return false
        lastClickTime = now
        return true
    }

    /** The device's Settings.Secure.ANDROID_ID, upper-cased on request; "" without a context or id. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context?, isUpperCase: Boolean): String {
        val id = context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""
        return if (isUpperCase) id.uppercase() else id
    }

    fun hideKeyboard(activity: Activity?) {
        val view = (activity ?: return).currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun dpToPx(dp: Int, context: Context?): Int =
        (dp * (context?.resources?.displayMetrics?.density ?: 1f)).roundToInt()

    fun spToPx(sp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}
