/*
 * Result of saving a new ticket locally. True opens the home activity. False or null shows a short
 * system error toast.
 */
package com.galvedex.printer.ui.home.setup.setupview

import android.widget.Toast
import com.galvedex.printer.R

class SetupTicketSaveHandler(private val fragment: SetupViewFragment) : Function1<Boolean?, Unit> {
    override fun invoke(success: Boolean?) {
        // The comparison with true is needed because success is nullable.
        if (success == true) {
            fragment.navigateToHomeActivity()
        } else {
            Toast.makeText(fragment.context, fragment.getString(R.string.system_error), Toast.LENGTH_SHORT).show()
        }
    }
}
