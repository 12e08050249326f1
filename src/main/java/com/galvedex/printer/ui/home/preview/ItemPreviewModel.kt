/*
 * Describes one preview item by a key plus an optional tag, text, typeface, size, gravity and
 * checkbox value. Every secondary constructor leaves keyTag null. The two shortest constructors
 * also leave the formatting fields null and set checkbox to 0.
 */
package com.galvedex.printer.ui.home.preview

data class ItemPreviewModel(
    val key:String,
    val keyTag: String?,
    var valueText:String?,
    var typeFace: String?,
    var textSize: Float?,
    var gravity: Int?,
    var checkbox: Int?
) {
    constructor(
        key: String,
        valueText: String?,
        typeFace: String?,
        textSize: Float?,
        gravity: Int?,
        checkbox: Int?
    ) : this(key, null, valueText, typeFace, textSize, gravity, checkbox)

    constructor(key: String, valueText: String?) : this(key, null, valueText, null, null, null, 0)

    constructor(key: String) : this(key, null, null, null, null, null, 0)
}
