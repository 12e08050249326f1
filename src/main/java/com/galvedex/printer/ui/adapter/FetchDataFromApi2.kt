package com.galvedex.printer.ui.adapter

import android.content.Context

import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.infoAccordingToMST.DataInfoAccordingToMST

private fun fetchDataFromApi2(context: Context, text: String): List<DataInfoAccordingToMST>?{
    try {
        val api = BaseApiHelper.getOnApiRequest(context)
        // Synchronous request, so keep it off the main thread.
        val response = api.getCompanies(text,0,10).execute()

        if (response.isSuccessful) {
            // Company fields are packed into the buyer model as named here, e.g. address into
            // buyerFullName. An empty body gives an empty list, not null.
            return response.body()?.map { model ->
                DataInfoAccordingToMST(
                    mst = model.taxCode,
                    address = "",
                    buyerName = model.name,
                    buyerFullName = model.address,
                    buyerAddressLine = model.phoneNumber ?: "",
                    buyerEmail = "",
                )
            }?.toMutableList()
        }
    } catch (e: Exception) {
        // Request failures yield no suggestions
    }
    return null
}
