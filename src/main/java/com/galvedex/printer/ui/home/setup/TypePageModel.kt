package com.galvedex.printer.ui.home.setup

/**
 * Immutable pairing of a page type's display name with its Int id.
 */
class TypePageModel(val name: String,val id: Int)
