/*
 * Awaits six saves in order and bumps the activity's saved-item count only if none returned -1.
 */
package com.galvedex.printer.ui.login

import kotlinx.coroutines.Deferred

suspend fun LoginActivity.awaitSaveResults(
    inputCustomerInfo: Deferred<Long>,
    inputBillInfo: Deferred<Long>,
    inputAddInfo: Deferred<Long>,
    inputBillDetail: Deferred<Long>,
    inputQrCode: Deferred<Long>,
    inputSaveSetupView: Deferred<Long>
) {

    // The first -1 returns at once, leaving later results unawaited and the count unchanged.
    if (inputCustomerInfo.await() == -1L) return
    if (inputBillInfo.await() == -1L) return
    if (inputAddInfo.await() == -1L) return
    if (inputBillDetail.await() == -1L) return
    if (inputQrCode.await() == -1L) return

    if (inputSaveSetupView.await() != -1L) {
        countItemSaved++
    }
}
