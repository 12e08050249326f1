/*
 * Handles the result of a ticket deletion for one fixed position in ReleaseFragment's list. On
 * success it shows the loading dialog, checks the position, reloads the ticket's six parts in
 * parallel on the IO dispatcher and writes them back into the entry. It then deletes the entry's
 * print row, removes the list item and adapter row, re-runs checkPrint and resets the action
 * buttons. All state it reads and changes is on the fragment: releaseModelV1s, countPrint,
 * adapterRelease, loadingDialog and the view binding. A failed result does nothing.
 */
package com.galvedex.printer.ui.home.release

import android.util.Log
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements (Boolean, String) -> Unit, so an instance can be passed wherever a result callback of
 * that shape is expected. The position is captured at construction and used as the index into
 * fragment.releaseModelV1s for the whole run.
 */
class DeleteTicketResultHandler(
    private val fragment: ReleaseFragment,
    private val position: Int,
    private val view: RecyclerView
) : (Boolean, String) -> Unit {
    /**
     * The message argument is never read; only isSuccess chooses the path.
     */
    override fun invoke(isSuccess: Boolean, message: String) {
        if (isSuccess) {
            fragment.loadingDialog.show()
            // Bounds are checked before any indexing. This early return must dismiss the dialog
            // itself because the coroutine that normally dismisses it is never started.
            if (fragment.releaseModelV1s.isEmpty() || position < 0 || position >= fragment.releaseModelV1s.size) {
                Log.e("DELETE_TICKET", "Invalid position or empty list")
                Toast.makeText(view.context, "Invalid position or empty list", Toast.LENGTH_SHORT)
                    .show()
                fragment.loadingDialog.dismiss()
                return
            }
            // When checkTypeTicket returns 5 for the entry's originalTemplateCode, quantityPetro
            // is cleared before the reload; other ticket types keep their value.
            if (Utils.checkTypeTicket(fragment.releaseModelV1s[position].billInfors.originalTemplateCode.toString()) == 5) {
                fragment.releaseModelV1s[position].quantityPetro = ""
            }
            // The coroutine runs on Main so the list, adapter and binding changes below happen on
            // the UI thread; only the fetches and deleteShowPrintAt switch to IO.
            CoroutineScope(Dispatchers.Main).launch {
                val bindingCompleted = CompletableDeferred<Boolean>()
                // An exception from any fetch, cast or deletion step lands in the catch below, and
                // the dialog is still dismissed afterwards. Parts with no id are fetched with 0L.
                try {
                    // Reload all parts of the ticket in parallel before deleting it
                    val results = awaitAll(
                        async(Dispatchers.IO) { fragment.mViewModel.getCustomerInfoById(fragment.releaseModelV1s[position].customerInfos?.id ?: 0L) },
                        async(Dispatchers.IO) { fragment.mViewModel.getBillInfoById(fragment.releaseModelV1s[position].billInfors.id ?: 0L) },
                        async(Dispatchers.IO) {
                            fragment.getAddInfoAt(position)
                        },
                        async(Dispatchers.IO) { fragment.mViewModel.getQrCodeInfoById(fragment.releaseModelV1s[position].qrCodeInfor?.id ?: 0L) },
                        async(Dispatchers.IO) {
                            fragment.getBillDetailAt(position)
                        },
                        async(Dispatchers.IO) { fragment.mViewModel.getBillDetailById(fragment.releaseModelV1s[position].billDetails?.id ?: 0L)?.amount }
                    )

                    // awaitAll returns results in argument order, so index 0 is the customer and
                    // index 5 is the amount. Each cast is to a non-null type, so a null result
                    // throws. Assignments made before the throw stay on the entry, and the item is
                    // not removed.
                    fragment.releaseModelV1s[position].customerInfos =
                        results[0] as CustomerInfor
                    fragment.releaseModelV1s[position].billInfors = results[1] as BillInfor
                    fragment.releaseModelV1s[position].addInfors = results[2] as AddInfor
                    fragment.releaseModelV1s[position].qrCodeInfor = results[3] as QrCodeInfor
                    fragment.releaseModelV1s[position].billDetails = results[4] as BillDetail
                    // quantity takes the amount from the bill detail fetched by getBillDetailById,
                    // which is the sixth result.
                    fragment.releaseModelV1s[position].quantity = results[5] as String
                    // The deferred is completed just before it is awaited, so the await returns
                    // true immediately and the deletion branch runs whenever every cast succeeds.
                    bindingCompleted.complete(true)
                    // Wait for binding to complete
                    val bindingCompletedSignal = bindingCompleted.await()
                    if (bindingCompletedSignal) {
                        // Entries with status true are counted in countPrint, so removing one
                        // lowers the count by one.
                        if (fragment.releaseModelV1s[position].status) fragment.countPrint =
                            fragment.countPrint - 1

                        // deleteShowPrintAt receives the position, so it has to run before
                        // removeAt shifts the list.
                        withContext(Dispatchers.IO) {
                            fragment.deleteShowPrintAt(position)
                        }

                        // Update UI
                        fragment.releaseModelV1s.removeAt(position)
                        // The range change rebinds rows from the removed index onward. For
                        // example, removing index 2 of 5 moves the old rows 3 and 4 to indexes 2
                        // and 3.
                        fragment.adapterRelease?.notifyItemRemoved(position)
                        fragment.adapterRelease?.notifyItemRangeChanged(
                            position,
                            fragment.releaseModelV1s.size
                        )

                        // Renumbering runs in its own scope and is not awaited, so checkPrint does not
                        // wait for it.
                        CoroutineScope(Dispatchers.IO).launch {
                            fragment.updateShowPrintPositions()
                        }

                        // Check if should print
                        fragment.checkPrint()

                        // Update button states
                        val binding = fragment.viewDataBinding as FragmentReleaseBinding
                        // With no tickets left, Print and Release are disabled and given the grey
                        // background, and only Add New stays enabled. Otherwise only Add New is
                        // reset, and Print and Release keep their current state.
                        if (fragment.releaseModelV1s.isEmpty()) {
                            binding.btnAddNew.background = ResourcesCompat.getDrawable(
                                view.resources,
                                R.drawable.bg_ui_btn,
                                null
                            )
                            binding.btnAddNew.isEnabled = true
                            binding.btnPrint.background = ResourcesCompat.getDrawable(
                                view.resources,
                                R.drawable.bg_bg_color_33c4c4c4_radius_4dp,
                                null
                            )
                            binding.btnPrint.isEnabled = false
                            binding.btnRelease.background = ResourcesCompat.getDrawable(
                                view.resources,
                                R.drawable.bg_bg_color_33c4c4c4_radius_4dp,
                                null
                            )
                            binding.btnRelease.isEnabled = false
                        } else {
                            binding.btnAddNew.background = ResourcesCompat.getDrawable(
                                view.resources,
                                R.drawable.bg_ui_btn,
                                null
                            )
                            binding.btnAddNew.isEnabled = true
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("DELETE_TICKET", "Error during deletion process", e)
                    Toast.makeText(view.context, "An error occurred", Toast.LENGTH_SHORT).show()
                }
                // This line runs after both the completed and the caught-error paths, so the
                // dialog shown at the start is closed either way.
                fragment.loadingDialog.dismiss()
            }
        }
    }
}
