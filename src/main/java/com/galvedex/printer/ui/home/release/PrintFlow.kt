/*
 * Bundles a position, a success flag and an optional payload of any type into one immutable
 * result.
 */
package com.galvedex.printer.ui.home.release

class PrintFlow(
    val position: Int,
    val isSuccess: Boolean,
    val any: Any?
)
