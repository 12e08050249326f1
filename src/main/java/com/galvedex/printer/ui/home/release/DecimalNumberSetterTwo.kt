package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.remote.model.DecimalPointConfig

/**
 * Function object that forwards each DecimalPointConfig to reModel.setDecimalNumber.
 */
internal class DecimalNumberSetterTwo(private val reModel: ReleaseModelV1) : (DecimalPointConfig) -> Unit {
    override fun invoke(config: DecimalPointConfig) {
        reModel.setDecimalNumber(config)
    }
}
