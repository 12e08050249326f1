/*
 * Sends the invoice templates request with the given body synchronously through execute(), so it
 * blocks the caller and cannot run on Android's main thread.
 */
package com.galvedex.printer.ui.home.bill_list

import android.content.Context

import com.galvedex.printer.data.remote.BaseApiHelper

import okhttp3.RequestBody

class FetchInvoiceTemplatesRequest(
    private val context: Context,
    private val requestBody: RequestBody
) {
    operator fun invoke() =
        BaseApiHelper.getOnApiRequest(context).getInvoiceTemplates(requestBody).execute()
}
