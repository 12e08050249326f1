/*
 * Carries a single BillModel as the whole payload of an event object.
 */
package com.galvedex.printer.event

import com.galvedex.printer.ui.home.bill_list.BillModel

class DeleteTicketEvent(
        val billModel: BillModel
)
