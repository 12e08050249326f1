package com.galvedex.printer.ui.home.bill_list

import kotlinx.coroutines.Deferred

/**
 * Waits for each save step in order and stops at the first one that returned -1;
 * if none did, the item is counted as saved.
 *
 * @param inputCustomerInfo A Deferred object representing the result of saving customer information.
 * @param inputBillInfo A Deferred object representing the result of saving bill information.
 * @param inputAddInfo A Deferred object representing the result of saving additional information.
 * @param inputBillDetail A Deferred object representing the result of saving bill details.
 * @param inputQrCode A Deferred object representing the result of saving QR code information.
 * @param inputSaveSetupView A Deferred object representing the result of saving setup view information.
 * @param inputShowPrint A Deferred object representing the result of saving show print times information.
 */
internal suspend fun BillListActivity.saveDataToDbJobSaveDb(
    inputCustomerInfo: Deferred<Long>,
    inputBillInfo: Deferred<Long>,
    inputAddInfo: Deferred<Long>,
    inputBillDetail: Deferred<Long>,
    inputQrCode: Deferred<Long?>,
    inputSaveSetupView: Deferred<Long>,
    inputShowPrint: Deferred<Long?>
) {
    // Results are awaited in this fixed order. An early -1 returns before later results are read,
    // and returning does not cancel those Deferreds, so they keep running.
    if(inputCustomerInfo.await() ==-1L){
        return
    }
    if(inputBillInfo.await() ==-1L){
        return
    }
    if(inputAddInfo.await() ==-1L){
        return
    }
    if(inputBillDetail.await() ==-1L){
        return
    }
    if(inputQrCode.await() ==-1L){
        return
    }
    if(inputSaveSetupView.await() ==-1L){
        return
    }
    if(inputShowPrint.await() ==-1L){
        return
    }
    // Reached only when all seven results differ from -1. Any other value, including 0, counts as
    // success.
    countItemSaved += 1
}
