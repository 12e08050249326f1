/*
 * Retrofit callback for the invoice-draft request. When the response is successful and its body
 * code is 200 or 201, it calls the callback with true. Any other response shows a toast on the
 * fragment and dismisses its loading dialog. The success path does not dismiss the dialog itself.
 */
package com.galvedex.printer.ui.home.setup.setupview

import android.widget.Toast
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.model.createInvoice.CreateInvoice
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateInvoiceDraftCallback(private val callback: (Boolean) -> Unit, private val fragment: SetupViewFragment) :
    Callback<CreateInvoice> {
    override fun onResponse(call: Call<CreateInvoice>, response: Response<CreateInvoice>) {
        // The body code is checked only when the HTTP status is successful, so an HTTP 200 whose
        // body code is 500 falls to the error branch.
        if (response.isSuccessful && response.body() != null && response.body()!!.code != null && response.body()!!.code== 200
            ) {
            callback(true)
        } else if (response.isSuccessful && response.body() != null && response.body()!!.code != null && response.body()!!.code== 201 ) {
            callback(true)
        } else {
            try {
                // The error body must be JSON with a string field "data", which becomes the
                // message. A null error body, unparsable JSON or a missing field throws here and
                // falls back to the generic system error toast.
                val jObjError = JSONObject(response.errorBody()!!.string())
                Toast.makeText(
                    fragment.context, jObjError.getString("data"),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(
                    fragment.context, fragment.getString(R.string.system_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
           fragment.loadingDialog.dismiss()
        }
    }

    /**
     * Transport or conversion failures show only the generic error, and the callback is not
     * called.
     */
    override fun onFailure(call: Call<CreateInvoice>, t: Throwable) {
       fragment.loadingDialog.dismiss()
        Toast.makeText(
           fragment.context, fragment.getString(R.string.system_error),
            Toast.LENGTH_SHORT
        ).show()
    }
}
