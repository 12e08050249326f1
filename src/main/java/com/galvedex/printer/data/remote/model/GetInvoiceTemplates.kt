/*
 * Unannotated response holding a Template list plus a totalRows count.
 */
package com.galvedex.printer.data.remote.model

data class GetInvoiceTemplates(
    val description: Any,
    val errorCode: Any,
    val template: List<Template>,
    val totalRows: Int
)
