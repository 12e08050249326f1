/*
 * Checks, in one test, that Utils groups and ungroups money digits with dots and trims tax codes,
 * and that UtilRegex accepts money and semicolon-separated email strings.
 */
package com.galvedex.printer.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The money and tax-code formats the tickets are printed, sent and checked with. */
class MoneyAndTaxCodeFormatsTest {
    @Test
    fun moneyTaxCodeAndEmailFormats() {
        assertEquals("1.250.000", Utils.getAddDotMoney("1250000"))
        // A decimal dot becomes a comma and the currency text stays.
        assertEquals("2,5 VNĐ", Utils.getAddDotMoney("2.5 VNĐ"))
        assertEquals("20.000", Utils.getAddDotMoney(Utils.getClearDotMoney("20.000")))
        assertEquals("1250000", Utils.getClearDotMoney("1.250.000"))
        assertEquals("", Utils.getClearDotMoney(null))

        assertEquals("0312345678", Utils.validateTaxCode("0312345678"))
        // The branch suffix after the hyphen is kept; text from the underscore on is dropped.
        assertEquals("0312345678-001", Utils.validateTaxCode("0312345678-001_cashier"))

        assertTrue(UtilRegex.validateMoney("1.000.000"))
        assertTrue(UtilRegex.validateMoney("2,5"))
        assertFalse(UtilRegex.validateMoney("1.000a"))
        // The literal "isnull" passes as a valid email.
        assertTrue(UtilRegex.validateEmail("isnull"))
        assertTrue(UtilRegex.validateEmail("a@example.com;b@example.org"))
        assertFalse(UtilRegex.validateEmail("a@example"))
    }
}
