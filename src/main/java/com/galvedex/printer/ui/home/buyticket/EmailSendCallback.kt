/*
 * Shows the result of the email-sending request to the user as toasts on the list view's context,
 * for a success, for an HTTP error body and for a transport failure.
 */
package com.galvedex.printer.ui.home.buyticket

import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.galvedex.printer.data.remote.model.ResponseModel

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailSendCallback(
    private val view: RecyclerView
) : Callback<ResponseModel> {
    override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
        if (response.isSuccessful) {
            // A successful response with no body shows no toast.
            if (response.body() != null) {
                Toast.makeText(view.context, "Gửi email thành công", Toast.LENGTH_SHORT).show()
            }
        } else {

            // An error body that is JSON with a string field "data" has that text shown to the
            // user; any other error body shows a generic message.
            val errorResponseString = response.errorBody()?.string() ?: ""
            val strErrorMsg = try {
                val errorResponse = JSONObject(errorResponseString)
                errorResponse.getString("data")
            } catch (e: JSONException) {
                "Lỗi hệ thống, vui lòng thử lại sau."
            }
            // Error messages use the long toast duration, while the success and failure toasts use
            // the short one.
            Toast.makeText(view.context, strErrorMsg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Network or conversion failures show the same generic message that an unreadable error body
     * gets.
     */
    override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
        Toast.makeText(view.context, "Lỗi hệ thống, vui lòng thử lại sau.", Toast.LENGTH_SHORT)
            .show()
    }
}
