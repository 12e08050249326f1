/*
 * Takes a success flag and error message and ignores both.
 */
package com.galvedex.printer.ui.login

val LoginErrorDialogCallback = { success: Boolean, error: String ->
}
