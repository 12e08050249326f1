/*
 * A suspending wrapper that, when invoked, returns every ShowPrint record from the view model's
 * getAllShowPrint.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.ShowPrint

class ShowPrintDeferredLoader(
    private val activity: BillListActivity
) {
    suspend operator fun invoke(): List<ShowPrint> {
        return activity.mViewModel.getAllShowPrint()
    }
}
