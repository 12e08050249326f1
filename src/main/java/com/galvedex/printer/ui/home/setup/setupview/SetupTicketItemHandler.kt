/*
 * Confirmation callback. On confirm, it requests the ticket id for its item type. On refusal,
 * nothing happens. The message is never read.
 */
package com.galvedex.printer.ui.home.setup.setupview

class SetupTicketItemHandler(private val fragment: SetupViewFragment, private val itemType: String) : Function2<Boolean, String?, Unit> {
    override fun invoke(confirmed: Boolean, message: String?) {
        if (confirmed) {
            fragment.getInvoiceTicketPos(itemType = itemType, SetupTicketIdHandler(fragment))
        }
    }
}
