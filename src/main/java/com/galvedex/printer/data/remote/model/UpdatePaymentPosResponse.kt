package com.galvedex.printer.data.remote.model

/**
 * Answer of updatePaymentPos: result true when the payment was recorded; description explains a
 * refusal.
 */
data class UpdatePaymentPosResponse(
    val result: Boolean?,
    val description: String?
)
