package com.galvedex.printer.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {
    /**
     * One Gson instance is shared by every call; Gson instances are thread-safe.
     */
    private val gson = Gson()

    // Deserialize JSON to a class
    fun <T> getFromJson(json: String?, cl: Class<T>?): T {
        return gson.fromJson(json, cl)
    }

    // Deserialize JSON to a type (e.g., a list or a complex type)
    fun <T> getFromJson(json: String?, typeToken: Type?): T {
        return gson.fromJson(json, typeToken)
    }

    // Serialize an object to JSON
    fun <T> getToJson(obj: T, cl: Class<T>?): String {
        // The cast makes the call use the Type overload of toJson.
        return gson.toJson(obj, cl as Type?)
    }

    // Serialize an object (with type information) to JSON
    fun <T> getToJson(obj: T, typeToken: Type?): String {
        return gson.toJson(obj, typeToken)
    }
}
