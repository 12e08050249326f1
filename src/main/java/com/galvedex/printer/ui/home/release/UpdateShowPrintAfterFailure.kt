package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.ShowPrint

suspend fun ReleaseFragment.updateShowPrintAfterFailure(position: Int, releaseModelV1: ReleaseModelV1) {
    // The row id (the @Update key) comes from releaseModelV1s[position], not releaseModelV1;
    // position must be a valid index, else this throws.
    mViewModel.updateShowPrint(
        ShowPrint(
            releaseModelV1s[position].idShowPrint,
            releaseModelV1.billDetails?.group,
            mViewModel.getUserName(),
            releaseModelV1.time,
            releaseModelV1.existTicket,
            releaseModelV1.buyedTicket,
            releaseModelV1.typeTicket,
            releaseModelV1.quantity,
            releaseModelV1.priceTicket,
            position + 1,
        )
    )
}
