/*
 * Adapts the fragment's setTime to a three-Int function value, passing hour, minute and second.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

class SetTimeReference(private val fragment: SetupInfoFragment) : Function3<Int, Int, Int, String> {

    override fun invoke(hour: Int, min: Int, sec: Int): String {
        return fragment.setTime(hour, min, sec)
    }

}
