/*
 * A shared dialog callback that ignores both the confirm flag and the reason text.
 */
package com.galvedex.printer.ui.home.bill_list

object NoOpDialogCallback : Function2<Boolean, String, Unit> {
    override fun invoke(confirm: Boolean, reason: String) {
        // NOP
    }
}
