/*
 * Fetches all ShowPrint records for the setup fragment via its view model.
 */
package com.galvedex.printer.ui.home.setup.setupview

import com.galvedex.printer.data.local.db.model.ShowPrint

suspend fun SetupViewFragment.defShowPrint():List<ShowPrint>{
   return mViewModel.getAllShowPrint()
}
