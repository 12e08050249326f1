/*
 * Adapts fragment.setDate to a three-Int function, passing the arguments unchanged and returning
 * its string.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

class ExpiryDateFunction(private val fragment: SetupInfoFragment) :
    (Int, Int, Int) -> String {
    override fun invoke(p1: Int, p2: Int, p3: Int): String {
        return fragment.setDate(p1, p2, p3)
    }
}
