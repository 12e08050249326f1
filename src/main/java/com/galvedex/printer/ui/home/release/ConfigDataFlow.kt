/*
 * Returns the fragment's configData flow for the given position and print flag, unchanged.
 */
package com.galvedex.printer.ui.home.release

import kotlinx.coroutines.flow.Flow

internal suspend fun ReleaseFragment.configDataFlow(
    position: Int,
    print: Boolean
): Flow<PrintFlow> {
    return configData(position, print)
}
