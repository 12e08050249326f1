/*
 * When confirmed, shows the loading dialog and starts fragment.deleteData with a
 * DeleteDataCallback, which dismisses that dialog; otherwise nothing happens.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

class DeleteConfirmListener(private val fragment: SetupInfoFragment) :
    (Boolean, String?) -> Unit {
    override fun invoke(confirmed: Boolean, name: String?) {
        if (confirmed) {
            fragment.loadingDialog.show()
            fragment.deleteData(DeleteDataCallback(fragment))
        }
    }
}
