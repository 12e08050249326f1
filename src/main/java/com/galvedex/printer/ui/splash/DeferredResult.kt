/*
 * Runs the invoice-status request and reduces its response to a pair of published and total
 * invoice counts.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.remote.BaseApiHelper
import okhttp3.RequestBody

suspend fun SplashActivity.deferredResult(requestBody: RequestBody) =
    BaseApiHelper.getOnApiRequest(baseContext)
        .providesStatusUsingInvoice(requestBody)
        .execute().let {
            if (it.isSuccessful) {
                val data = it.body()
                // A successful response with a null body or null fields yields 0 for those counts.
                Pair(data?.numOfpublishInv ?: 0, data?.totalInv ?: 0)
            } else {
                Pair(0, 0)
            }
        }
