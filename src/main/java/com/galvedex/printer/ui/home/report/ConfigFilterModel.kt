/*
 * Carries a filter's fixed id and title along with its mutable child-dialog selection.
 */
package com.galvedex.printer.ui.home.report

class ConfigFilterModel(
    val id :Int,
    val title: String,
    var positionChildDialog: Int,
    var valueChildDialog: String)
