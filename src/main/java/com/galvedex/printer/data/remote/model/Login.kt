/*
 * Access and refresh tokens with their scope, type and timing fields, all held as non-null
 * strings.
 */
package com.galvedex.printer.data.remote.model

data class Login(
    val access_token: String,
    val expires_in: String,
    val iat: String,
    val invoice_cluster: String,
    val jti: String,
    val refresh_token: String,
    val scope: String,
    val token_type: String,
    val type: String
)
