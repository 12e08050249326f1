/*
 * Delegates to the activity view model's deleteCustomerInfo, returning its result unchanged.
 */
package com.galvedex.printer.ui.splash

context(activity: SplashActivity)
private suspend fun deleteCustomer() = activity.mViewModel.deleteCustomerInfo()
