/*
 * Waits on the seven save tasks one after another and counts the item as saved only when every
 * result differs from -1L.
 */
package com.galvedex.printer.ui.splash

import kotlinx.coroutines.Deferred

suspend fun saveDataToDbTask(
    inputCustomerInfo: Deferred<Long>,
    inputBillInfo: Deferred<Long>,
    inputAddInfo: Deferred<Long>,
    inputBillDetail: Deferred<Long>,
    inputQrCode: Deferred<Long>,
    inputSaveSetupView: Deferred<Long>,
    inputShowPrint: Deferred<Long?>,
    activity: SplashActivity
) {
    // Wait for each task
    if (inputCustomerInfo.await() == -1L) return
    if (inputBillInfo.await() == -1L) return
    if (inputAddInfo.await() == -1L) return
    if (inputBillDetail.await() == -1L) return
    if (inputQrCode.await() == -1L) return
    if (inputSaveSetupView.await() == -1L) return
    // A null result is not equal to -1L, so a null show-print result still lets the item count as
    // saved.
    if (inputShowPrint.await() == -1L) return

    // This line runs only when no check returned early, so the first -1L leaves the counter
    // unchanged.
    activity.countItemSaved++
}
