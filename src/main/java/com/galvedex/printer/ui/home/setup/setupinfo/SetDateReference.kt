/*
 * Adapts the fragment's setDate to a three-Int function value, forwarding year, month and day
 * unchanged.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

class SetDateReference(private val fragment: SetupInfoFragment) : Function3<Int, Int, Int, String> {

    override fun invoke(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        return fragment.setDate(year, monthOfYear, dayOfMonth)
    }

}
