/*
 * Reloads data from the server under a 90-second limit. On success it resets the release screen's
 * counters, list and buttons, then reads again from local storage. Otherwise it reports failure.
 * It waits for the local ShowPrint rows to be read before launching the reload in the given scope.
 * The caller is always suspended for the full 90 seconds, even when the reload finishes sooner.
 */
package com.galvedex.printer.ui.home.release

import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.galvedex.printer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ReleaseFragment.syncWithTimeout(scope: CoroutineScope) {
    // The sync starts by wiping the local tables, so it does not start offline.
    if (!isNetworkAvailable()) return withContext(Dispatchers.Main) {
        loadingDialog.dismiss()
        Toast.makeText(context, getString(R.string.no_network), Toast.LENGTH_SHORT).show()
    }
    // The wipe starts only once the local ShowPrint rows are read.
    getDataShowPrintsFromLocal().join()
    val job = scope.launch {
        reloadData { isLoaderSuccess ->
            if (isLoaderSuccess) {
                countErr = 0
                countPrint = 0
                viewDataBinding.btnPrint.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null
                )
                viewDataBinding.btnPrint.isEnabled = false
                viewDataBinding.btnRelease.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null
                )
                viewDataBinding.btnRelease.isEnabled = false
                listDataInvoiceTicketPos.clear()
                countItemSaved = 0
                getDataFromLocal(true)
                Toast.makeText(
                    context,
                    getString(R.string.dong_bo_thanh_cong),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Only the failure branch dismisses the loading dialog here; the success branch
                // does not.
                loadingDialog.dismiss()
                Toast.makeText(context, getString(R.string.dong_bo_that_bai), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    // Give up on the sync if it is still running after 90 seconds
    delay(90_000)
    // The job stays active only while the launched block is still running, so the timeout toast
    // does not appear once reloadData has returned.
    if (job.isActive) {
        job.cancel()
        withContext(Dispatchers.Main) {
            loadingDialog.dismiss()
            Toast.makeText(
                context,
                getString(R.string.dong_bo_that_bai),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
