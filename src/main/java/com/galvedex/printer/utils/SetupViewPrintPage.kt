/*
 * Turns a BillModel and its per-field print settings into an ordered map of preview rows, and
 * styles composite price lines with separate fonts and sizes per part. setupDataPreview goes
 * through a fixed sequence of row keys. For each key, getDetailSetup finds the matching
 * SetupViewConfig in the bill's listSetupView, or falls back to getSetupDefault, and passes it to
 * a callback that builds the ItemPreviewModel. Which rows appear, and how they are worded, depends
 * on the Utils template-code tests and on which bill fields are filled in. PAGE57MM derives page
 * width and text scale from the device in PrinterApplication and a DisplayMode, and
 * setupTextSpecial uses that scale.
 */
package com.galvedex.printer.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import com.galvedex.printer.DevicePrinter
import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.ui.custom.CustomTypefaceSpan
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import java.util.Calendar

/**
 * Stateless holder: every function here reads only its arguments and the global device settings in
 * PrinterApplication, so calls can be made in any order.
 */
object SetupViewPrintPage {

    /**
     * Alignment values handed to ItemPreviewModel. They are Android Gravity flags, so they can be
     * passed straight to a view's gravity.
     */
    const val LEFT = Gravity.START
    const val RIGHT = Gravity.END
    const val CENTER = Gravity.CENTER_HORIZONTAL
    /**
     * HIDEPRINT is a String, while SHOWPRINT and NOTSHOWPRINT are Int, so it only matches values
     * stored as text.
     */
    const val HIDEPRINT = "2"
    /**
     * Value used as the checkbox field of every default in getSetupDefault except ImageLogo.
     */
    const val SHOWPRINT = 1
    const val NOTSHOWPRINT = 0


