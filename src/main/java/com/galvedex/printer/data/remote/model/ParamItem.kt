/*
 * Holds one parameter record with audit fields. Only parOrder, langCode and parrentId are
 * nullable, so every other field is declared non-null.
 */
package com.galvedex.printer.data.remote.model

data class ParamItem(
    val id: Int,
    val state: Int,
    val createdBy: String,
    val createdDate: String,
    val lastModifiedBy: String,
    val lastModifiedDate: String,
    val parId: Int,
    val parType: String,
    val parCode: String,
    val parName: String,
    val description: String,
    val parOrder: Int?,
    val langCode: String?,
    val parrentId: Int?,
    val used: Int
)
