/*
 * One custom metadata entry whose five descriptive fields are all nullable.
 */
package com.galvedex.printer.data.remote.model

data class MetaDataCustomField(
    val name: String?,
    val value: String?,
    val printType: String?,
    val keyTag: String?,
    val valueType: String?
)
