/*
 * Dialog callback that logs the status, then restarts the scanner camera if it exists, whatever
 * status or button arrives.
 */
package com.galvedex.printer.ui.home.qrcodescan

import android.util.Log

internal class QRScanInfoCameraHandler(
    private val fragment: ScanQrCodeFragment
) : Function3<Boolean, String, String?, Unit> {
    override fun invoke(status: Boolean, clickBtn: String, s: String?) {
        Log.e("devlog", "cf click status = $status")
        fragment.mScannerView?.startCamera()
    }
}
