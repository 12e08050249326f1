/*
 * Reports no network whenever the fragment has no context; otherwise UtilNetwork decides.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.utils.UtilNetwork

internal suspend fun ReleaseFragment.isNetworkAvailable(): Boolean {
    return context != null && UtilNetwork.isNetworkConnected(context)
}
