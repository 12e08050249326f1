/*
 * Holds one string setting per amount kind, plus the two space settings, each read from the
 * same-named JSON key.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin provides a no-arg constructor. Gson runs it, and any
 * key missing from the JSON stays null.
 */
class DecimalPointConfig{
    @Expose
    @SerializedName("amountDiscount")
    var amountDiscount: String? = null
    @Expose
    @SerializedName("amountWithVat")
    var amountWithVat: String? = null
    @Expose
    @SerializedName("amountWithoutVat")
    var amountWithoutVat: String? = null

    @Expose
    @SerializedName("quantity")
    var quantity: String? = null

    /**
     * spaceDecimal and spaceThousands stay raw strings like the rest; nothing here parses or
     * checks them.
     */
    @Expose
    @SerializedName("spaceDecimal")
    var spaceDecimal: String? = null

    @Expose
    @SerializedName("spaceThousands")
    var spaceThousands: String? = null
    @Expose
    @SerializedName("taxAmount")
    var taxAmount: String? = null

    @Expose
    @SerializedName("unitPrice")
    var unitPrice: String? = null

}
