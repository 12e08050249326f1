/*
 * Three read-only strings that stay empty unless reflection fills them.
 */
package com.galvedex.printer.data.remote.model

class InfoUpdate {
    val keyLabel:String = ""
    val stringValue:String = ""
    val numberValue:String = ""
}
