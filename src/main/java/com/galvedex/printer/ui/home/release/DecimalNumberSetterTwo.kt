package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.remote.model.DecimalPointConfig

/**
 * Function object that stores each DecimalPointConfig in reModel.decimalNumber.
 */
internal class DecimalNumberSetterTwo(private val reModel: ReleaseModelV1) : (DecimalPointConfig) -> Unit {
    override fun invoke(config: DecimalPointConfig) {
        reModel.decimalNumber = config
    }
}
