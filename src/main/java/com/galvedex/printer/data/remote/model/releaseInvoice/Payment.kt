/*
 * Wraps one nullable payment method name, which is also its only equality key.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class Payment(
    val paymentMethodName: String?

)
