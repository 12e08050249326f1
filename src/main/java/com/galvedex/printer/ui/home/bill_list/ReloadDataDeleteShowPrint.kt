package com.galvedex.printer.ui.home.bill_list

/**
 * Reloads the data by deleting show print times information from the storage.
 *
 * @return The result of the deletion.
 */
internal suspend fun BillListActivity.reloadDataDeleteShowPrint(): Int {
    // The view model's result is returned unchanged; nothing here checks or retries it.
    return mViewModel.deleteShowPrint()
}
