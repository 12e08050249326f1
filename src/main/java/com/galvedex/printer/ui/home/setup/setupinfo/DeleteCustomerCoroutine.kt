/*
 * Calls deleteCustomerInfo on the fragment's mViewModel and returns its Int result.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

class DeleteCustomerCoroutine(private val fragment: SetupInfoFragment) {

    suspend operator fun invoke(): Int = fragment.mViewModel.deleteCustomerInfo()

}
