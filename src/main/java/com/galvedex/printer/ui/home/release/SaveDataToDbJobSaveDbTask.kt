/*
 * Awaits seven insert results in a fixed order and adds one to the fragment's saved-item count
 * only if none of them is -1.
 */
package com.galvedex.printer.ui.home.release

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class SaveDataToDbJobSaveDbTask(
    private val inputCustomerInfo: Deferred<Long>,
    private val inputBillInfo: Deferred<Long>,
    private val inputAddInfo: Deferred<Long>,
    private val inputBillDetail: Deferred<Long>,
    private val inputQrCode: Deferred<Long?>,
    private val inputSaveSetupView: Deferred<Long>,
    private val inputShowPrint: Deferred<Long?>,
    private val fragment: ReleaseFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A result of -1 means the insert failed; the item only counts as saved if every insert succeeded.
        if (inputCustomerInfo.await() == -1L) return
        // Each await suspends until that insert finishes, and the first -1 returns before the
        // later results are awaited.
        if (inputBillInfo.await() == -1L) return
        if (inputAddInfo.await() == -1L) return
        if (inputBillDetail.await() == -1L) return
        // A null QR code or show-print result does not equal -1L, so it does not stop the count.
        if (inputQrCode.await() == -1L) return
        if (inputSaveSetupView.await() == -1L) return
        if (inputShowPrint.await() != -1L) fragment.countItemSaved++

    }
}
