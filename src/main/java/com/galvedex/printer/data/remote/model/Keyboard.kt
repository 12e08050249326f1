/*
 * An immutable trio of non-null key, value and check strings.
 */
package com.galvedex.printer.data.remote.model

data class Keyboard(
    val keyKeyboard: String,
    val valueKeyboard: String,
    val checkKeyboard: String
)
