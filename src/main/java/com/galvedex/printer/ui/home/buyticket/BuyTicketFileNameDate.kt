/*
 * Builds a date string by passing day and month through UtilDate.insertFirstZero and appending the
 * year as is, with no separators.
 */
package com.galvedex.printer.ui.home.buyticket

import com.galvedex.printer.utils.UtilDate

internal fun setDate(day: Int, month: Int, year: Int): String {
    var dateTemp = ""
    dateTemp += UtilDate.insertFirstZero(day.toString())
    dateTemp += UtilDate.insertFirstZero(month.toString())
    dateTemp += year.toString()
    return dateTemp
}

internal object BuyTicketFileNameDate : (Int, Int, Int)->String {
    override fun invoke(p1: Int, p2: Int, p3: Int): String = setDate(p1, p2, p3)
}
