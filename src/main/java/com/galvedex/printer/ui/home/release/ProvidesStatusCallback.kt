/*
 * Relays the result of a Retrofit call for one invoice's status back to the release fragment,
 * along with the ReleaseModelV1 item it concerns. Any HTTP response goes to handleApiResponse with
 * its body, which Retrofit leaves null for non-2xx statuses. A network failure goes to
 * handleApiFailure.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoice
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProvidesStatusCallback(
    private val fragment: ReleaseFragment,
    private val releaseModel: ReleaseModelV1
) : Callback<ProvidesStatusUsingInvoice> {
    override fun onResponse(
        call: Call<ProvidesStatusUsingInvoice?>,
        response: Response<ProvidesStatusUsingInvoice?>
    ) {
        fragment.handleApiResponse(response.body(), releaseModel)
    }

    override fun onFailure(call: Call<ProvidesStatusUsingInvoice?>, t: Throwable) {
        fragment.handleApiFailure(releaseModel)
    }
}
