/*
 * Reads the show-print records through the splash activity's view model and returns them as a
 * list.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.local.db.model.ShowPrint

fun showPrintDeferredTask(
    activity: SplashActivity
): List<ShowPrint> {
    return activity.mViewModel.getAllShowPrint()
}
