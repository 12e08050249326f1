/*
 * Immutable display, logo and block settings, with secondary constructors that each fill one group
 * of fields and give the rest defaults.
 */
package com.galvedex.printer.data.remote.model

data class SetupViewConfig (
    val textSize:Float?,
    val font:String?,
    val alignText:Int?,
    val base64Logo:String?,
    val logoTypeSize:String?,
    val block:String?,
    val unitPricePerBlock:String?,
    val period:String?,
    val checkbox: Int?
){
    /**
     * Fields not passed here become empty strings, not null.
     */
    constructor(textSize:Float?, font:String?, alignText:Int?, checkbox:Int?) : this(
        textSize,font,alignText,"","","","","",checkbox
    )

    constructor(textSize:Float?, font:String?, alignText:Int?) : this(
        textSize,font,alignText,"","","","","",0
    )

    /**
     * The text settings become zero size, empty font and zero alignment, and checkbox becomes 0.
     */
    constructor(base64Logo:String?) : this(
        0F,"",0,base64Logo,"","","","",0
    )

    constructor(block:String?, unitPricePerBlock:String?, period:String?) : this(
        0F,"",0,"","",block,unitPricePerBlock,period,0
    )

    constructor(base64Logo:String?, logoTypeSize:String?) : this(
        0F,"",0,base64Logo,logoTypeSize,"","","",0
    )

    /**
     * Unlike the other secondary constructors, this one sets checkbox to 1.
     */
    constructor() : this(
        0F,"",0,"","","","","",1
    )
}
