package com.galvedex.printer.utils

object UtilRegex {
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /**
     * An amount as typed: digits, optionally grouped by "." and with a "," decimal part
     * ("1.000.000", "2,5"). Also accepts the plain digits of a time field.
     */
    fun validateMoney(text: String): Boolean = Regex("^\\d+(\\.\\d+)*(,\\d*)?$").matches(text)

    /**
     * The e-mail field is optional, so blank text and the "null"/"isnull" markers of an empty
     * field pass; otherwise every ";"-separated address must be well formed.
     */
    fun validateEmail(text: String?): Boolean {
        if (text.isNullOrBlank() || text == "null" || text == "isnull") return true
        return text.split(";").all { EMAIL.matches(it.trim()) }
    }

    /** True when [input] contains a match of [regex] anywhere. */
    fun containsSymbol(regex: String, input: String): Boolean = Regex(regex).containsMatchIn(input)

    /** The invoice number part: the trailing run of digits, so "C25TAA12" gives "12" (as ReleaseFragment's own copy). */
    fun stripNonDigits(input: String): String = input.takeLastWhile { it in '0'..'9' }
}
