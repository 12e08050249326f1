/*
 * Calls activity.setDataBill with the reload flag; both branches pass the same value as reload
 * itself.
 */
package com.galvedex.printer.ui.home.bill_list

class SetDataBillTask(
    private val reload: Boolean,
    private val activity: BillListActivity
) {
    operator fun invoke() {
        if (reload) {
            activity.setDataBill(true)
        } else {
            activity.setDataBill(false)
        }
    }
}
