/*
 * Forwards only false results to the callback and drops true ones.
 */
package com.galvedex.printer.ui.home.bill_list

internal class ListCallback(private val callBack: (Boolean) -> Unit) : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {
    if (!value) {
      callBack(false)
    }
  }
}
