/*
 * Suspends while the splash activity's view model deletes the show-print records, then returns its
 * Int result.
 */
package com.galvedex.printer.ui.splash

suspend fun deleteShowPrintTask(activity: SplashActivity): Int =
    activity.mViewModel.deleteShowPrint()
