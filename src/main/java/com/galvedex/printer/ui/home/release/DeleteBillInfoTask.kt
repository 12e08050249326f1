/*
 * Suspend wrapper returning the fragment view model's bill-info delete result.
 */
package com.galvedex.printer.ui.home.release

class DeleteBillInfoTask(
    private val fragment: ReleaseFragment
) {
    suspend operator fun invoke(): Int {
        return fragment.mViewModel.deleteBillInfo()
    }
}
