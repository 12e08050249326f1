/*
 * Shows a fixed, hard-coded success message as a long toast.
 */
package com.galvedex.printer

import android.content.Context
import android.widget.Toast

fun showSuccessToast(context: Context) {
    Toast.makeText(context, "Phát hành thành công", Toast.LENGTH_LONG).show()
}
