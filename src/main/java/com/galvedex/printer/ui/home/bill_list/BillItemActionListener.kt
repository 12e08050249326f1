/*
 * Handles row actions from the bill list: code 1 confirms and deletes a bill, 2 opens a preview of
 * it, and 3 opens it for editing; any other code does nothing. Actions 2 and 3 need a network
 * connection and pass the bill to the next screen as a Gson JSON string in an intent extra. The
 * position must be a valid index into activity.billModels.
 */
package com.galvedex.printer.ui.home.bill_list

import android.content.Intent
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.galvedex.printer.R
import com.galvedex.printer.ui.dialog.DevicePrintConfirmDialog
import com.galvedex.printer.ui.home.preview.PreviewActivity
import com.galvedex.printer.ui.home.setup.SetupTicketActivity
import com.galvedex.printer.utils.UtilNetwork

class BillItemActionListener(
    private val view: RecyclerView,
    private val activity: BillListActivity
) : Function2<Int, Int, Unit> {

    override fun invoke(action: Int, position: Int) {
        when (action) {
            1 -> {
                val cancelBtn = view.resources.getString(R.string.thong_bao)
                val message = view.resources.getString(R.string.reason_for_deleting_invoice)

                DevicePrintConfirmDialog(
                    2,
                    cancelBtn,
                    message
                ) { confirm, _ ->
                    if (confirm) {
                        // The server copy is deleted first. The local row is removed only when the
                        // remote callback reports success, so a failed delete leaves local data
                        // untouched and shows a toast.
                        activity.deleteRemote(position) {
                            activity.loadingDialog.dismiss()
                            if (it) {
                                activity.deleteDB(position)
                            } else {
                                val xoaThatBai = view.resources.getString(R.string.xoa_that_bai)
                                Toast.makeText(view.context, xoaThatBai, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                }.show(activity.supportFragmentManager, "1234")
            }
            2 -> {
                if (UtilNetwork.isNetworkConnected(view.context)) {
                    val listValueAsString = Gson().toJson(activity.billModels[position])
                    val previewIntent = Intent(activity, PreviewActivity::class.java)
                    previewIntent.putExtra("listValueExtra", listValueAsString)
                    activity.startActivity(previewIntent)
                } else {
                    val chuaKetNoiInternet = view.resources.getString(R.string.no_network)
                    Toast.makeText(view.context, chuaKetNoiInternet, Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                if (!UtilNetwork.isNetworkConnected(view.context)) {
                    val chuaKetNoiInternet = view.resources.getString(R.string.no_network)
                    Toast.makeText(view.context, chuaKetNoiInternet, Toast.LENGTH_SHORT).show()
                    return
                }

                // Both flags are set before serializing, so the JSON sent to the setup screen
                // carries isUpdate as true. The offline check above returns first, so an offline
                // tap marks nothing.
                activity.billModels[position].isUpdate = true
                BillListActivity.isUpdateData = true
                val listValueAsString = Gson().toJson(activity.billModels[position])
                val intent = Intent(activity, SetupTicketActivity::class.java)
                // The activity's current timeUpdate goes along with the bill under its own extra
                // key.
                intent.putExtra(
                    "timeUpdateFromBillList",
                    activity.timeUpdate
                )
                intent.putExtra("listValueFix", listValueAsString)
                activity.startActivity(intent)
            }
        }
    }
}
