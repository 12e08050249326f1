package com.galvedex.printer.ui.home.bill_list

import android.widget.Toast

import com.galvedex.printer.data.remote.model.createInvoice.CreateInvoice

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteRemoteCallback(
    private val callBack: (Boolean) -> Unit,
    private val activity: BillListActivity
) :
    Callback<CreateInvoice> {
    override fun onResponse(call: Call<CreateInvoice>, response: Response<CreateInvoice>) {
        // A missing body or missing code leads to the error path.
        if (response.body() == null || response.body()!!.code == null) {
            // No usable body: show the server's error message from the error body
            activity.loadingDialog.dismiss()
            // Reads a string "data" field from a JSON error body, else uses the status message.
            val errorMessage = try {
                JSONObject(response.errorBody()?.string() ?: "").getString("data")
            } catch (e: Exception) {
                response.message()
            }
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
        } else {
            when (response.body()!!.code) {
                // Only 200 and 201 count as success; any other code reports false.
                200, 201 -> {
                    callBack.invoke(true)
                }
                else -> {
                    callBack.invoke(false)
                }
            }
        }
    }

    /**
     * Network or conversion failures report false, like a non-success code.
     */
    override fun onFailure(call: Call<CreateInvoice>, t: Throwable) {
        callBack.invoke(false)
    }
}
