/*
 * Returns the current user's non-null SetupViewTicket entries.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.SetupViewTicket

suspend fun ReleaseFragment.loadSetupView(): List<SetupViewTicket> {
    // Throws NullPointerException when getUserName returns null.
    return mViewModel.getSetupViewTicket(mViewModel.getUserName()!!).orEmpty().filterNotNull()
}
