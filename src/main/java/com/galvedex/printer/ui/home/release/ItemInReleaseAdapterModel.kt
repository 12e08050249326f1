/*
 * Holds one adapter row: fixed key, title and two integer type codes, plus a value that can be
 * reassigned.
 */
package com.galvedex.printer.ui.home.release

class ItemInReleaseAdapterModel(
    val key: String, val title: String,
    var value: String, val typeObject: Int,
    val typeItem: Int
)
