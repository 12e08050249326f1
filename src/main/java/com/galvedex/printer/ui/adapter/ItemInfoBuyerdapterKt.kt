package com.galvedex.printer.ui.adapter

import android.content.Context

/**
 * Truncates toward zero. At density 2.75, 10 dp gives 27.5 and returns 27.
 */
fun Context.dpToPx(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}
