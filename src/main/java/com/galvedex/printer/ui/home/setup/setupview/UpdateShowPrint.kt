package com.galvedex.printer.ui.home.setup.setupview

import com.galvedex.printer.data.local.db.model.ShowPrint

suspend fun SetupViewFragment.updateShowPrint(): Int? {
    // Every matching entry gets the bill's totals; the last match is the one saved
    var showPrint1: ShowPrint? = null
    for (print in allShowPrints) {
        // With billDetails null, only entries whose typeTicket is also null match.
        if (print.userName == mViewModel.userName && print.typeTicket == mBillModel.billDetails?.typeTicket) {
            print.priceTicket = mBillModel.billDetails?.totalMoneyAfterTax
            print.quantity = mBillModel.billDetails?.amount
            showPrint1 = print
        }
    }
    // Null when no entry matched; nothing is written then.
    val showPrint = showPrint1 ?: return null
    return mViewModel.updateShowPrint(showPrint)
}
