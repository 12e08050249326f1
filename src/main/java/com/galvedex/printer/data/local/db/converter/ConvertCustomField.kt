/*
 * Room type converter that stores an ArrayList of CustomField as one JSON string column and
 * rebuilds the list on read.
 */
package com.galvedex.printer.data.local.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvedex.printer.data.remote.model.CustomField

class ConvertCustomField{
    @TypeConverter
    fun fromString(value: String): ArrayList<CustomField> {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CustomField objects rather than untyped maps.
        val type = object : TypeToken<ArrayList<CustomField>>() {}.type
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<CustomField>): String {
        return Gson().toJson(list)
    }

}
