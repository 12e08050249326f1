/*
 * Wraps a list of ItemInfoQR that starts empty and is never reassigned.
 */
package com.galvedex.printer.data.remote.model

class ListItemInfo {
    val itemInfo = arrayListOf<ItemInfoQR>()
}
