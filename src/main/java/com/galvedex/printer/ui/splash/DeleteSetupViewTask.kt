/*
 * Suspends while the splash activity's view model deletes the setup-view records, then returns its
 * Int result.
 */
package com.galvedex.printer.ui.splash

suspend fun deleteSetupViewTask(activity: SplashActivity): Int =
    activity.mViewModel.deleteSetupView()
