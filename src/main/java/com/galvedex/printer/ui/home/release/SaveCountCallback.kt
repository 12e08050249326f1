/*
 * Reports success when at least one item was counted as saved.
 */
package com.galvedex.printer.ui.home.release

class SaveCountCallback(
    private val callBack: (Boolean) -> Unit,
    private val fragment: ReleaseFragment,
) : Runnable {
    override fun run() {
        callBack(fragment.countItemSaved > 0)
    }

}
