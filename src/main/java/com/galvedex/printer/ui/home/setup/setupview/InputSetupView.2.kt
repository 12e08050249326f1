package com.galvedex.printer.ui.home.setup.setupview

suspend fun SetupViewFragment.inputSetupView(): Int?{
    // Null means no setup view is loaded, and nothing is written.
    val setupView = mBillModel.setupView ?: return null
    setupView.invoiceTicketDynamic = listSetupView
    return mViewModel.updateSetUpView(setupView)
}
