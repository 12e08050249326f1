/*
 * Builds the handler that sends the ticket in this row to a list of email addresses. It takes the
 * tax code from the username and makes a transaction id, then serialises both with the addresses
 * through Gson. It reads the result back into one flat JSON object with the addresses in a single
 * string, and queues the API call with EmailSendCallback to handle the reply.
 */
package com.galvedex.printer.ui.home.buyticket

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.TransmitInformationModel
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun sendEmailListener(fragment:BuyTicketFragment, position: Int, view: RecyclerView) =
    { emails: List<String> ->
        val taxCode: String = Utils.validateTaxCode(fragment.mViewModel.username!!)
        val deviceNumber = UtilWindow.getDeviceId(fragment.requireContext(), true)
        // Transaction id is the device id, the ticket symbol and the issue date joined together
        val transactionUuid: String = deviceNumber + fragment.listShowTicket!![position].ticketPrinted.symbolTicket + fragment.listShowTicket!![position].ticketPrinted.invoiceIssuedDate
        val transmitObject =
            TransmitInformationModel(taxCode, transactionUuid, emails)

        val gson = Gson()
        val transmitObjectJson = gson.toJson(transmitObject)
        val jsonObject = JsonParser().parse(transmitObjectJson)
        val jsonArray: JsonArray = jsonObject.asJsonObject.getAsJsonArray("buyerEmail")
        val buyerEmailList = ArrayList<String>()
        for (item in jsonArray) {
            buyerEmailList.add(item.asString)
        }
        val buyerEmailString = buyerEmailList.joinToString(separator = ";")
        val jsonObject1 = JsonObject()
        jsonObject1.addProperty(
            "supplierTaxCode",
            jsonObject.asJsonObject.getAsJsonPrimitive("supplierTaxCode").asString
        )
        jsonObject1.addProperty(
            "transactionUuid",
            jsonObject.asJsonObject.getAsJsonPrimitive("transactionUuid").asString
        )
        jsonObject1.addProperty("buyerEmail", buyerEmailString)
        val requestBodyJson = jsonObject1.toString()
        val requestBody: RequestBody =
            requestBodyJson.toRequestBody("application/json".toMediaTypeOrNull())
        view.context?.let { context ->
            BaseApiHelper.getOnApiRequest(context)
                .getEmailCustomer(requestBody)
                .enqueue(EmailSendCallback(view))
        }
        Unit
    }
