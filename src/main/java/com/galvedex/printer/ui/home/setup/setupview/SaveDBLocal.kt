/*
 * Awaits deferred database writes in a fixed order: customer info, bill info, additional info,
 * bill detail, QR code, then setup view. It reports true through the callback only when every id
 * differs from -1.
 */
package com.galvedex.printer.ui.home.setup.setupview

import android.widget.Toast
import com.galvedex.printer.R
import kotlinx.coroutines.Deferred

suspend fun SetupViewFragment.saveDBLocal(
    inputCustomerInfor: Deferred<Long?>,
    inputBillInfor: Deferred<Long>,
    inputAddInfo: Deferred<Long>,
    inputBillDetail: Deferred<Long?>,
    inputQrCode: Deferred<Long?>,
    inputSetupView:Deferred<Long> ,
    callback:(Boolean)->Unit
){
    // Each await runs only after the previous id passed, so a -1 stops the chain before later
    // deferreds are awaited. Those deferreds are not cancelled here.
    val customerInforId = inputCustomerInfor.await()
    // A null id from a nullable deferred is not -1 and counts as success. For example,
    // customerInforId = null still continues to bill info.
    if (customerInforId!=-1L) {
        val billInforId = inputBillInfor.await()
        if (billInforId != -1L) {
            val addInfoId = inputAddInfo.await()
            if (addInfoId != -1L) {
                val billDetailId = inputBillDetail.await()
                if (billDetailId != -1L) {
                    val qrCodeId = inputQrCode.await()
                    if (qrCodeId != -1L) {
                        val setupViewId = inputSetupView.await()
                        if (setupViewId != -1L) {
                            callback(true)
                        }else {
                            Toast.makeText(context,getString(R.string.err_save_db),Toast.LENGTH_LONG).show()
                        }
                    }else {
                        Toast.makeText(context,getString(R.string.err_save_db),Toast.LENGTH_LONG).show()
                    }
                }else {
                    Toast.makeText(context,getString(R.string.err_save_db),Toast.LENGTH_LONG).show()
                }
            }else {
                Toast.makeText(context,getString(R.string.err_save_db),Toast.LENGTH_LONG).show()
            }
        }else {
            Toast.makeText(context,getString(R.string.err_save_db),Toast.LENGTH_LONG).show()
        }
    }else {
        // Every failure branch shows the same long err_save_db toast and skips the callback, so
        // the caller gets no false on failure.
        Toast.makeText(context,getString(R.string.err_save_db),Toast.LENGTH_LONG).show()
    }

}
