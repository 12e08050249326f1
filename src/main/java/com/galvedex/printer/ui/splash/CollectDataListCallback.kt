/*
 * Forwards only failures to the wrapped callback, so a true result is silently ignored.
 */
package com.galvedex.printer.ui.splash

class CollectDataListCallback(private val callBack: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (!isSuccess) {
            callBack.invoke(false)
        }
    }

}
