/*
 * Orders ShowPrint items by ascending position, so position 1 sorts before 3.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.ShowPrint

class ShowPrintPositionComparator : Comparator<ShowPrint> {
    override fun compare(a: ShowPrint, b: ShowPrint): Int = compareValues(a.position, b.position)
}
