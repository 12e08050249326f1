/*
 * Switches the release screen between an offline state, which disables the add button, and an
 * online state that may re-sort and save the show-print list before loading data.
 */
package com.galvedex.printer.ui.home.release

import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.galvedex.printer.utils.UtilNetwork

suspend fun ReleaseFragment.refreshLocalData(isLoadData: Boolean) {
    // A null context skips the offline branch and takes the online path.
    if (context != null && !UtilNetwork.isNetworkConnected(context)) {
        Toast.makeText(
            context,
            resources.getString(com.galvedex.printer.R.string.no_network),
            Toast.LENGTH_SHORT
        ).show()
        viewDataBinding.llNoData.visibility = View.GONE
        loadingDialog.dismiss()
        // 背景色
        viewDataBinding.btnAddNew.background =
            ResourcesCompat.getDrawable(
                resources,
                com.galvedex.printer.R.drawable.bg_bg_color_33c4c4c4_radius_4dp,
                null
            )
        viewDataBinding.btnAddNew.isEnabled = false
        viewDataBinding.icScanNotValue.visibility = View.VISIBLE
    } else {
        viewDataBinding.btnAddNew.background = ResourcesCompat.getDrawable(
            viewDataBinding.btnAddNew.resources,
            com.galvedex.printer.R.drawable.bg_ui_btn,
            null
        )
        viewDataBinding.btnAddNew.isEnabled = true
        // 全量更新
        if (isLoadData || timeUpdateFromSplash.isNotEmpty() || timeUpdate.isNotEmpty()) {
            // A non-empty timeUpdateFromSplash or timeUpdate also triggers the re-sort and save,
            // even when isLoadData is false.
            val rank = allShowPrints
                .sortedWith(ShowPrintPositionComparator())
            mViewModel.updateAndSaveShowPrints(rank)
        }
        // Called on every online pass, whether or not the re-sort ran.
        setDataReleaseMode(isLoadData)
    }
}
