package com.galvedex.printer.data.remote.model

/**
 * Body of POST /auth/login, serialised by Gson with these property names as the JSON keys.
 */
data class LoginRequest(
    val username: String,
    val password: String
)
