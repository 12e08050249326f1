package com.galvedex.printer.ui.home.buyticket

import kotlinx.coroutines.delay

internal class BuyTicketSearchDebounce(private val fragment: BuyTicketFragment) {
    suspend operator fun invoke() {
        // Wait briefly before pushing the current search text to the debouncer
        delay(500)
        // The text is read after the delay, so typing during the wait is included.
        fragment.debouncer.emit(fragment.viewDataBinding.edtSearch.text.toString())
    }
}
