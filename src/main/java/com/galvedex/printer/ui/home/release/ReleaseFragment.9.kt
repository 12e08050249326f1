package com.galvedex.printer.ui.home.release

import com.google.gson.Gson
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoice
import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoiceRequest
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReleaseFragment :
    BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>() {

    companion object

    private var allShowPrints = ArrayList<ShowPrint>()
    private var releaseModelV1s = ArrayList<ReleaseModelV1>()

    // Requests the invoice status for each release entry in turn; once all are done,
    // saves the first entry as a show print if none exist yet, then refreshes the list.
    private fun setProvidesStatusUsingInvoice(index: Int) {
        // tempRun copies index so the callback can move to the next entry. Each request starts
        // only after the previous one answers, so entries are filled in list order.
        var tempRun = index
        // Reaching the list size means every entry has been handled. This is the only path that
        // calls initRv.
        if (index == releaseModelV1s.size) {
            if (allShowPrints.isEmpty()) {
                // saveShowPrint runs in a coroutine on the main dispatcher, and initRv waits until
                // the returned id is stored on the first entry.
                CoroutineScope(Dispatchers.Main).launch {
                    val show = ShowPrint(
                        releaseModelV1s[0].billDetails?.group,
                        mViewModel.getUserName(),
                        releaseModelV1s[0].time,
                        releaseModelV1s[0].existTicket,
                        releaseModelV1s[0].buyedTicket,
                        releaseModelV1s[0].typeTicket,
                        releaseModelV1s[0].quantity,
                        releaseModelV1s[0].priceTicket, 0
                    )
                    releaseModelV1s[0].idShowPrint =
                        mViewModel.saveShowPrint(show)

                    initRv()
                }
            } else {
                initRv()
            }
            return
        }
        val request = ProvidesStatusUsingInvoiceRequest(
            releaseModelV1s[index].billInfors.billSymbol,
            Utils.validateTaxCode(mViewModel.getUserName()!!),
            releaseModelV1s[index].billInfors.billForm
        )
        val gson = Gson().toJson(request)
        val body: RequestBody =
            gson.toRequestBody("application/json".toMediaTypeOrNull())
        BaseApiHelper.getOnApiRequest(requireContext()).providesStatusUsingInvoice(body)
            .enqueue(object : Callback<ProvidesStatusUsingInvoice> {
                override fun onResponse(
                    call: Call<ProvidesStatusUsingInvoice>,
                    response: Response<ProvidesStatusUsingInvoice>
                ) {
                    // Only a body with status 200 counts. Any other response zeroes both counts
                    // but still advances.
                    if (response.body() != null && response.body()!!.status == 200) {

                        // Remaining tickets are total minus published. For example, totalInv 50
                        // and numOfpublishInv 20 give existTicket 30.
                        releaseModelV1s[index].existTicket =
                            response.body()!!.totalInv - response.body()!!.numOfpublishInv
                        releaseModelV1s[index].buyedTicket =
                            response.body()!!.numOfpublishInv

                    } else {
                        releaseModelV1s[index].existTicket = 0
                        releaseModelV1s[index].buyedTicket = 0
                    }
                    tempRun++
                    setProvidesStatusUsingInvoice(tempRun)
                }

                override fun onFailure(call: Call<ProvidesStatusUsingInvoice>, t: Throwable) {
                    setProvidesStatusUsingInvoice(tempRun)
                    loadingDialog.dismiss()
                }
            })
    }

}
