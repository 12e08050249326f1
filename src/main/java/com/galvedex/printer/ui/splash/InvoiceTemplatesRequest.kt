/*
 * Builds the invoice-template API call and runs it with Retrofit's synchronous execute(), so the
 * calling thread blocks until a response arrives.
 */
package com.galvedex.printer.ui.splash

import android.content.Context
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.GetInvoiceTemplates
import okhttp3.RequestBody
import retrofit2.Response

fun fetchInvoiceTemplatesResponse(
    context: Context,
    requestBody: RequestBody
): Response<GetInvoiceTemplates> {
    // A non-success HTTP status still comes back as a Response, while a network failure surfaces
    // as an exception from execute().
    return BaseApiHelper
        .getOnApiRequest(context)
        .getInvoiceTemplates(requestBody)
        .execute()
}
