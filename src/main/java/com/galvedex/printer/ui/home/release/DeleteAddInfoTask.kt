/*
 * Suspend wrapper returning the fragment view model's add-info delete result.
 */
package com.galvedex.printer.ui.home.release

class DeleteAddInfoTask(
    private val fragment: ReleaseFragment
) {
    suspend operator fun invoke(): Int {
        return fragment.mViewModel.deleteAddInfo()
    }
}
