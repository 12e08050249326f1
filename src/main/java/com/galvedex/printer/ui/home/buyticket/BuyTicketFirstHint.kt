/*
 * Supplies the R.string.nhap_loai_ve text from the fragment's resources each time it is called.
 */
package com.galvedex.printer.ui.home.buyticket

import com.galvedex.printer.R

internal class BuyTicketFirstHint(private val fragment: BuyTicketFragment) :
    () -> String {
    override fun invoke(): String = fragment.getString(R.string.nhap_loai_ve)
}
