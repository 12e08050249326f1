/*
 * Pairs a metadata name and value with its print type, key tag and value type, each a nullable
 * string.
 */
package com.galvedex.printer.data.remote.model.invoiceticketpos

data class MetaData(
    val id: String?,
    val name: String?,
    val value: String?,
    val printType: String?,
    val keyTag: String?,
    val valueType: String?
)
