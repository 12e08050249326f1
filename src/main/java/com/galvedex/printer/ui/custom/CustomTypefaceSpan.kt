/*
 * Applies one given Typeface to spanned text for both measuring and drawing, so layout widths
 * match the rendered glyphs.
 */
package com.galvedex.printer.ui.custom

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateMeasureState(p: TextPaint) {
        p.typeface = typeface
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = typeface
    }
}
