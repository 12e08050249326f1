/*
 * A reload step that hands the caller's callback to the fragment's local save.
 */
package com.galvedex.printer.ui.home.release

class ReloadSaveLocalTask(
    private val fragment: ReleaseFragment,
    private val callBack: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        fragment.saveDataLocal(callBack)
    }
}
