package com.galvedex.printer.ui.home.release

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.data.remote.model.invoiceticketpos.InvoiceTicketPos
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.ui.base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class ReleaseFragment : BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>() {
    /**
     * Tickets with status 1 are appended here by saveDataLocal and then passed to
     * collectDataToSaveDb.
     */
    private var listDataInvoiceTicketPos:MutableList<DataInvoiceTicketPos> = ArrayList()

    // Clears the local tables in parallel, then reports the outcome on the main thread.
    fun reloadData(callBack: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val job1 = async { deleteAddInfo() }
                val job2 = async { deleteBillDetail() }
                val job3 = async { deleteBillInfo() }
                val job4 = async { deleteCustomer() }
                val job5 = async { deleteQrCode() }
                val job6 = async { deleteShowPrint() }
                val job7 = async { deleteSetupView() }

                // Waits for all seven deletions whatever order they are listed in, so the callback
                // only fires after every table is cleared.
                joinAll(
                    job1,
                    job2,
                    job3,
                    job4,
                    job5,
                    job7,
                    job6
                )

                // The callback is invoked on the main thread so it can touch the UI.
                withContext(Dispatchers.Main) {
                    notifyReloadDone(callBack)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    notifyReloadFailed(callBack)
                }
            }
        }

    }

    fun saveDataLocal(callBack: (Boolean) -> Unit) {
        Log.d("getTicketPos","getTicketPos: 2")
        // Fetches only the first page of up to 50 tickets (page 0, size 50).
        BaseApiHelper.getOnApiRequest(
            requireContext()
        )
            .getTicketPos(0, 50, "desc").enqueue(object :
                Callback<InvoiceTicketPos> {
                override fun onResponse(
                    call: Call<InvoiceTicketPos>,
                    response: Response<InvoiceTicketPos>,
                ) {
                    // The body's own code field decides the branch, not the HTTP status; a missing
                    // body or code fails silently with no toast.
                    if (response.body() != null && response.body()!!.code != null) {
                        when (response.body()!!.code) {
                            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                                // An empty or missing data list shows "not found" and reports
                                // failure.
                                if (response.body()!!.data != null && response.body()!!.data!!.size >= 1) {

                                    response.body()?.data?.forEach {
                                        // Only tickets with status 1 are kept; if none match,
                                        // failure is reported without a toast.
                                        if (it.status == 1){
                                            listDataInvoiceTicketPos.add(it)
                                        }

                                    }
                                    // The page was requested in "desc" order, so reversing saves
                                    // tickets in the opposite order, e.g. fetched 3,2,1 becomes
                                    // 1,2,3.
                                    listDataInvoiceTicketPos.reverse()
                                    if (listDataInvoiceTicketPos.size > 0) {
                                        collectDataToSaveDb(requireContext(), listDataInvoiceTicketPos, callBack)
                                    } else {
                                        callBack(false)
                                    }
                                } else {
                                    Toast.makeText(
                                        context,
                                        getString(R.string.khong_tim_thay_du_lieu),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    callBack(false)

                                }
                            }


                            HttpURLConnection.HTTP_BAD_REQUEST -> {
                                Toast.makeText(
                                    context,
                                    getString(R.string.du_lieu_khong_hop_le),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                callBack(false)
                            }

                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                Toast.makeText(context, getString(R.string.chua_xac_thuc), Toast.LENGTH_SHORT)
                                    .show()
                                callBack(false)
                            }

                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                Toast.makeText(context, getString(R.string.khong_co_quyen), Toast.LENGTH_SHORT).show()
                                callBack(false)
                            }

                            else -> {
                                Toast.makeText(context, getString(R.string.dong_bo_that_bai), Toast.LENGTH_SHORT)
                                    .show()
                                callBack(false)

                            }
                        }

                    } else {
                        callBack(false)
                    }
                }

                override fun onFailure(call: Call<InvoiceTicketPos>, t: Throwable) {
                    getLoadingDialog().dismiss()
                    Toast.makeText(requireContext(), resources.getString(R.string.dong_bo_that_bai), Toast.LENGTH_LONG).show()

                }
            })
    }

    private fun collectDataToSaveDb(
        context: Context,
        data: List<DataInvoiceTicketPos>,
        callBack: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // The tenant lookup runs on IO; it must finish before any ticket is processed.
                val tenantResponse = withContext(Dispatchers.IO) {
                    tenantBranchInfoResponse(context)
                }

                val listTemplate = fetchInvoiceTemplates(context, invoiceTemplateCallback(callBack))

                // Each ticket is processed in order before the next one starts.
                data.asFlow()
                    .flatMapConcat {
                        // The full ticket list is passed along with each ticket.
                        processInvoice(it, tenantResponse, listTemplate, data)
                    }
                    .onCompletion { cause ->
                        onSaveCompleted(cause, callBack)
                    }
                    .collect(SaveCollector(this@ReleaseFragment))

            } catch (e: Exception) {
                // Errors are reported on the main thread.
                withContext(Dispatchers.Main) {
                    onSaveError(context, e, callBack)
                }
            }
        }
    }
}
