/*
 * Exposes the view model's QR code deletion as a suspend task that returns its Int result.
 */
package com.galvedex.printer.ui.home.release

import kotlinx.coroutines.CoroutineScope

class ReloadDataDeleteQrCodeTask(private val fragment: ReleaseFragment) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        return fragment.mViewModel.deleteQrCode()
    }
}
