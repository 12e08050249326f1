/*
 * Fetches invoice templates for a prepared request body with a blocking Retrofit call, so it must
 * run off the Android main thread.
 */
package com.galvedex.printer.ui.home.release

import android.content.Context
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.GetInvoiceTemplates
import okhttp3.RequestBody
import retrofit2.Response

class InvoiceTemplatesRequest(private val context: Context, private val requestBody: RequestBody) {
    fun execute(): Response<GetInvoiceTemplates> =
        BaseApiHelper.getOnApiRequest(context).getInvoiceTemplates(requestBody).execute()
}
