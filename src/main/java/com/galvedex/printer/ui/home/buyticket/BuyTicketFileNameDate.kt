package com.galvedex.printer.ui.home.buyticket

/**
 * Adapts setDate to a function value; the arguments are passed through in order.
 */
internal object BuyTicketFileNameDate : (Int, Int, Int)->String {
    override fun invoke(p1: Int, p2: Int, p3: Int): String = setDate(p1, p2, p3)
}
