/*
 * Awaits seven deferred deletion results in a fixed order, then reports through the callback
 * whether none of them was -1.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

import kotlinx.coroutines.Deferred

class DeleteDataCoroutine(
    private val deleteAddInfo: Deferred<Int>,
    private val deleteBillDetail: Deferred<Int>,
    private val deleteBillInfo: Deferred<Int>,
    private val deleteCustomer: Deferred<Int>,
    private val deleteQrCode: Deferred<Int>,
    private val deleteShowPrint: Deferred<Int>,
    private val deleteSetupView: Deferred<Int>,
    private val callback: (Boolean) -> Unit
) {

    suspend operator fun invoke() {
        listOf(
            deleteAddInfo,
            deleteBillDetail,
            deleteBillInfo,
            deleteCustomer,
            deleteQrCode,
            deleteShowPrint,
            deleteSetupView
        ).forEach {
            // The first -1 ends the loop with false, so later deferreds are neither awaited nor
            // cancelled here; for example, a -1 from deleteBillInfo leaves the last four
            // unawaited.
            if (it.await() == -1) {
                callback.invoke(false)
                return
            }
        }
        callback.invoke(true)
    }

}
