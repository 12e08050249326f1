/*
 * Immutable template fields, except taxPolicy, which can be reassigned after construction.
 */
package com.galvedex.printer.data.remote.model

data class Template(
    val invoiceSeri: String,
    val templateCode: String,
    val originalTemplateCode: String,
    var taxPolicy: String
)
