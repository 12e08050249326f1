/*
 * Wraps a list of ParamItem records with a code and message. The data list may be null.
 */
package com.galvedex.printer.data.remote.model

data class ParamsByPartype(
    val code: Int,
    val message: String,
    val data: List<ParamItem>?,
    val errorCode: String?
)
