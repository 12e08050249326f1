package com.galvedex.printer.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicDTOS
import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.data.remote.model.createInvoice.NewDetailsInfo
import com.galvedex.printer.data.remote.model.createInvoice.ReducePercentageRevenue
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

object Utils {

    /** Custom-field labels that mark a licence-plate field; compared whole, case ignored. */
    val listKeyLabelLicensePlate = listOf(
        "Biển số xe", "Biển số", "Xe", "Biển", "Number plate", "License plate", "Plate", "Vehicle Plate", "Car Plate"
    )

    /**
     * The tax code of an account: the user name starts with the 10-digit tax code, optionally
     * followed by "-" and a 3-digit branch ("0312345678", "0312345678-001"); anything after it
     * ("0312345678_cashier1") is dropped. A name not starting with a tax code is returned trimmed.
     */
    fun validateTaxCode(userName: String?): String {
        val name = userName?.trim() ?: return ""
        return Regex("^\\d{10}(-\\d{3})?").find(name)?.value ?: name
    }

    // Original template codes are grouped by their form (the part before "/"): 1 = VAT invoice,
    // 2 = sales invoice, 5 = ticket, 01BLP/02BLP = fee receipt; some single codes get their own kind.
    private fun form(code: String?) = code?.trim()?.substringBefore("/", "") ?: ""

    /**
     * 5 = invoice (forms 1 and 2: sold by amount, quantity = amount / unit price, invoice labels);
     * 4 = fee receipt (date only); 2 = VAT-inclusive ticket (5/0009, 5/0016) and 3 = passenger
     * ticket with insurance (5/0010, 5/0011), both carrying the tax-office code; 0 = other ticket.
     */
    fun checkTypeTicket(code: String?): Int = when {
        form(code) == "1" || form(code) == "2" -> 5
        form(code) == "01BLP" || form(code) == "02BLP" -> 4
        code?.trim() in listOf("5/0009", "5/0016") -> 2
        code?.trim() in listOf("5/0010", "5/0011") -> 3
        else -> 0
    }

    /** Among invoices (type 5): 6 = petrol invoice (1/0074, 1/0075, 2/0030, 2/0031), 7 = the others; 0 otherwise. */
    fun checkTypeTicket2(code: String?): Int = when {
        checkTypeTicket(code) != 5 -> 0
        code?.trim() in listOf("1/0074", "1/0075", "2/0030", "2/0031") -> 6
        else -> 7
    }

    /**
     * Among tickets (form 5): 9 = bus ticket 5/0039 (address without label, date only, tax-office
     * code), 8 = the others (time and date on one line); 0 otherwise.
     */
    fun checkTypeTicket3(code: String?): Int = when {
        code?.trim() == "5/0039" -> 9
        form(code) == "5" -> 8
        else -> 0
    }

    /**
     * Formats a plain number ("1000000", "2.5", "1.0E7") with "." between thousands and "," before
     * decimals: "1.000.000", "2,5", "10.000.000"; a zero fraction is dropped. Text that already has
     * "," or several "." is read as formatted. Text after a space (" VNĐ") is kept.
     */
    fun getAddDotMoney(money: String?): String {
        if (money.isNullOrBlank()) return ""
        val text = money.trim()
        val number = text.substringBefore(' ')
        val plain = if (number.contains(',') || number.count { it == '.' } > 1) getClearDotMoney(number) else number
        val value = BigDecimal(plain).stripTrailingZeros()
        val digits = value.abs().toPlainString()
        val whole = digits.substringBefore('.').reversed().chunked(3).joinToString(".").reversed()
        val fraction = digits.substringAfter('.', "")
        return (if (value.signum() < 0) "-" else "") + whole +
                (if (fraction.isEmpty()) "" else ",$fraction") + text.substring(number.length)
    }

    /** Undoes getAddDotMoney's grouping: "1.000.000" gives "1000000", "2,5" gives "2.5"; null gives "". */
    fun getClearDotMoney(money: String?): String = money?.replace(".", "")?.replace(',', '.') ?: ""

    /** Rounds half up to [scale] decimals; plain digits with "." and no trailing zeros, e.g. (1.005, 2) gives "1.01". */
    fun formatNumber(value: Double, scale: Int): String = formatMoneyV3(BigDecimal.valueOf(value).toPlainString(), scale)

    fun formatMoneyV3(value: String, scale: Int): String =
        BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** A petrol amount rounded to 2 decimals. */
    fun formatMoneyPetro(value: String): String = formatMoneyV3(value, 2)

    private val digitWords = arrayOf("không", "một", "hai", "ba", "bốn", "năm", "sáu", "bảy", "tám", "chín")

