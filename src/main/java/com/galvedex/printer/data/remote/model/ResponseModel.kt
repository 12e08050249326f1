/*
 * Generic reply with a numeric code, a message and a string payload.
 */
package com.galvedex.printer.data.remote.model

data class ResponseModel(
    val code: Int,
    val message: String,
    val data: String
)
