package com.galvedex.printer.ui.home.release

suspend fun ReleaseFragment.updateShowPrintPositions() {
    // Renumber each show print to match its row in the list
    for (index in releaseModelV1s.indices) {
        val item = releaseModelV1s[index]
        val temp = mViewModel.getShowPrintById(item.typeTicket) ?: continue
        // Positions are 1-based, so row 0 gets 1. Each row is saved separately.
        temp.position = index + 1

            mViewModel.updateShowPrint(temp)
    }
}
