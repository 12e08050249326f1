/*
 * Calls the invoice-status endpoint with the given body and returns a pair of published-invoice
 * count and total-invoice count. The call runs synchronously through execute().
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.remote.BaseApiHelper
import okhttp3.RequestBody

/*
* deferredResult: Call api để lấy trạng thái phát hành hóa đơn
*
* */
suspend fun ReleaseFragment.deferredResult(requestBody: RequestBody): Pair<Int, Int> {
    val response =
        BaseApiHelper.getOnApiRequest(requireContext()).providesStatusUsingInvoice(requestBody)
            .execute()
    return if (response.isSuccessful) {
        Pair(
            (response.body()?.numOfpublishInv) ?: 0,
            (response.body()?.totalInv) ?: 0
        )
    } else {
        // A non-success HTTP status gives (0, 0), the same as a successful reply with no counts.
        Pair(0, 0)
    }
}
