/*
 * Builds a time string from hour, minute and second, each passed through UtilDate.insertFirstZero
 * and joined without separators; the object exposes it as a function value.
 */
package com.galvedex.printer.ui.home.buyticket

import com.galvedex.printer.utils.UtilDate

internal fun setTime(hour: Int, minute: Int, second: Int): String {
    var dateTemp = ""
    dateTemp += UtilDate.insertFirstZero(hour.toString())
    dateTemp += UtilDate.insertFirstZero(minute.toString())
    dateTemp += UtilDate.insertFirstZero(second.toString())
    return dateTemp
}

internal object BuyTicketFileNameTime : (Int, Int, Int)->String {
    override fun invoke(p1: Int, p2: Int, p3: Int): String = setTime(p1, p2, p3)
}