    private fun readTriple(n: Int, full: Boolean): String {
        val h = n / 100
        val t = n / 10 % 10
        val u = n % 10
        val words = arrayListOf<String>()
        if (full || h > 0) words += "${digitWords[h]} trăm"
        when {
            t == 0 && u > 0 && (full || h > 0) -> words += "linh"
            t == 1 -> words += "mười"
            t > 1 -> words += "${digitWords[t]} mươi"
        }
        when {
            u == 1 && t > 1 -> words += "mốt"
            u == 5 && t > 0 -> words += "lăm"
            u > 0 -> words += digitWords[u]
        }
        return words.joinToString(" ")
    }

    private fun readNumber(n: Long): String {
        if (n == 0L) return digitWords[0]
        val units = arrayOf("", "nghìn", "triệu", "tỷ", "nghìn tỷ", "triệu tỷ", "tỷ tỷ")
        val groups = generateSequence(n) { it / 1000 }.takeWhile { it > 0 }.map { (it % 1000).toInt() }.toList()
        return groups.indices.reversed().filter { groups[it] > 0 }
            .joinToString(" ") { i -> (readTriple(groups[i], i < groups.size - 1) + " " + units[i]).trim() }
    }

    /** Reads a plain amount in Vietnamese words: "1250000" gives "Một triệu hai trăm năm mươi nghìn đồng"; blank or non-numeric gives "". */
    fun convertNumberToTextVND(money: String?): String {
        val value = money?.trim()?.toBigDecimalOrNull() ?: return ""
        val plain = value.abs().stripTrailingZeros().toPlainString()
        val fraction = plain.substringAfter('.', "")
        var words = readNumber(plain.substringBefore('.').toLong())
        if (fraction.isNotEmpty())
            words += " phẩy " + "không ".repeat(fraction.length - fraction.trimStart('0').length) + readNumber(fraction.toLong())
        if (value.signum() < 0) words = "âm $words"
        return words.replaceFirstChar { it.uppercase() } + " đồng"
    }

    /** The first number in a percentage text such as "50%" or "12,5 %"; 0.0 when there is none. */
    fun getNumberFromStringPercent(text: String?): Double =
        Regex("\\d+([.,]\\d+)?").find(text ?: "")?.value?.replace(',', '.')?.toDouble() ?: 0.0

    /** One JSON object with the fields of all three parts (the configValue the server stores); null parts add nothing. */
    fun mergeJsonStrings(
        setupViewConfig: SetupViewConfig?,
        reducePercentageRevenue: ReducePercentageRevenue?,
        newDetailsInfo: NewDetailsInfo?
    ): String {
        val gson = Gson()
        val merged = JsonObject()
        listOf<Any?>(setupViewConfig, reducePercentageRevenue, newDetailsInfo).filterNotNull().forEach { part ->
            gson.toJsonTree(part).asJsonObject.entrySet().forEach { merged.add(it.key, it.value) }
        }
        return merged.toString()
    }

    /** The field [_key] of the JSON configValue of the first entry named [_keyConfig]; null when absent. */
    fun getConfigValue(_keyConfig: String, _key: String, _listConfigs: List<InvoiceTicketDynamicDTOS>?): String? {
        val configValue = _listConfigs?.firstOrNull { it.configName == _keyConfig }?.configValue ?: return null
        return try {
            val element = JsonParser.parseString(configValue).asJsonObject.get(_key)
            if (element == null || element.isJsonNull) null else element.asString
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun checkTitleInListIgnoreCase(title: String): Boolean =
        listKeyLabelLicensePlate.any { it.equals(title.trim(), ignoreCase = true) }

    /** True when a custom field's label is one of [listKey], case ignored. */
    fun checkKeyLabelLicensePlateExists(listKey: List<String>, customFields: List<CustomField>?): Boolean =
        customFields?.any { field -> listKey.any { it.equals(field.keyLabel?.trim(), ignoreCase = true) } } == true

    /** The label of a ticket status as the report shows it. */
    fun convertStatusTicketToText(status: Int, context: Context): String = context.getString(
        when (status) {
            2 -> R.string.cancelled
            3 -> R.string.time_out
            4 -> R.string.get_invoice_number_back
            5 -> R.string.phat_hanh_fail
            else -> R.string.not_canceled_yet
        }
    )

    /** Epoch milliseconds of a server time "yyyy-MM-dd'T'HH:mm:ss" (anything after the seconds ignored); 0 when absent or unreadable. */
    fun convertTimeMillis(time: String?): Long = try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(time?.take(19) ?: "")?.time ?: 0L
    } catch (e: Exception) {
        0L
    }

    fun showBalloon(view: View, text: String, context: Context) {
        Balloon.Builder(context)
            .setAutoDismissDuration(1500)
            .setText(text)
            .setTextColorResource(R.color.colorBlack)
            .setTextSize(12f)
            .setIsVisibleArrow(false)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(10)
            .setPadding(12)
            .setCornerRadius(8f)
            .setBackgroundColorResource(R.color.colorWhite)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .build()
            .showAlignTop(view)
    }

    fun showCustomToast(message: String, activity: Activity) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
