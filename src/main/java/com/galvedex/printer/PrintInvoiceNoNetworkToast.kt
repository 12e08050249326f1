/*
 * Shows a short toast with the no-network string resource.
 */
package com.galvedex.printer

import android.content.Context
import android.widget.Toast

fun showNoNetworkToast(context: Context) {
    Toast.makeText(context, context.getString(R.string.no_network), Toast.LENGTH_SHORT).show()
}
