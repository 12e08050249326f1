/*
 * Awaits seven deferred Int results in a fixed order and turns them into a single success signal
 * for the fragment.
 */
package com.galvedex.printer.ui.home.setup.setupview

import kotlinx.coroutines.Deferred

// Stops at the first write that reports -1; the callback only fires when none of them failed.
internal suspend fun SetupViewFragment.updateDBLocalAwait(
    inputCustomerInfor: Deferred<Int?>,
    inputBillInfor    : Deferred<Int>,
    inputAddInfo      : Deferred<Int>,
    inputBillDetail   : Deferred<Int?>,
    inputQrCode       : Deferred<Int?>,
    inputSetupView    : Deferred<Int?>,
    updateShowSprint  : Deferred<Int?>,
    callback          : (Boolean) -> Unit
) {
    // A null result passes, because only -1 counts as failure. After an early return the remaining
    // deferreds are not awaited, and the callback is never called, so it never receives false.
    if (inputCustomerInfor.await() == -1) return
    if (inputBillInfor.await()     == -1) return
    if (inputAddInfo.await()       == -1) return
    if (inputBillDetail.await()    == -1) return
    if (inputQrCode.await()        == -1) return
    if (inputSetupView.await()     == -1) return
    if (updateShowSprint.await()   == -1) return
    callback(true)
}