    /**
     * Gives the built-in style for a row key when the bill carries no setting for it. The when
     * branches compare exact strings, so the key's case matters: "Price" and "totalPrice" are
     * different keys. Each call builds a new SetupViewConfig, so a caller can change the result
     * without touching other rows.
     */
    private fun getSetupDefault(configName: String): SetupViewConfig {
        return when (configName) {
            "ImageLogo" -> {
                // The logo row uses the one-argument constructor, so its size, font, alignment and
                // checkbox keep the SetupViewConfig defaults.
                SetupViewConfig("")
            }
            "NameCompany" -> {
                SetupViewConfig(13f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "CompanyPhoneNumber" -> {
                SetupViewConfig(11f, "SERIF_BOLD", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "AddressCompany" -> {
                SetupViewConfig(10f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "TaxCode" -> {
                SetupViewConfig(11f, "SERIF_BOLD", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "ComboTypeBill" -> {
                SetupViewConfig(11f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "CodeCQT" -> {
                SetupViewConfig(11f, "SERIF_BOLD", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "Other" -> {
                SetupViewConfig(10f, "SERIF_BOLD", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "NameCustomer" -> {
                SetupViewConfig(11f, "SERIF", alignText = LEFT, checkbox = SHOWPRINT)
            }
            "AddressCustomer" -> {
                SetupViewConfig(11f, "SERIF", alignText = LEFT, checkbox = SHOWPRINT)
            }
            "TaxCodeCustomer" -> {
                SetupViewConfig(11f, "SERIF", alignText = LEFT, checkbox = SHOWPRINT)
            }
            "BUYER_CODE" -> {
                SetupViewConfig(11f, "SERIF", alignText = LEFT, checkbox = SHOWPRINT)
            }
            "PHONE_NUMBER_BUYER" -> {
                SetupViewConfig(11f, "SERIF", alignText = LEFT, checkbox = SHOWPRINT)
            }
            "Merchandise" -> {
                SetupViewConfig(18f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "NameOfBill" -> {
                SetupViewConfig(18f, "SERIF_BOLD", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "TurnBusTicket" -> {
                SetupViewConfig(18f, "SERIF_BOLD", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "Price" -> {
                SetupViewConfig(10f, "SERIF_BOLD", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "Unit" -> {
                SetupViewConfig(10f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "UnitPrice" -> {
                SetupViewConfig(10f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "Count" -> {
                SetupViewConfig(12f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "VND" -> {
                SetupViewConfig(10f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "ComboPriceBill" -> {
                SetupViewConfig(12f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "totalPrice" -> {
                SetupViewConfig(12f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "TextPrice" -> {
                SetupViewConfig(10f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "NotePrice" -> {
                SetupViewConfig(10f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "DatePrintBill" -> {
                SetupViewConfig(10f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "EstablishmentTime" -> {
                SetupViewConfig(10f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "ReleaseTime" -> {
                SetupViewConfig(10f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "Supplier" -> {
                SetupViewConfig(10f, "SERIF", alignText = LEFT, checkbox = SHOWPRINT)
            }
            "LookupLink" -> {
                SetupViewConfig(10f, "SERIF", alignText = LEFT, checkbox = SHOWPRINT)
            }
            "SecretNumber" -> {
                SetupViewConfig(10f, "SERIF", alignText = LEFT, checkbox = SHOWPRINT)
            }
            "CodeMerchandise" -> {
                SetupViewConfig(18f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "quantity" -> {
                SetupViewConfig(10f, "SERIF_BOLD", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "quantityPetro" -> {
                SetupViewConfig(10f, "SERIF", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "totalPricePetro" -> {
                SetupViewConfig(10f, "SERIF_BOLD", alignText = CENTER, checkbox = SHOWPRINT)
            }
            "legalNamePetro" -> {
                SetupViewConfig(11f, "SERIF", alignText = LEFT, checkbox = SHOWPRINT)
            }
            "AddInformation" -> {
                SetupViewConfig(10f, "SERIF", alignText = LEFT, checkbox = SHOWPRINT)
            }
            else -> {
                // Any key not listed falls here, for example "QrCode", "decimalPointConfig" or a
                // custom-field keyTag, and gets 10f SERIF, left-aligned and shown.
                SetupViewConfig(10f, "SERIF", alignText = LEFT, checkbox = SHOWPRINT)
            }
        }
    }

    /**
     * Page geometry for the PAGE57MM layout. Its width and text scale both depend on
     * PrinterApplication.device and on a DisplayMode.
     */
    object PAGE57MM {

        /**
         * Base page width. It is multiplied by the mode scale and by scaleDpi on every device
         * except SunMi.
         */
        private const val WIDTH_PAGE = 385
        const val HEIGHT_LOGO = 100

        /**
         * scaleMode is the multiplier for both width and text size: 1 for on-screen preview and 3
         * for release output.
         */
        enum class DisplayMode(val scaleMode: Int) {
            PREVIEW(1),
            RELEASE(3)
        }


        /**
         * On a non-SunMi device the width is scaleMode × 385 × PrinterApplication.scaleDpi,
         * truncated by toInt. With a scaleDpi of 2.0, PREVIEW gives 770 and RELEASE gives 2310.
         * SunMi ignores both the mode and scaleDpi and always gets 385.
         */
        fun getWidth(mode: DisplayMode): Int {
            return if (PrinterApplication.device != DevicePrinter.SunMi) {
                ((mode.scaleMode * WIDTH_PAGE) * PrinterApplication.scaleDpi).toInt()
            } else {
                // sunmi có công thức riêng
                WIDTH_PAGE
            }
        }


        /**
         * Text multiplier paired with getWidth: 1 on SunMi in every mode, otherwise 1 for PREVIEW
         * or 3 for RELEASE. Callers multiply configured text sizes by it so that text grows with
         * the page.
         */
        fun getScaleText(mode: DisplayMode): Int {
            return if (PrinterApplication.device == DevicePrinter.SunMi) 1
            else mode.scaleMode
        }
    }

    /**
     * Styles one composite line whose text is totalPricePriceBill.valueText, laid out as label,
     * then value, then one separator character, then unit. The value gets value's typeface and
     * size. The unit tail gets unit's typeface and size. The label and the separator get
     * totalPricePriceBill's typeface and size. value.valueText and both value and unit textSize
     * must be non-null. The whole text must be at least label.length + value length long, or
     * setSpan rejects the range.
     */
    fun setupTextSpecial(
        label: String,
        totalPricePriceBill: ItemPreviewModel,
        value: ItemPreviewModel,
        unit: ItemPreviewModel,
        mode: PAGE57MM.DisplayMode
    ): SpannableString {
        val textBold = SpannableString(totalPricePriceBill.valueText)
        val scaleText = PAGE57MM.getScaleText(mode)

        // Offsets are counted from the label length, not searched for in the text. Example: label
        // "Giá: " (5 chars) and value "10.000" (6 chars) give start 5 and end 11.
        val start = label.length
        val end = start + value.valueText!!.length
        // Example: a value textSize of 12 in RELEASE mode on a non-SunMi device gives 36. On SunMi
        // it stays 12.
        val scaledValueTextSize = value.textSize!! * scaleText  // ✅ scale cho thành tiền
        textBold.setSpan(
            CustomTypefaceSpan(Typefaces.getConfigTypeface(value.typeFace)),
            start, end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Passing true to AbsoluteSizeSpan makes the size density-independent (dip) rather than
        // raw pixels. The Float is truncated, so 12.5 becomes 12.
        textBold.setSpan(
            AbsoluteSizeSpan(scaledValueTextSize.toInt(), true),
            start, end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )


        // For the "ReleaseTime" row the unit part starts right after the value, with no separator.
        // For every other key one character is skipped. In the example above, newEnd is 12, so the
        // unit spans from 12 to the end of the text.
        val newEnd = if (totalPricePriceBill.key == "ReleaseTime") {
            end
        } else {
            end + 1
        }
        val scaledUnitTextSize = unit.textSize!! * scaleText

        // If newEnd equals the text length, this range is empty and the unit styling does nothing.
        textBold.setSpan(
            CustomTypefaceSpan(Typefaces.getConfigTypeface(unit.typeFace)),
            newEnd, totalPricePriceBill.valueText!!.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        textBold.setSpan(
            AbsoluteSizeSpan(scaledUnitTextSize.toInt(), true),
            newEnd, totalPricePriceBill.valueText!!.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )


        // The label size falls back to the unit's size when the composite row has none. In that
        // case unit.textSize must be non-null.
        val scaledLabelTextSize = (totalPricePriceBill.textSize ?: unit.textSize!!) * scaleText
        textBold.setSpan(
            CustomTypefaceSpan(Typefaces.getConfigTypeface(totalPricePriceBill.typeFace)),
            0, start,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The single separator character between value and unit takes the label's style. For
        // ReleaseTime, end equals newEnd, so this span and the size span below are empty.
        textBold.setSpan(
            CustomTypefaceSpan(Typefaces.getConfigTypeface(totalPricePriceBill.typeFace)),
            end, newEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        textBold.setSpan(
            AbsoluteSizeSpan(scaledLabelTextSize.toInt(), true),
            0, start,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        textBold.setSpan(
            AbsoluteSizeSpan(scaledLabelTextSize.toInt(), true),
            end, newEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return textBold
    }


    /**
     * Finds the first listSetupView entry whose configName equals s and calls function exactly
     * once with its configValue. If the list is null or has no match, the default from
     * getSetupDefault is used instead. Later entries with the same name are ignored.
     */
    private fun getDetailSetup(
        model: BillModel,
        s: String,
        function: (setupView: SetupViewConfig) -> Unit
    ) {
        if (model.listSetupView != null) {
            for (it in model.listSetupView!!) {
                if (s == it.configName) {
                    function(
                        try {
                            // A null configValue makes !! throw. The catch turns that into the
                            // default style for s. Only evaluating the argument is inside try, so
                            // an exception thrown by function itself is not caught here.
                            it.configValue!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                            getSetupDefault(s)
                        }
                    )
                    return
                }
            }
        }
        // Reached only when no entry matched, so the callback never runs twice for one lookup.
        function(getSetupDefault(s))
    }


    /**
     * Builds every preview row for billModel, keyed by row name. Because the map is a
     * LinkedHashMap, the order of the getDetailSetup calls below is the order of the entries.
     * Putting a key a second time replaces its value but keeps its first position. Several keys
     * ("Other", "CodeCQT", "NotePrice", "QrCode" and the customer rows) depend on that. Date and
     * time come from the device clock at the moment of the call.
     */
    fun setupDataPreview(
        context: Context,
        billModel: BillModel
    ): LinkedHashMap<String, ItemPreviewModel> {
        // The map is filled only by getDetailSetup callbacks, and each callback runs synchronously
        // inside its call.
        val data: LinkedHashMap<String, ItemPreviewModel> = LinkedHashMap()

        // Concatenating with "" turns a null template code or form into the text "null" rather
        // than throwing. Every later template comparison works on that string.
        val templateCode = "" + billModel.billInfors.originalTemplateCode
        val billForm = "" + billModel.billInfors.billForm


        // get date time
        val calendar = Calendar.getInstance()
        val year = UtilDate.insertFirstZero(calendar.get(Calendar.YEAR).toString())
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month number.
        val month = UtilDate.insertFirstZero((calendar.get(Calendar.MONTH) + 1).toString())
        val day = UtilDate.insertFirstZero(calendar.get(Calendar.DAY_OF_MONTH).toString())
        val hour = UtilDate.insertFirstZero(calendar.get(Calendar.HOUR_OF_DAY).toString())
        val minute = UtilDate.insertFirstZero(calendar.get(Calendar.MINUTE).toString())
        val second = UtilDate.insertFirstZero(calendar.get(Calendar.SECOND).toString())

        //Spec number of points after the decimal point
        if (Utils.checkTypeTicket(templateCode) == 5) {
            // The value text is taken from the config's base64Logo field. A string template turns
            // null into "null".
            getDetailSetup(
                billModel, "decimalPointConfig",
                { setupView ->
                    data["decimalPointConfig"] =
                        ItemPreviewModel("decimalPointConfig", "${setupView.base64Logo}")
                }
            )
        }

        // Like decimalPointConfig, this row carries only the config's base64Logo text. The
        // config's style fields are not passed on.
        getDetailSetup(
            billModel, "ImageLogo",
            { setupView ->
                data["ImageLogo"] = ItemPreviewModel("ImageLogo", "${setupView.base64Logo}")
            }
        )

        // The company name always gets a row. A null nameCompany becomes the text "null" through
        // the template.
        getDetailSetup(
            billModel, "NameCompany",
            { setupView ->
                data["NameCompany"] = ItemPreviewModel(
                    "NameCompany",
                    "${billModel.billInfors.nameCompany}",
                    setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                )
            }
        )

        // When checkTypeTicket3 gives 9, the address is printed bare. Otherwise it gets the "Địa
        // chỉ: " prefix.
        val addressCompany = if (Utils.checkTypeTicket3(templateCode) == 9)
            (billModel.billInfors.address.toString())
        else
            "Địa chỉ: ${billModel.billInfors.address}"

        getDetailSetup(
            billModel, "AddressCompany",
            { setupView ->
                data["AddressCompany"] =
                    ItemPreviewModel("AddressCompany", addressCompany, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
            }
        )

        // The seller's tax code is derived from groupUser, which also gates the row.
        if (billModel.billInfors.groupUser != null)
            getDetailSetup(
                billModel, "TaxCode",
                { setupView ->
                    data["TaxCode"] = ItemPreviewModel(
                        "TaxCode",
                        "MST: ${Utils.validateTaxCode(billModel.billInfors.groupUser)}",
                        setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                    )
                }
            )


        // The phone row is added only when the number is neither null nor empty. A blank string of
        // spaces still passes.
        if (!billModel.billInfors.companyPhoneNumber.isNullOrEmpty())
            getDetailSetup(
                billModel, "CompanyPhoneNumber",
                { setupView ->
                    data["CompanyPhoneNumber"] = ItemPreviewModel(
                        "CompanyPhoneNumber",
                        billModel.billInfors.companyPhoneNumber,
                        setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                    )
                }
            )

        // bill symbol with the two year digits replaced by the current year
        val getYear = calendar.get(Calendar.YEAR).toString()
        // Characters 1 and 2 of the symbol are replaced by the last two digits of the current
        // year, so "C22TAA" becomes "C24TAA" when the year is 2024. The symbol needs at least
        // three characters for replaceRange.
        val replaceBillSymbol = if (billModel.billInfors.billSymbol != null)
            "${
                billModel.billInfors.billSymbol?.replaceRange(
                    1,
                    3,
                    getYear.substring(getYear.length -2, getYear.length)
                )
            }"
        else
            null
        // Form type is the part of billForm before the first "/", for example "5" from "5/0039". A
        // form without "/" is used whole.
        val loaiMau = "${billModel.billInfors.billForm}".split("/")[0]
        // The "Mẫu số" wording with the original symbol is used only when billForm does not start
        // with "5" and checkTypeTicket is not 5. Otherwise the form type and the year-replaced
        // symbol are printed, and a null symbol shows as "null". billForm must not be empty,
        // because its first character is indexed.
        val comboTypeBill =
            if ((("" + billModel.billInfors.billForm)[0]).toString() != "5" && Utils.checkTypeTicket(
                    templateCode
                ) != 5
            )
                "Mẫu số: $billForm Ký hiệu: ${billModel.billInfors.billSymbol}"
            else {
                val billSymbolSetup = "${replaceBillSymbol}"
                "Loại mẫu: $loaiMau Ký hiệu: $billSymbolSetup"
            }

        getDetailSetup(
            billModel, "ComboTypeBill",
            { setupView ->
                data["ComboTypeBill"] =
                    ItemPreviewModel("ComboTypeBill", comboTypeBill, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
            }
        )

        // Added before "Other" for ticket types 2 and 3. If the type-9 check below also matches,
        // the row keeps this earlier position.
        if (Utils.checkTypeTicket(templateCode) == 2 || Utils.checkTypeTicket(
                templateCode
            ) == 3
        ) {
            getDetailSetup(
                billModel, "CodeCQT",
                { setupView ->
                    data["CodeCQT"] = ItemPreviewModel("CodeCQT", "Mã CQT:", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                }
            )
        }

        // Placeholder row with empty text, so it can be styled and placed. It is put again near
        // the end, but the key keeps this first position.
        getDetailSetup(
            billModel, "Other",
            { setupView ->
                data["Other"] = ItemPreviewModel("Other", "", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
            }
        )

        // For checkTypeTicket3 type 9 alone, CodeCQT is first added here, so it follows "Other" in
        // the map.
        if (Utils.checkTypeTicket3(templateCode) == 9) {
            getDetailSetup(
                billModel, "CodeCQT",
                { setupView ->
                    data["CodeCQT"] = ItemPreviewModel("CodeCQT", "Mã CQT:", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                }
            )
        }

        // For this template the header row is either the TurnBusTicket resource text, when
        // nameOfBill is null or empty, or nameOfBill itself. Other templates get a NameOfBill row
        // only when it is filled.
        if (templateCode == "5/0039") {
            if (billModel.billDetails?.nameOfBill.isNullOrEmpty()) {
                getDetailSetup(
                    billModel, "TurnBusTicket",
                    { setupView ->
                        data["TurnBusTicket"] =
                            ItemPreviewModel("TurnBusTicket", context.getString(R.string.turn_bus_ticket), setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                    }
                )
            } else {
                getDetailSetup(
                    billModel, "NameOfBill",
                    { setupView ->
                        data["NameOfBill"] = ItemPreviewModel(
                            "NameOfBill",
                            billModel.billDetails?.nameOfBill,
                            setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                        )
                    }
                )
            }
        } else {
            if (!billModel.billDetails?.nameOfBill.isNullOrEmpty()) {
                getDetailSetup(
                    billModel, "NameOfBill",
                    { setupView ->
                        data["NameOfBill"] = ItemPreviewModel(
                            "NameOfBill",
                            billModel.billDetails?.nameOfBill,
                            setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                        )
                    }
                )
            }
        }

        // Customer block with the long labels. Each field row needs the field to be non-null and
        // non-empty, and it must not contain "isnull" anywhere in the text.
        if (Utils.checkTypeTicket2(templateCode) == 7) {

            // buyer name, falling back to the legal name
            var getName = ""

            // Uses the name, or else the legal name, unless the value is empty or exactly
            // "isnull". If neither qualifies, it is left empty.
            getName = if (billModel.customerInfos?.name.isNullOrEmpty().not() && billModel.customerInfos?.name != "isnull") {
                "${billModel.customerInfos?.name}"
            } else if (billModel.customerInfos?.legalName.isNullOrEmpty()
                    .not() && billModel.customerInfos?.legalName != "isnull"
            ) {
                "${billModel.customerInfos?.legalName}"
            } else {
                ""
            }

            // A null field makes ?.contains give null, not false, so null fields skip the row as
            // well.
            if (billModel.customerInfos?.legalName?.contains("isnull") == false) {
                if (!billModel.customerInfos?.legalName.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "legalNamePetro",
                        { setupView ->
                            data["legalNamePetro"] = ItemPreviewModel(
                                "legalNamePetro",
                                "Đơn vị: ${billModel.customerInfos?.legalName}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }

            if (billModel.customerInfos?.name?.contains("isnull") == false) {
                if (!billModel.customerInfos?.name.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "NameCustomer",
                        { setupView ->
                            data["NameCustomer"] =
                                ItemPreviewModel("NameCustomer", "Tên khách hàng: $getName", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                        }
                    )
                }
            }

            if (billModel.customerInfos?.address?.contains("isnull") == false) {
                if (!billModel.customerInfos?.address.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "AddressCustomer",
                        { setupView ->
                            data["AddressCustomer"] = ItemPreviewModel(
                                "AddressCustomer",
                                "Địa chỉ: ${billModel.customerInfos?.address}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }

            if (billModel.customerInfos?.taxCode?.contains("isnull") == false) {
                if (!billModel.customerInfos?.taxCode.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "TaxCodeCustomer",
                        { setupView ->
                            data["TaxCodeCustomer"] = ItemPreviewModel(
                                "TaxCodeCustomer",
                                "MST: ${billModel.customerInfos?.taxCode}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }

        }

        // Always present. For checkTypeTicket2 type 6 the text is a fixed heading, otherwise
        // billDetails.merchandise, shown as "null" when missing.
        getDetailSetup(
            billModel, "Merchandise",
            { setupView ->
                data["Merchandise"] = ItemPreviewModel(
                    "Merchandise",
                    if (Utils.checkTypeTicket2(templateCode) == 6) "HOÁ ĐƠN XĂNG DẦU" else "${billModel.billDetails?.merchandise}",
                    setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                )
            }
        )



        // A separate product-code row, for every template except type 6. Type 6 reuses this key
        // further down for a "Mặt hàng:" line.
        if (billModel.billDetails?.codeMerchandise != null && billModel.billDetails?.codeMerchandise != "" && Utils.checkTypeTicket2(
                templateCode
            ) != 6
        ) {
            getDetailSetup(
                billModel, "CodeMerchandise",
                { setupView ->
                    data["CodeMerchandise"] = ItemPreviewModel(
                        "CodeMerchandise",
                        "${billModel.billDetails?.codeMerchandise}",
                        setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                    )
                }
            )
        }

        // Short-label customer block, used for every ticket type except 5. Its puts can overwrite
        // rows from the type-7 block above: the keys keep their first position, but the
        // short-label text replaces the earlier text. This block alone also adds the buyer code
        // and buyer phone rows.
        if (Utils.checkTypeTicket(templateCode) != 5) {
            if (billModel.customerInfos?.legalName?.contains("isnull") == false) {
                if (!billModel.customerInfos?.legalName.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "legalNamePetro",
                        { setupView ->
                            data["legalNamePetro"] = ItemPreviewModel(
                                "legalNamePetro",
                                "ĐV: ${billModel.customerInfos?.legalName}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }

            if (billModel.customerInfos?.name?.contains("isnull") == false) {
                if (!billModel.customerInfos?.name.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "NameCustomer",
                        { setupView ->
                            data["NameCustomer"] = ItemPreviewModel(
                                "NameCustomer",
                                "KH: ${billModel.customerInfos?.name}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }

            if (billModel.customerInfos?.address?.contains("isnull") == false) {
                if (!billModel.customerInfos?.address.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "AddressCustomer",
                        { setupView ->
                            data["AddressCustomer"] = ItemPreviewModel(
                                "AddressCustomer",
                                "ĐC: ${billModel.customerInfos?.address}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }

            if (billModel.customerInfos?.taxCode?.contains("isnull") == false) {
                if (!billModel.customerInfos?.taxCode.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "TaxCodeCustomer",
                        { setupView ->
                            data["TaxCodeCustomer"] = ItemPreviewModel(
                                "TaxCodeCustomer",
                                "MST: ${billModel.customerInfos?.taxCode}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }

            if (billModel.customerInfos?.buyerCode?.contains("isnull") == false) {
                if (!billModel.customerInfos?.buyerCode.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "BUYER_CODE",
                        { setupView ->
                            data["BUYER_CODE"] = ItemPreviewModel(
                                "BUYER_CODE",
                                "MKH: ${billModel.customerInfos?.buyerCode}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }

            if (billModel.customerInfos?.phoneNumber?.contains("isnull") == false) {
                if (!billModel.customerInfos?.phoneNumber.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "PHONE_NUMBER_BUYER",
                        { setupView ->
                            data["PHONE_NUMBER_BUYER"] = ItemPreviewModel(
                                "PHONE_NUMBER_BUYER",
                                "SĐT: ${billModel.customerInfos?.phoneNumber}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }


        }

        // Long-label customer block for type 6. It runs after the short-label block, so for a
        // type-6 bill its text replaces the short-label values under the same keys.
        if (Utils.checkTypeTicket2(templateCode) == 6) {

            // buyer name, falling back to the legal name
            var getName = ""

            getName = if (billModel.customerInfos?.name.isNullOrEmpty().not() && billModel.customerInfos?.name != "isnull") {
                "${billModel.customerInfos?.name}"
            } else if (billModel.customerInfos?.legalName.isNullOrEmpty()
                    .not() && billModel.customerInfos?.legalName != "isnull"
            ) {
                "${billModel.customerInfos?.legalName}"
            } else {
                ""
            }


            if (billModel.customerInfos?.legalName?.contains("isnull") == false) {
                if (!billModel.customerInfos?.legalName.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "legalNamePetro",
                        { setupView ->
                            data["legalNamePetro"] = ItemPreviewModel(
                                "legalNamePetro",
                                "Đơn vị: ${billModel.customerInfos?.legalName}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }

            if (billModel.customerInfos?.name?.contains("isnull") == false) {
                if (!billModel.customerInfos?.name.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "NameCustomer",
                        { setupView ->
                            data["NameCustomer"] =
                                ItemPreviewModel("NameCustomer", "Tên khách hàng: $getName", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                        }
                    )
                }
            }

            if (billModel.customerInfos?.address?.contains("isnull") == false) {
                if (!billModel.customerInfos?.address.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "AddressCustomer",
                        { setupView ->
                            data["AddressCustomer"] = ItemPreviewModel(
                                "AddressCustomer",
                                "Địa chỉ: ${billModel.customerInfos?.address}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }

            if (billModel.customerInfos?.taxCode?.contains("isnull") == false) {
                if (!billModel.customerInfos?.taxCode.isNullOrEmpty()) {
                    getDetailSetup(
                        billModel, "TaxCodeCustomer",
                        { setupView ->
                            data["TaxCodeCustomer"] = ItemPreviewModel(
                                "TaxCodeCustomer",
                                "MST: ${billModel.customerInfos?.taxCode}",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }
        }

        // For type 6 the CodeMerchandise key holds the merchandise name with a label. It is placed
        // here because the code-based row above is skipped for this type.
        if (Utils.checkTypeTicket2(templateCode) == 6) {
            getDetailSetup(
                billModel, "CodeMerchandise",
                { setupView ->
                    data["CodeMerchandise"] = ItemPreviewModel(
                        "CodeMerchandise",
                        "Mặt hàng: ${billModel.billDetails?.merchandise}",
                        setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                    )
                }
            )
        }

        // Each custom field becomes a row keyed by its keyTag. The row's style is looked up by
        // that same keyTag, so tags with no setting get the default else style.
        if (billModel.addInfors != null) {
            billModel.addInfors?.customFields?.forEach {
                // Only the text before the first '|' is used. For example "abc|def" gives "abc",
                // and a null stringValue gives "".
                var valueValid = (it.stringValue?.split('|') ?: emptyList()).getOrNull(0) ?: ""

                // An empty or "isnull" value drops the field, unless printType is "NAME" and a
                // label exists, because that case prints only the label.
                if (valueValid == "isnull" || valueValid.isEmpty()) {
                    if (it.keyLabel.isNullOrEmpty() || it.printType != "NAME")
                        return@forEach
                }
                // Example with keyLabel "K" and value "abc": "ALL" gives "K: abc", "NAME" gives
                // "K", and any other printType gives "abc".
                valueValid = if (it.printType == "ALL") {
                    it.keyLabel + ": " + valueValid
                } else if (it.printType == "NAME") {
                    it.keyLabel ?: ""
                } else {
                    valueValid
                }
                if (valueValid.isNotEmpty()) {
                    // A null keyTag becomes the key "null", so every such field shares one entry
                    // and the last one wins.
                    val keyTag = "" + it.keyTag
                    getDetailSetup(
                        billModel, keyTag,
                        { setupView ->
                            data[keyTag] = ItemPreviewModel("AddInformation", it.keyTag, valueValid, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                        }
                    )
                }
            }
        }


        // Marker row with empty text. It only records that a QR code is to be created, along with
        // its configured style.
        if (billModel.qrCodeInfor?.isCreate == true) {
            getDetailSetup(
                billModel, "QrCode",
                { setupView ->
                    data["QrCode"] = ItemPreviewModel("QrCode", "", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                }
            )
        }

        // The style comes from the "QrCodeText" setting, but the entry is stored under "QrCode".
        // When both conditions hold, this text replaces the empty marker at the marker's position.
        if (!billModel.valueQrInputText.isNullOrEmpty()) {
            getDetailSetup(
                billModel, "QrCodeText",
                { setupView ->
                    data["QrCode"] = ItemPreviewModel("QrCode", billModel.valueQrInputText, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                }
            )
        }

        // Payment QR row, added only when createQrCodePayment is true. Its text is valueQrPayment.
        if (billModel.createQrCodePayment == true) {
            getDetailSetup(
                billModel, "QrCodeThanhToan",
                { setupView ->
                    data["QrCodeThanhToan"] =
                        ItemPreviewModel("QrCodeThanhToan", billModel.valueQrPayment, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                }
            )
        }

        // For every type except 5, the ticket-price row appears only when Utils finds a
        // license-plate label among the custom fields. Its text comes from the setting's
        // unitPricePerBlock, not from the bill.
        if (Utils.checkTypeTicket(templateCode) != 5) {
            if (billModel.addInfors?.let {
                    Utils.checkKeyLabelLicensePlateExists(
                        Utils.listKeyLabelLicensePlate,
                        it.customFields
                    )
                } == true) {
                getDetailSetup(
                    billModel, "calculateTicketPrice",
                    { setupView ->
                        data["calculateTicketPrice"] =
                            ItemPreviewModel("calculateTicketPrice", setupView.unitPricePerBlock, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                    }
                )
            }
        }

        // QR row with the valueQrShown text, added only when createQrShown is true.
        if (billModel.createQrShown == true) {
            getDetailSetup(
                billModel,
                "QrCodebanthehien",
                { setupView ->
                    data["QrCodebanthehien"] =
                        ItemPreviewModel("QrCodebanthehien", billModel.valueQrShown, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                }
            )
        }

        // Price figure row without a currency suffix. Without an adjust ratio it comes from
        // totalMoneyAfterTax. Otherwise it comes from valueAfterAdjustAmount20.
        getDetailSetup(
            billModel, "Price",
            { setupView ->
                data["Price"] = ItemPreviewModel(
                    "Price",
                    if (billModel.billInfors.adjustRatio.isNullOrEmpty()) {
                        // " VNĐ" is stripped before the money helpers run, so that they receive
                        // the bare figure.
                        Utils.getAddDotMoney(Utils.getClearDotMoney(billModel.billDetails?.totalMoneyAfterTax?.replace(" VNĐ", "")))
                    } else {
                        // In the adjusted case the suffix is removed after formatting, on the
                        // result of getAddDotMoney.
                        Utils.getAddDotMoney(billModel.valueAfterAdjustAmount20).replace(" VNĐ", "")
                    },
                    setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                )
            }
        )

        getDetailSetup(
            billModel, "Unit",
            { setupView ->
                data["Unit"] = ItemPreviewModel(
                    "Unit",
                    billModel.billDetails?.calcUnit,
                    setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                )
            }
        )

        // The total, the unit and the "VND" rows are added for every template, whatever the ticket
        // type.
        getDetailSetup(
            billModel, "totalPricePetro",
            { setupView ->
                data["totalPricePetro"] = ItemPreviewModel(
                    "totalPricePetro",
                    Utils.getAddDotMoney(Utils.getClearDotMoney(billModel.totalPrice)),
                    setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                )
            }
        )

        getDetailSetup(
            billModel, "VND",
            { setupView ->
                data["VND"] = ItemPreviewModel("VND", "VND", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
            }
        )
        // For type 5 the quantity row holds the formatted figure alone, or an empty text when
        // quantityPetro is null.
        if (Utils.checkTypeTicket(templateCode) == 5) {
            var quantityPetro = billModel.quantityPetro ?: ""
            if (quantityPetro.isNotEmpty()) {
                if (!quantityPetro.contains(",")) {
                    // Values with a comma are kept as typed. Other values are parsed, so "12"
                    // becomes 12.0, and the text "12.0" is what getAddDotMoney receives.
                    val quantityPetroNumber = quantityPetro.toDouble()
                    quantityPetro = Utils.getAddDotMoney(quantityPetroNumber.toString())
                }
            }
            getDetailSetup(
                billModel, "quantity",
                { setupView ->
                    data["quantity"] = ItemPreviewModel("quantity", quantityPetro, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                }
            )
        }
        // For type 5 the total row appears only when the quantity, read with comma as the decimal
        // mark, is above 0. Every other type gets the "Giá: … VNĐ/unit" row instead.
        if (Utils.checkTypeTicket(templateCode) == 5) {
            if (billModel.quantityPetro != null) {
                if (("" + billModel.quantityPetro).replace(",", ".").toDouble() > 0) {
                    getDetailSetup(
                        billModel, "totalPrice",
                        { setupView ->
                            data["totalPrice"] = ItemPreviewModel(
                                "totalPrice",
                                "TỔNG TIỀN: ${Utils.getAddDotMoney(Utils.getClearDotMoney(billModel.totalPrice))} VNĐ",
                                setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                            )
                        }
                    )
                }
            }
        } else {
            getDetailSetup(
                billModel, "ComboPriceBill",
                { setupView ->
                    data["ComboPriceBill"] = ItemPreviewModel(
                        "ComboPriceBill",
                        if (billModel.billInfors.adjustRatio.isNullOrEmpty()) {
                            "Giá: " + Utils.getAddDotMoney(
                                Utils.getClearDotMoney(billModel.billDetails?.totalMoneyAfterTax?.replace(" VNĐ", ""))
                            ) + " VNĐ/${billModel.billDetails?.calcUnit}"
                        } else {
                            "Giá: ${
                                Utils.getAddDotMoney(Utils.getClearDotMoney(billModel.valueAfterAdjustAmount20).replace(" VNĐ", ""))
                            } VNĐ/${billModel.billDetails?.calcUnit}"
                        },
                        setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                    )
                }
            )
        }

        // The when compares the tax text with localized resource strings in order. The first two
        // map to -2 and -1, and the percentage strings map to their numbers. Any other text has
        // "%" removed and is parsed, so "7%" gives 7 and an unparsable or blank text gives 0.
        val getTax = when (billModel.billDetails?.tax) {
            context.getString(R.string.khong_chiu_thue) -> -2
            context.getString(R.string.khong_ke_khai) -> -1
            context.getString(R.string.percent_0) -> 0
            context.getString(R.string.percent_5) -> 5
            context.getString(R.string.percent_8) -> 8
            context.getString(R.string.percent_10) -> 10
            else -> {
                if (!billModel.billDetails?.tax.isNullOrBlank()) {
                    billModel.billDetails?.tax?.replace("%", "")?.toIntOrNull() ?: 0
                }else {
                    0
                }
            }
        }

        // The price note depends on the exact template code. Codes not listed get an empty note,
        // and for those no NotePrice row is added here.
        val notePriceText = when (templateCode) {
            "5/0039" -> {
                "(Đã bao gồm bảo hiểm khách hàng)"
            }

            "5/0016" -> {
                "(Giá trên đã bao gồm thuế GTGT)"
            }

            "5/0010" -> {
                "(Giá trên đã bao gồm thuế GTGT và bảo hiểm hành khách)"
            }

            "5/0009" -> {
                "(Giá trên đã bao gồm thuế GTGT)"
            }

            "5/0011" -> {
                "(Giá trên đã bao gồm bảo hiểm hành khách)"
            }

            "1/0069", "1/0070", "1/0074", "1/0075", "01BLP/0010",
            "5/0007", "5/0014", "5/0038", "5/0032" -> {
                // For these templates the note is dropped when the tax maps to -2 or -1. Otherwise
                // it quotes the raw tax text, for example "10%".
                if (getTax == -2 || getTax == -1) ""
                else "(Giá trên đã bao gồm ${(billModel.billDetails?.tax)} thuế GTGT)"
            }

            else -> {
                ""
            }
        }
        // A note is added only if the template produced text and the bill has a tax value.
        if (notePriceText.isNotEmpty() && !billModel.billDetails?.tax.isNullOrEmpty())
            getDetailSetup(
                billModel, "NotePrice",
                { setupView ->
                    data["NotePrice"] = ItemPreviewModel("NotePrice", notePriceText, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                }
            )


        // Amount in words, wrapped in parentheses. It uses the same source as the Price row:
        // totalMoneyAfterTax, or valueAfterAdjustAmount20 when an adjust ratio is set.
        val textPrice = if (billModel.billInfors.adjustRatio.isNullOrEmpty())
            "(${
                Utils.convertNumberToTextVND(
                    Utils.getClearDotMoney(
                        billModel.billDetails?.totalMoneyAfterTax?.replace(
                            " VNĐ",
                            ""
                        )
                    )
                )
            })"
        else "(${
            Utils.convertNumberToTextVND(
                billModel.valueAfterAdjustAmount20?.replace(
                    " VNĐ",
                    ""
                ) ?: ""
            )
        })"


        // The amount in words is left out for type-5 tickets and for template "5/0039".
        if (Utils.checkTypeTicket(templateCode) != 5 && templateCode != "5/0039")
            getDetailSetup(
                billModel, "TextPrice",
                { setupView ->
                    data["TextPrice"] = ItemPreviewModel("TextPrice", textPrice, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                }
            )


        // For "5/0021" notePriceText is empty, so NotePrice is first added here, with the fixed VAT
        // note, after TextPrice.
        when (templateCode) {

            "5/0021" -> {
                getDetailSetup(
                    billModel,
                    "NotePrice",
                    { setupView ->
                        data["NotePrice"] = ItemPreviewModel("NotePrice", "(Giá trên đã bao gồm thuế GTGT)", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                    }
                )
            }
        }

        // Type-5 unit price line. It uses the raw totalMoneyAfterTax with only " VNĐ" removed and
        // is not reformatted, for example "Đơn giá: 25.000 VNĐ/l".
        if (Utils.checkTypeTicket(templateCode) == 5) {
            getDetailSetup(
                billModel, "UnitPrice",
                { setupView ->
                    data["UnitPrice"] = ItemPreviewModel(
                        "UnitPrice",
                        "Đơn giá: ${billModel.billDetails?.totalMoneyAfterTax?.replace(" VNĐ", "")} VNĐ/${billModel.billDetails?.calcUnit}",
                        setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox
                    )
                }
            )
        }

        // The "quantityPetro" line is built from the raw quantity text, while "quantity" above holds
        // the formatted number alone.
        if (Utils.checkTypeTicket(templateCode) == 5) {
            if (billModel.quantityPetro != null) {
                if (billModel.quantityPetro?.replace(",", ".")?.toDouble()!! > 0) {
                    // The comma is turned into a dot before parsing, so "1,5" becomes 1.5 and
                    // getAddDotMoney receives "1.5".
                    val quantityPetro = billModel.quantityPetro!!.replace(",", ".")
                    getDetailSetup(
                        billModel, "quantityPetro",
                        { setupView ->
                            data["quantityPetro"] =
                                ItemPreviewModel("quantityPetro", "Số lượng: ${Utils.getAddDotMoney(quantityPetro.toDouble().toString())} ${billModel.billDetails?.calcUnit}", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                        }
                    )
                }
            }
        }

        // Clock time as hour:minute:second for type-8 and default templates. Empty for
        // checkTypeTicket3 type 9 or checkTypeTicket type 4, and that empty value also suppresses
        // EstablishmentTime below.
        val time =
            if (Utils.checkTypeTicket3(templateCode) == 8) {
                "$hour:$minute:$second"
            } else if (Utils.checkTypeTicket3(templateCode) == 9
                || Utils.checkTypeTicket(templateCode) == 4
            ) {
                ""
            } else {
                "$hour:$minute:$second"
            }

        // The date is built from the parts read at the start of this call.
        val dateText = "Ngày $day tháng $month năm $year"

        // Type 8 puts the time before the date on one line. Types 9 and 4 show the date alone. All
        // others show the date, a newline, then the time, for example "Ngày DD tháng MM năm
        // YYYY\n14:05:09".
        val getCustomDate =
            if ((Utils.checkTypeTicket3(templateCode) == 8)) {
                "$time $dateText"
            } else if (Utils.checkTypeTicket3(templateCode) == 9
                || Utils.checkTypeTicket(templateCode) == 4
            ) {
                dateText
            } else {
                "$dateText\n$time"
            }
        // Date-only row, added for every template.
        getDetailSetup(
            billModel, "DatePrintBill",
            { setupView ->
                data["DatePrintBill"] = ItemPreviewModel("DatePrintBill", dateText, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
            }
        )

        // Left out whenever time is empty, that is for type 9 and type 4.
        if (time.isNotEmpty())
            getDetailSetup(
                billModel, "EstablishmentTime",
                { setupView ->
                    data["EstablishmentTime"] =
                        ItemPreviewModel("EstablishmentTime", time, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
                }
            )

        // ReleaseTime carries the combined date and time text. setupTextSpecial treats this key
        // specially, with no separator character before the unit part.
        getDetailSetup(
            billModel, "ReleaseTime",
            { setupView ->
                data["ReleaseTime"] = ItemPreviewModel("ReleaseTime", getCustomDate, setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
            }
        )

        // The key already exists from the earlier put, so this only replaces its value and the row
        // stays in its first position.
        getDetailSetup(
            billModel, "Other",
            { setupView ->
                data["Other"] = ItemPreviewModel("Other", "", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
            }
        )

        // These three rows always exist with empty text, so their configured style and visibility
        // can still be applied.
        getDetailSetup(
            billModel, "Supplier",
            { setupView ->
                data["Supplier"] = ItemPreviewModel("Supplier", "", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
            }
        )

        getDetailSetup(
            billModel, "LookupLink",
            { setupView ->
                data["LookupLink"] = ItemPreviewModel("LookupLink", "", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
            }
        )

        getDetailSetup(
            billModel, "SecretNumber",
            { setupView ->
                data["SecretNumber"] = ItemPreviewModel("SecretNumber", "", setupView.font, setupView.textSize, setupView.alignText, setupView.checkbox)
            }
        )

        // The caller receives the map in its insertion order. Keys whose conditions failed are
        // absent rather than empty.
        return data
    }

}
