/*
 * Room type converter that stores a nullable list of InvoiceTicketDynamicObj as a Gson JSON
 * string.
 */
package com.galvedex.printer.data.local.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj

class ConvertInvoiceTicketDTOS {
    @TypeConverter
    fun fromList(list: ArrayList<InvoiceTicketDynamicObj>?): String? {
        // Gson writes a null list as the text null rather than SQL NULL, and toList turns that
        // text back into null.
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toList(json: String?): ArrayList<InvoiceTicketDynamicObj>? {
        val type = object : TypeToken<ArrayList<InvoiceTicketDynamicObj>>() {}.type
        return Gson().fromJson(json, type)
    }
}
