/*
 * Writes the setup view ticket for the bill. The insert path builds a new ticket from the
 * username, the awaited customer id and the model's list. The update path copies the fragment's
 * list onto the stored setup view.
 */
package com.galvedex.printer.ui.home.setup.setupview

import com.galvedex.printer.data.local.db.model.SetupViewTicket

import kotlinx.coroutines.Deferred

suspend fun inputSetupView(
    fragment: SetupViewFragment,
    inputCustomerInfor: Deferred<Long?>
): Long {
    val resultSetupView = fragment.run {
        // A ticket is always built. listSetupView must be non-null or the !! throws, and the group
        // may be null if no customer was saved.
        val idSetUpViewLocal: Long = mViewModel.saveSetupView(
            SetupViewTicket(
                groupUser = mViewModel.username,
                group = inputCustomerInfor.await(),
                invoiceTicketDynamic = mBillModel.listSetupView!!
            )
        )
        idSetUpViewLocal
    }
    return resultSetupView
}

suspend fun SetupViewFragment.inputSetupView(): Int?{
    val setupView = mBillModel.setupView ?: return null
    // The fragment's listSetupView is used here, not mBillModel's, so later edits in the fragment
    // replace the stored list.
    setupView.invoiceTicketDynamic = listSetupView
    return mViewModel.updateSetUpView(setupView)
}
