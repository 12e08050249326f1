/*
 * Holds an immutable name and integer id, read back through getName and getId.
 */
package com.galvedex.printer.ui.home.buyticket

class FilterModel(private val name: String, private val id: Int) {
    fun getId()=id
    fun getName()=name
}
