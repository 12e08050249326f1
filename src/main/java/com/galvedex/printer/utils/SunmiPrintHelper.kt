package com.galvedex.printer.utils

import android.graphics.Bitmap
import standin.PrinterOut

/**
 * Helper for the built-in printer service of one POS maker's devices. That service does not exist
 * here, so initPrinter finds nothing to bind; what the app prints through it goes to the printer
 * stand-in's output (stubs/devices/standin/PrinterOut) as device "builtin".
 */
class SunmiPrintHelper private constructor() {
    private var align = 0

    companion object {
        private const val DEVICE = "builtin"
        private val instance = SunmiPrintHelper()
        fun getInstance(): SunmiPrintHelper = instance
    }

    /** Binds the printer service where the device has one; this device has none, so nothing is bound. */
    fun initPrinter() {
    }

    /** 0 left, 1 centre, 2 right, for the text printed next. */
    fun setAlign(align: Int) {
        this.align = align
    }

    /** Size, bold, underline and font only style the paper output; the saved text keeps the words and the alignment. */
    @Suppress("UNUSED_PARAMETER")
    fun printText(text: String, size: Float, isBold: Boolean, isUnderLine: Boolean, typeface: String) {
        PrinterOut.text(DEVICE, PrinterOut.align(text, align))
    }

    fun printBitmap(bitmap: Bitmap) {
        PrinterOut.bitmap(DEVICE, bitmap)
    }

    fun feedPaper() {
        PrinterOut.text(DEVICE, "\n\n")
    }
}
