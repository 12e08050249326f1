/*
 * Handles each print result for the release fragment on the main thread. Either outcome closes the
 * loading dialog when the result is for the last selected position. A success then reloads that
 * row's customer and bill detail off the main thread and refreshes the row. A failure shows the
 * stored error message and then resets it.
 */
package com.galvedex.printer.ui.home.release

import android.widget.Toast
import com.galvedex.printer.R
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector nhận kết quả in.
 */
class PrintFlowCollector(
    private val releaseFragment: ReleaseFragment
) : FlowCollector<PrintFlow> {

    override suspend fun emit(value: PrintFlow) {
        withContext(Dispatchers.Main) {
            if (value.isSuccess) {
                val inputLong = value.position
                // The last selection marks the final job, so with selections [3, 7, 9] only the
                // result for position 9 closes the dialog; the selection must not be empty.
                val numberToCheck =
                    releaseFragment.itemReleaseModelV1Selects[releaseFragment.itemReleaseModelV1Selects.size - 1]
                if (numberToCheck != null && inputLong == numberToCheck) {
                    releaseFragment.loadingDialog.dismiss()
                }

                // This runs in its own IO scope, so emit returns before the reload finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    // Missing references fall back to id 0.
                    val customer = releaseFragment.mViewModel.getCustomerInfoById(releaseFragment.releaseModelV1s[value.position].customerInfos?.id ?: 0)
                    val billDetail =releaseFragment.mViewModel.getBillDetailById(releaseFragment.releaseModelV1s[value.position].billDetails?.id ?: 0)
                    withContext(Dispatchers.Main) {
                        // The row is refreshed only when a bill detail was found.
                        billDetail?.let {
                            releaseFragment.updateReleaseItem(
                                value,
                                it,
                                customer
                            )
                        }
                    }
                }
            } else {
                val inputLong = value.position
                val numberToCheck =
                    releaseFragment.itemReleaseModelV1Selects[releaseFragment.itemReleaseModelV1Selects.size - 1]
                if (numberToCheck != null && inputLong == numberToCheck) {
                    releaseFragment.loadingDialog.dismiss()
                }
                // A timeout message gets the custom toast naming the bill; any other message gets
                // a short toast.
                if (releaseFragment.errorMessage == releaseFragment.getString(R.string.time_out)) {
                    val name =
                        releaseFragment.resources.getString(R.string.time_out) + " hoá đơn: " + value.any
                    // Show the custom toast message
                    Utils.showCustomToast(name, releaseFragment.requireActivity())
                } else {
                    Toast.makeText(
                        releaseFragment.context,
                        releaseFragment.errorMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                releaseFragment.errorMessage =
                    releaseFragment.getString(R.string.system_error)
                // The dialog is dismissed on every failure, whatever the position.
                releaseFragment.loadingDialog.dismiss()

            }
        }
    }
}
