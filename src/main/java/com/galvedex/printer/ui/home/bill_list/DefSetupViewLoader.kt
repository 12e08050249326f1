/*
 * A suspending loader that fetches setup view tickets for the view model's userName, which must
 * not be null.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.SetupViewTicket

class DefSetupViewLoader(
    private val activity: BillListActivity
) {
    suspend operator fun invoke(): List<SetupViewTicket> {
        return activity.mViewModel.getSetupViewTicket(activity.mViewModel.userName!!)
    }
}
