/*
 * Adapts fragment.setTime to a three-Int function, passing the arguments unchanged and returning
 * its string.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

class SetupInfoTimeFunction(private val fragment: SetupInfoFragment) :
    (Int, Int, Int) -> String {
    override fun invoke(p1: Int, p2: Int, p3: Int): String {
        return fragment.setTime(p1, p2, p3)
    }
}
