package com.galvedex.printer.ui.home.setup.setupview

import com.galvedex.printer.data.remote.model.invoiceticketpos.InvoiceTicketPos
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends callBack -1 on network failure, on a code other than 200/201 or no body, or on an empty or null list.
 */
class InvoiceTicketPosCallback(private val callBack: (Long) -> Unit, private val targetType:String) :
    Callback<InvoiceTicketPos> {
    override fun onResponse(
        call: Call<InvoiceTicketPos>,
        response: Response<InvoiceTicketPos>
    ) {
        if (response.body()?.code == 200 || response.body()?.code == 201) {
            if (response.body()!!.data != null && response.body()!!.data!!.size >= 1) {
                // Reports the id of the newest entry whose item type matches, ignoring case; -1
                // when none does.
                response.body()!!.data!!.firstOrNull {
                    it.itemInfo.itemType?.uppercase() == targetType.uppercase()
                }.let { callBack(it?.id?.toLong() ?: -1) }
            }else{
                callBack(-1)
            }
        }else{
            callBack(-1)
        }
    }

    override fun onFailure(call: Call<InvoiceTicketPos>, t: Throwable) {
        callBack(-1)
    }

}
