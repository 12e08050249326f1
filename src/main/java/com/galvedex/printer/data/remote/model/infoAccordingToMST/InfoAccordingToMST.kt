/*
 * Pairs a nullable code and message with a non-null list of DataInfoAccordingToMST records.
 */
package com.galvedex.printer.data.remote.model.infoAccordingToMST

class InfoAccordingToMST(
    val code: Int?, val message: String?,
    val data: List<DataInfoAccordingToMST>
)
