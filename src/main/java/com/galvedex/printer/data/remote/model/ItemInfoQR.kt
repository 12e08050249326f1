/*
 * One item line with a name, a VAT-inclusive total and a note.
 */
package com.galvedex.printer.data.remote.model

class ItemInfoQR {
    val itemName: String? = ""

    val itemTotalAmountWithVat: String? = ""

    val itemNote: String? = ""
}
