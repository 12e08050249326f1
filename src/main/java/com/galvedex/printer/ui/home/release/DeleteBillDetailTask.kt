/*
 * Suspend wrapper returning the fragment view model's bill-detail delete result.
 */
package com.galvedex.printer.ui.home.release

class DeleteBillDetailTask(
    private val fragment: ReleaseFragment
) {
    suspend operator fun invoke(): Int {
        return fragment.mViewModel.deleteBillDetail()
    }
}
