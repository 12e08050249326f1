/*
 * Passes on failures only; a true result is silently dropped.
 */
package com.galvedex.printer.ui.home.release

class ListResultForwarder(
    private val callBack: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result) callBack(false)
    }

}
