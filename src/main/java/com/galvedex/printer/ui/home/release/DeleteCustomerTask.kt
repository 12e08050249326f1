/*
 * Suspend wrapper returning the fragment view model's customer-info delete result.
 */
package com.galvedex.printer.ui.home.release

class DeleteCustomerTask(
    private val fragment: ReleaseFragment
) {
    suspend operator fun invoke(): Int {
        return fragment.mViewModel.deleteCustomerInfo()
    }
}
