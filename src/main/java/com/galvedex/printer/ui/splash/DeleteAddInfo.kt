/*
 * Delegates to the activity view model's deleteAddInfo, returning its result unchanged.
 */
package com.galvedex.printer.ui.splash

context(activity: SplashActivity)
private suspend fun deleteAddInfo() = activity.mViewModel.deleteAddInfo()
