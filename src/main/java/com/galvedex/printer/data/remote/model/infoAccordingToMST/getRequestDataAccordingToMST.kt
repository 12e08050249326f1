/*
 * Holds a non-null info string and an integer active value, both required to build an instance.
 */
package com.galvedex.printer.data.remote.model.infoAccordingToMST

class getRequestDataAccordingToMST (
    val info: String,
    val active: Int
)
