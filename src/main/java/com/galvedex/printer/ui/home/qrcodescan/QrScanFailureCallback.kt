/*
 * Ignores the result and data arguments, logs the click status, and calls startCamera only when
 * the scanner view exists.
 */
package com.galvedex.printer.ui.home.qrcodescan

import android.util.Log

internal class QrScanFailureCallback(private val fragment: ScanQrCodeFragment): Function3<Boolean, String, String?, Unit> {
    override fun invoke(isClick: Boolean, result: String, dataSuccess: String?) {
        Log.e("qrdebug", "cf click status = $isClick")
        fragment.mScannerView?.let { it.startCamera() }
    }
}
