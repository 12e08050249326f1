package com.galvedex.printer.ui.adapter

import android.content.Context

import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.infoAccordingToMST.DataInfoAccordingToMST

private fun fetchDataFromApi(context: Context, text: String): List<DataInfoAccordingToMST>?{
    try {

        val api = BaseApiHelper.getOnApiRequest(context)
        // execute() is synchronous, so call this off the main thread.
        val response = api.getInfoAccordingToMST(text,1).execute()
        if (response.isSuccessful) {
            // An empty result list is returned as null, the same as a failure.
            return if (response.body()?.data?.isNotEmpty() == true) {
                response.body()?.data
            } else {
                null
            }
        }
    } catch (e: Exception) {
        // Request failures yield no suggestions
    }
    return null
}
