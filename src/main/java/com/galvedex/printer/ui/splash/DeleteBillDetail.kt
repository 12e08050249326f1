/*
 * Delegates to the activity view model's deleteBillDetail, returning its result unchanged.
 */
package com.galvedex.printer.ui.splash

context(activity: SplashActivity)
private suspend fun deleteBillDetail() = activity.mViewModel.deleteBillDetail()
