package com.galvedex.printer.utils

import android.content.Context
import android.net.ConnectivityManager

object UtilNetwork {
    /** True when the device has an active, connected network; false for a null context. */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
