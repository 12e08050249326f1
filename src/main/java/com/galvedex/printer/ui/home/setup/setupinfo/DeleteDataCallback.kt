/*
 * Handles the result of fragment.deleteData. The loading dialog is dismissed on every outcome, and
 * only on success is the access token set to an empty string, LoginActivity started and the host
 * activity finished.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

import android.content.Intent
import com.galvedex.printer.ui.login.LoginActivity

class DeleteDataCallback(private val fragment: SetupInfoFragment) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fragment.loadingDialog.dismiss()
        if (success) {
            fragment.mViewModel.setAccessToken("")
            val intent = Intent(fragment.context, LoginActivity::class.java)
            fragment.startActivity(intent)
            fragment.activity?.finish()
        }
    }
}
