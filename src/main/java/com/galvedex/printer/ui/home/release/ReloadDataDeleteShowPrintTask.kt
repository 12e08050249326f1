/*
 * Exposes the view model's show-print deletion as a suspend task that returns its Int result.
 */
package com.galvedex.printer.ui.home.release

import kotlinx.coroutines.CoroutineScope

class ReloadDataDeleteShowPrintTask(private val fragment: ReleaseFragment) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        return fragment.mViewModel.deleteShowPrint()
    }
}
