package com.galvedex.printer.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Helper for the built-in printer service of one POS maker's devices. That service does not exist
 * here, so initPrinter finds nothing to bind and the helper stays disconnected; what the app prints
 * through it is kept in the folder named by the system property printer.out.dir (default
 * <java.io.tmpdir>/printer-out): each bitmap as a PNG, each text appended to builtin.txt, where a
 * bitmap leaves a line "[<file>.png]".
 */
class SunmiPrintHelper private constructor() {
    private var align = 0
    private var sequence = 0

    companion object {
        private const val DEVICE = "builtin"
        private const val WIDTH = 32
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
        appendText(text.split("\n").joinToString("\n") { line ->
            val pad = (WIDTH - line.trim().length).coerceAtLeast(0)
            if (line.isBlank() || align !in 1..2) line else " ".repeat(if (align == 1) pad / 2 else pad) + line.trim()
        })
    }

    @Synchronized
    fun printBitmap(bitmap: Bitmap) {
        val file = File(outDir(), "$DEVICE-${System.currentTimeMillis()}-${"%03d".format(++sequence)}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        appendText("[${file.name}]\n")
    }

    fun feedPaper() {
        appendText("\n\n\n")
    }

    private fun outDir(): File =
        File(System.getProperty("printer.out.dir") ?: File(System.getProperty("java.io.tmpdir"), "printer-out").path)
            .apply { mkdirs() }

    @Synchronized
    private fun appendText(text: String) {
        File(outDir(), "$DEVICE.txt").appendText(text)
    }
}
