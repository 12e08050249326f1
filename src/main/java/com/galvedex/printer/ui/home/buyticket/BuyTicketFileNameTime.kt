package com.galvedex.printer.ui.home.buyticket

/**
 * Adapts setTime to a function value; the arguments are passed through in order.
 */
internal object BuyTicketFileNameTime : (Int, Int, Int)->String {
    override fun invoke(p1: Int, p2: Int, p3: Int): String = setTime(p1, p2, p3)
}
