/*
 * Builds an e-invoice release request from a scanned InvoiceModel, posts it as JSON to one of two
 * create endpoints, and turns the outcome into a print-preview map plus a SaveInvoicePrint record.
 * printInvoice starts a main-dispatcher coroutine and hands off to a package-level printInvoice
 * function, while performPrintInvoice does the work. performPrintInvoice first derives buyer, tax,
 * item, QR and custom-field data outside its try block. Inside the try it serializes the request,
 * calls the API synchronously and fills the preview map from the response, or builds a status-3
 * record on failure. codeResponse and errorMessage live on the object, are reset at the start of
 * each call and are read later in the same call.
 */
package com.galvedex.printer

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.data.remote.model.CustomFieldOld
import com.galvedex.printer.data.remote.model.SaveInvoicePrint
import com.galvedex.printer.data.remote.model.releaseInvoice.BuyerInfor
import com.galvedex.printer.data.remote.model.releaseInvoice.GeneralInvoiceInfo
import com.galvedex.printer.data.remote.model.releaseInvoice.ItemInfo
import com.galvedex.printer.data.remote.model.releaseInvoice.Payment
import com.galvedex.printer.data.remote.model.releaseInvoice.QrcodeInfor
import com.galvedex.printer.data.remote.model.releaseInvoice.ReleaseInvoiceRequest
import com.galvedex.printer.data.remote.model.releaseInvoice.SearchInvoiceByTransactionUuid
import com.galvedex.printer.data.remote.model.releaseInvoice.SummarizeInfo
import com.galvedex.printer.data.remote.model.releaseInvoice.TaxBreakdown
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import com.galvedex.printer.ui.home.qrcodescan.InvoiceModel
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.UtilNetwork
import com.galvedex.printer.utils.UtilRegex
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

/**
 * Because this is an object, its fields are shared by every call, and each performPrintInvoice run
 * overwrites what the previous one left.
 */
object PrintInvoice {
    /**
     * Assigned on every path that returns a Pair, just before that Pair is built.
     */
    private lateinit var saveInvoicePrint: SaveInvoicePrint
    /**
     * HTTP status of the last create call. The reset to 0 at the start of each run means a value
     * of 0 in the catch block shows that no response arrived.
     */
    private var codeResponse: Int = 0

    /**
     * Cleared at the start of each performPrintInvoice and set only on failure paths.
     */
    var errorMessage: String = ""
    /**
     * Returns at once; the result arrives only through callbackData, and the arguments are
     * forwarded unchanged apart from the null handling below.
     */
    fun printInvoice(
        invoiceModel: InvoiceModel,
        context: Context,
        userName: String?,
        valueAfterAdjustAmount20: String?,
        callbackData: (LinkedHashMap<String, ItemPreviewModel>, SaveInvoicePrint, Boolean) -> Unit,
    ) {
        // The coroutine lives in GlobalScope, so it is not cancelled with the caller.
        GlobalScope.launch(Dispatchers.Main) {
            // The package-qualified name is required: an unqualified printInvoice here would
            // resolve to this member and recurse. Null userName and valueAfterAdjustAmount20 are
            // passed on as empty strings.
            com.galvedex.printer.printInvoice(context, invoiceModel, userName ?: "", valueAfterAdjustAmount20 ?: "", callbackData)
        }
    }

    /**
     * Returns null when offline or when an exception follows a successful creation. Otherwise it
     * returns a Pair, even when the API rejects the invoice, and errorMessage then carries the
     * reason.
     */
    suspend fun performPrintInvoice(
        invoiceModel: InvoiceModel,
        context: Context,
        userName: String?,
        valueAfterAdjustAmount20: String?,
    ): Pair<LinkedHashMap<String, ItemPreviewModel>, SaveInvoicePrint>? {
        var cal = Calendar.getInstance()
        // Must be reset before the try, because the catch block treats any value other than 401 as
        // a timeout.
        codeResponse = 0
        errorMessage = ""

        // The request always carries exactly one payment, taken from the bill's payment type.
        val listPayment: ArrayList<Payment> = arrayListOf(
            Payment(invoiceModel.billInfors.paymentType),
        )
        // Only an explicit true counts; a null customerInfos or a null flag both give false, so
        // buyerNotGetInvoice becomes 0.
        val buyDoNotReceiveInvoice = invoiceModel.customerInfos?.buyNotReciver == true
        // The literal strings "isnull" and "null" are treated as empty, like a real null. The same
        // rule is applied to legal name, address and tax code below.
        val buyerName: String = if (invoiceModel.customerInfos?.name == "isnull" || invoiceModel.customerInfos?.name == "null") {
            ""
        } else {
            invoiceModel.customerInfos?.name ?: ""
        }
        val buyerLegalName: String = if (invoiceModel.customerInfos?.legalName == "isnull" || invoiceModel.customerInfos?.legalName == "null") {
            ""
        } else {
            invoiceModel.customerInfos?.legalName ?: ""
        }
        val buyerCompanyAddressLine: String = if (invoiceModel.customerInfos?.address == "isnull" ||
            invoiceModel.customerInfos?.address == "null"
        ) {
            ""
        } else {
            invoiceModel.customerInfos?.address ?: ""
        }
        val taxCode: String = if (invoiceModel.customerInfos?.taxCode == "isnull" ||
            invoiceModel.customerInfos?.taxCode == "null"
        ) {
            ""
        } else {
            invoiceModel.customerInfos?.taxCode ?: ""
        }
        // When all four normalized fields are empty, the buyer name is replaced by a fixed label
        // and the other fields are still copied. In both branches buyerInfo is null when
        // customerInfos is null.
        val buyerInfo: BuyerInfor?
        if (buyerName.isEmpty() &&
            buyerLegalName.isEmpty() &&
            taxCode.isEmpty() &&
            buyerCompanyAddressLine.isEmpty()
        ) {
            buyerInfo =
                invoiceModel.customerInfos?.let { customerInfos ->
                    BuyerInfor(
                        buyerName = "Ng\u01b0\u1eddi mua kh\u00f4ng l\u1ea5y h\u00f3a \u0111\u01a1n",
                        buyerCode = customerInfos.buyerCode,
                        buyerBirthDay = customerInfos.buyerBirthDay,
                        buyerAddressLine = buyerCompanyAddressLine,
                        buyerLegalName = buyerLegalName,
                        buyerTaxCode = taxCode,
                        buyerPostalCode = customerInfos.postalCode,
                        buyerPhoneNumber = customerInfos.phoneNumber,
                        buyerEmail = customerInfos.email,
                        buyerIdType =
                            if (customerInfos.typePaper == "4") {
                                ""
                            } else {
                                customerInfos.typePaper
                            },
                        buyerIdNo = customerInfos.idNo,
                        buyerBankName = customerInfos.bankName,
                        buyerBankAccount = customerInfos.bankAccount,
                        buyerNotGetInvoice = if (buyDoNotReceiveInvoice) 1 else 0,
                    )
                }
        } else {
            buyerInfo =
                invoiceModel.customerInfos?.let { customerInfos ->
                    BuyerInfor(
                        buyerName = buyerName,
                        buyerCode = customerInfos.buyerCode,
                        buyerBirthDay = customerInfos.buyerBirthDay,
                        buyerAddressLine = buyerCompanyAddressLine,
                        buyerLegalName = buyerLegalName,
                        buyerTaxCode = taxCode,
                        buyerPostalCode = customerInfos.postalCode,
                        buyerPhoneNumber = customerInfos.phoneNumber,
                        buyerEmail = customerInfos.email,
                        buyerIdType =
                            if (customerInfos.typePaper == "4") {
                                ""
                            } else {
                                customerInfos.typePaper
                            },
                        buyerIdNo = customerInfos.idNo,
                        buyerBankName = customerInfos.bankName,
                        buyerBankAccount = customerInfos.bankAccount,
                        buyerNotGetInvoice = if (buyDoNotReceiveInvoice) 1 else 0,
                    )
                }
        }

        val tax = invoiceModel.billDetails?.tax
        // Maps the displayed tax label to a code: the two localized non-percentage labels give -2
        // and -1, the percentage labels give their number. Anything else has "%" stripped and is
        // parsed, so "7%" gives 7, while a null or unparsable label gives 0.
        val valueTax =
            when (tax) {
                context.getString(R.string.khong_chiu_thue) -> -2
                context.getString(R.string.khong_ke_khai) -> -1
                context.getString(R.string.percent_0) -> 0
                context.getString(R.string.percent_5) -> 5
                context.getString(R.string.percent_8) -> 8
                context.getString(R.string.percent_10) -> 10
                else -> {
                    tax?.replace("%", "")?.toIntOrNull() ?: 0
                }
            }
        // Passed as the second argument of every Utils.formatNumber call below: 2 for templates
        // whose ticket type is 5, otherwise 0.
        val checkScaleWP =
            if (Utils.checkTypeTicket(invoiceModel.billInfors.originalTemplateCode.toString()) == 5) 2 else 0
        // Negative codes (not taxed / not declared) are computed as 0%
        val taxPercent = if (valueTax < 0) 0 else valueTax
        // Null only when the label is null or empty. The codes -2 and -1 are still sent as "-2"
        // and "-1", even though the arithmetic treats them as 0%.
        val taxRate =
            if (tax.isNullOrEmpty()) {
                null
            } else {
                valueTax.toString()
            }
        val totalMoney =
            Utils.getClearDotMoney(invoiceModel.billDetails?.totalMoneyAfterTax.toString()).replace(" VNĐ", "")
        // Backs the tax out of a tax-inclusive total. Example: total 110000 at 10% gives divisor
        // 1.1, a taxable amount of 100000 and a tax of 10000. At 0% or a negative code the divisor
        // is 1 and the tax is "0".
        val divisor = 1 + (taxPercent / 100.0)
        val taxableAmount = Utils.formatNumber(totalMoney.toDouble() / divisor, checkScaleWP)
        val taxBreakdowns: ArrayList<TaxBreakdown> =
            arrayListOf(
                TaxBreakdown(
                    taxAmount =
                        if (taxPercent != 0) {
                            Utils.formatNumber(totalMoney.toDouble() - taxableAmount.toDouble(), checkScaleWP)
                        } else {
                            "0"
                        },
                    taxPercentage = taxRate,
                    taxableAmount = taxableAmount,
                ),
            )

        // Computed the same way as taxableAmount, so the item line, the summary and the breakdown
        // all agree.
        val amountWithoutTax = Utils.formatNumber(totalMoney.toDouble() / divisor, checkScaleWP)
        val itemTaxAmount =
            if (taxPercent != 0) {
                Utils.formatNumber(totalMoney.toDouble() - amountWithoutTax.toDouble(), checkScaleWP)
            } else {
                "0"
            }
        // A single item line with quantity 1. The unit price and the pre-tax totals are
        // amountWithoutTax, and the final total is the tax-inclusive totalMoney. The arguments are
        // positional and follow ItemInfo's constructor order.
        val itemInfos: ArrayList<ItemInfo> =
            arrayListOf(
                ItemInfo(
                    "0",
                    "0",
                    "0",
                    "0",
                    invoiceModel.billDetails?.codeMerchandise,
                    0,
                    invoiceModel.billDetails?.merchandise,
                    invoiceModel.billInfors.idRemote,
                    amountWithoutTax,
                    1,
                    1.0,
                    1,
                    itemTaxAmount,
                    taxRate,
                    invoiceModel.billDetails?.calcUnit,
                    amountWithoutTax,
                    amountWithoutTax,
                    totalMoney,
                ),
            )
        // Built only when isCreate is exactly true. totalScan and remainScan both start at
        // totalQrcode.
        val qrcodeInfor =
            if (invoiceModel.qrCodeInfor?.isCreate == true) {
                QrcodeInfor(
                    totalScan = invoiceModel.qrCodeInfor?.totalQrcode,
                    remainScan = invoiceModel.qrCodeInfor?.totalQrcode,
                    startDateQrcode = UtilDate.convertEpoch(invoiceModel.qrCodeInfor?.startDateQrcode.toString()),
                    endDateQrcode = UtilDate.convertEpoch(invoiceModel.qrCodeInfor?.endDateQrcode.toString()),
                    temposType = invoiceModel.billDetails?.typeTicket,
                )
            } else {
                null
            }

        val customField: List<CustomField>? = invoiceModel.addInfors?.customFields

        // Entry date/time fields are stamped with the current time
        customField?.forEach {
            val result =
                listOf("Ngày vào", "Giờ vào", "entry time", "entry date").find { v -> v.equals(it.keyLabel, ignoreCase = true) }
            if (!result.isNullOrEmpty()) {
                it.stringValue = UtilDate.convertLongTimeToString(System.currentTimeMillis(), "dd/MM/yyyy HH:mm:ss")
            }
        }

        // Keeps only the text before the first "|", so "A|B" is sent as "A". A null stringValue
        // becomes the text "null" through toString.
        val listCustomField: ArrayList<CustomFieldOld>? =
            customField?.mapTo(ArrayList()) {
                CustomFieldOld(
                    id = it.id,
                    invoiceTemplatePrototypeId = it.invoiceTemplatePrototypeId,
                    keyTag = it.keyTag,
                    valueType = it.valueType,
                    keyLabel = it.keyLabel,
                    isRequired = it.isRequired,
                    isSeller = it.isSeller,
                    stringValue =
                        it.stringValue
                            .toString()
                            .split("|")[0],
                )
            }
        // Arguments are positional. The total is cleaned from totalMoneyAfterTax the same way as
        // totalMoney, and the discount-like slot is fixed at "0".
        val summarizeInfo: SummarizeInfo =
            SummarizeInfo(
                amountWithoutTax,
                amountWithoutTax,
                itemTaxAmount,
                Utils.getClearDotMoney(invoiceModel.billDetails?.totalMoneyAfterTax).replace(" VNĐ", ""),
                "0",
                taxRate,
            )
        // These three values are filled from the ticket's dynamic configs below. They pick the
        // create endpoint and are copied into the BillModel.
        var qrCodeTextIsVisible: String = ""
        var qrCodebanthehien = false
        var qrCodeThanhToan = false
        invoiceModel.customerInfos?.id

        // Later entries override earlier ones. A QrCodeText entry whose configValue or base64Logo
        // is null yields the text "null".
        invoiceModel.setupViewTicket?.invoiceTicketDynamic?.forEach { ticketDynamic ->
            when (ticketDynamic.configName) {
                "QrCodebanthehien" -> {
                    qrCodebanthehien = true
                }

                "QrCodeThanhToan" -> {
                    qrCodeThanhToan = true
                }

                "QrCodeText" -> {
                    qrCodeTextIsVisible = ticketDynamic.configValue?.base64Logo.toString()
                }
            }
        }

        // Declared outside the try so that the catch block can still read the invoice series when
        // it was assigned before the failure.
        var generalInvoiceInfo: GeneralInvoiceInfo? = null
        // Set only after the success record is built. The catch uses it to decide between a
        // status-3 fallback and null.
        var isCreated = false
        return try {
            val deviceId =
                UtilWindow.getDeviceId(context, isUpperCase = true)
            val codeTemplate: String = invoiceModel.billInfors.originalTemplateCode ?: ""
            cal = Calendar.getInstance()
            // Device ID, bill symbol and current milliseconds concatenated. The same ID is later
            // used to look up the tax authority code.
            val transactionID = "$deviceId${invoiceModel.billInfors.billSymbol}${cal.timeInMillis}"
            // Matching is exact. Any code not listed maps to "5".
            val codeTemplateNoSign =
                if (codeTemplate == "02BLP/0002") {
                    "02BLP"
                } else if (codeTemplate == "01BLP/0010") {
                    "01BLP"
                } else if (codeTemplate == "1/0074" || codeTemplate == "1/0075" || codeTemplate == "1/0069" || codeTemplate == "1/0070") {
                    "1"
                } else if (codeTemplate == "2/0031" || codeTemplate == "2/0030" || codeTemplate == "2/0028" || codeTemplate == "2/0029") {
                    "2"
                } else {
                    "5"
                }

            // True when no QrCodeThanhToan config exists, which makes it the negation of
            // qrCodeThanhToan.
            val paymentStatus =
                (invoiceModel.setupViewTicket?.invoiceTicketDynamic ?: emptyList()).none { it.configName == "QrCodeThanhToan" }

            // Positional arguments. The issue date is the same cal instant used for the
            // transaction ID. The adjustment flag is "1" whenever adjustRatio is non-empty, and
            // that ratio is passed alongside it.
            generalInvoiceInfo =
                GeneralInvoiceInfo(
                    "1",
                    "VND",
                    true,
                    cal.timeInMillis,
                    invoiceModel.billInfors.billSymbol,
                    codeTemplateNoSign,
                    paymentStatus,
                    invoiceModel.billInfors.billForm,
                    transactionID,
                    qrcodeInfor,
                    "1",
                    if (invoiceModel.billInfors.adjustRatio.isNullOrEmpty()) "0" else "1",
                    invoiceModel.billInfors.adjustRatio,
                )

            val adjustRatio =
                invoiceModel.billInfors.adjustRatio

            // With an adjustment ratio, the tax breakdown list is sent empty instead of the
            // computed one.
            val request =
                ReleaseInvoiceRequest(
                    buyerInfo,
                    generalInvoiceInfo,
                    itemInfos,
                    listPayment,
                    null,
                    if (adjustRatio.isNullOrEmpty()) taxBreakdowns else arrayListOf(),
                    listCustomField,
                    qrcodeInfor,
                    summarizeInfo,
                )

            // serializeNulls writes null fields as JSON null. Gson skips a field when any
            // registered exclusion strategy says so, so both strategies apply together.
            val createInvoiceJson =
                GsonBuilder()
                    .serializeNulls()
                    .addSerializationExclusionStrategy(
                        object : ExclusionStrategy {
                            // The QR code block is only sent when a QR code is created
                            override fun shouldSkipField(f: FieldAttributes): Boolean =
                                f.name == "qrCodeInfo" && invoiceModel.qrCodeInfor?.isCreate != true

                            override fun shouldSkipClass(clazz: Class<*>): Boolean = false
                        },
                    ).addSerializationExclusionStrategy(InvoiceExclusionStrategy(invoiceModel))
                    .create()
                    .toJson(request)
            Log.d("createInvoiceJson", createInvoiceJson)
            val requestBody = createInvoiceJson.toRequestBody("application/json".toMediaTypeOrNull())
            // Offline: a toast and null, so no SaveInvoicePrint is built.
            if (!UtilNetwork.isNetworkConnected(context)) {
                // Toasts must be shown on the main thread. The return after it leaves errorMessage
                // empty and saveInvoicePrint unchanged.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, context.getString(R.string.time_out), Toast.LENGTH_SHORT).show()
                }
                return null
            }
            // qrCodeThanhToan picks the endpoint. execute() is a blocking call. A null userName
            // makes the !! throw, which ends in the catch with the timeout message.
            val response =
                if (!qrCodeThanhToan) {
                    BaseApiHelper.getOnApiRequest(context)
                        .createInvoice(Utils.validateTaxCode(userName!!), requestBody)
                        .execute()
                } else {
                    BaseApiHelper.getOnApiRequest(context)
                        .createInvoiceQrCode(Utils.validateTaxCode(userName!!), requestBody)
                        .execute()
                }

            // Built before the response is inspected, so the success and failure branches share
            // the same model and preview map.
            val model =
                BillModel(
                    customerInfos = invoiceModel.customerInfos,
                    billInfors = invoiceModel.billInfors,
                    addInfors = invoiceModel.addInfors,
                    qrCodeInfor = invoiceModel.qrCodeInfor,
                    billDetails = invoiceModel.billDetails,
                    listSetupView = invoiceModel.setupViewTicket?.invoiceTicketDynamic,
                    valueQrInputText = qrCodeTextIsVisible,
                    createQrCodePayment = qrCodeThanhToan,
                    createQrShown = qrCodebanthehien,
                    valueAfterAdjustAmount20 = valueAfterAdjustAmount20,
                )
            // The keys read below (ComboTypeBill, CodeCQT, SecretNumber, QrCode and the two QR
            // configs) come from this map.
            val setupMap = SetupViewPrintPage.setupDataPreview(context, model)

            // The catch below reads codeResponse to choose the 401 message.
            codeResponse = response.code()

            // Success needs both a 2xx status and a non-null result body.
            if (response.isSuccessful && response.body()?.result != null) {
                // The tax code lookup runs only for template types 2 or 3 (checkTypeTicket) or 9
                // (checkTypeTicket3), and only when hasCode is 1. A failed lookup is logged and
                // treated as null, so it never fails the invoice.
                val dataTicketResponse: SearchInvoiceByTransactionUuid? =
                    if ((
                            Utils.checkTypeTicket(codeTemplate) == 2 ||
                                Utils.checkTypeTicket(codeTemplate) == 3 ||
                                Utils.checkTypeTicket3(codeTemplate) == 9
                        ) &&
                        invoiceModel.billDetails?.hasCode == 1
                    ) {
                        try {
                            getCodeOfTax(context, userName, transactionID)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }

                val ticketResponse = response.body()!!.result!!
                // Falls back to the raw invoiceNo if stripping the non-digits throws.
                val invoiceNoDigits =
                    try {
                        UtilRegex.stripNonDigits(ticketResponse.invoiceNo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ticketResponse.invoiceNo
                    }
                val invoiceNo = ticketResponse.invoiceNo
                val qrCode = ticketResponse.qrCode

                // Status 7 requires both a returned QR code and an existing QrCodeThanhToan entry
                // in the map. Without that entry, valueText stays null and the status is 0.
                val status =
                    if (!qrCode.isNullOrEmpty()) {
                        setupMap["QrCodeThanhToan"]?.valueText = ticketResponse.qrCode
                        model.valueQrPayment = ticketResponse.qrCode
                        if (setupMap["QrCodeThanhToan"]?.valueText.isNullOrEmpty()) 0 else 7
                    } else {
                        0
                    }

                // Requires a ComboTypeBill entry with non-null text. Otherwise the String cast
                // throws, and because isCreated is still false, the catch returns the status-3
                // fallback. SecretNumber below has the same requirement.
                setupMap["ComboTypeBill"]?.valueText =
                    (setupMap["ComboTypeBill"]?.valueText as String) + invoiceNoDigits

                if (dataTicketResponse != null) {
                    // Only the first search result is used, and CodeCQT is changed only when that
                    // result has a code.
                    val codeOfTax = dataTicketResponse.result.firstOrNull()?.codeOfTax
                    if (codeOfTax != null && invoiceModel.billDetails?.hasCode == 1) {
                        setupMap["CodeCQT"]?.valueText =
                            (setupMap["CodeCQT"]?.valueText as String) + " " + codeOfTax
                    }
                }

                setupMap["SecretNumber"]?.valueText =
                    (setupMap["SecretNumber"]?.valueText as String) + " " + response.body()?.result?.reservationCode

                // A lookup link built from the validated tax code and the reservation code, for
                // the preview's display QR.
                setupMap["QrCodebanthehien"]?.valueText =
                    "https://vinvoice.viettel.vn/tracuu?masothue=${
                        Utils.validateTaxCode(userName)
                    }&mabimat=${response.body()?.result?.reservationCode}"

                val clearDotMoney = Utils.getClearDotMoney(invoiceModel.billDetails?.totalMoneyAfterTax)
                // A "~"-joined value whose last field is the length of the cleaned amount;
                // "110000" gives 6. It is written only when the QrCode entry exists with empty
                // text.
                val qrCodeValue =
                    "${invoiceModel.billDetails?.typeTicket}~$userName~${invoiceModel.billInfors.billForm}~" +
                        "${ticketResponse.invoiceNo}~$clearDotMoney~${clearDotMoney.length}"
                if (setupMap["QrCode"]?.valueText?.isEmpty() == true) {
                    setupMap["QrCode"]?.valueText = qrCodeValue
                }

                // invoiceIssuedDate was set in the GeneralInvoiceInfo built above, so the !!
                // relies on that constructor argument.
                saveInvoicePrint =
                    SaveInvoicePrint(
                        numberTicker = invoiceNoDigits,
                        invoiceNo = invoiceNo,
                        date = cal.timeInMillis.toString(),
                        invoiceIssuedDate = generalInvoiceInfo.invoiceIssuedDate!!,
                        statusTicket = status,
                        billModel = model,
                    )
                isCreated = true
                withContext(Dispatchers.Main) {
                    // Hand control back to the main thread once the invoice is stored
                }
                Pair(setupMap, saveInvoicePrint)
            } else {
                // A 401 gives the check-account message. Any other failure reads the "data" field
                // of the JSON error body, and any parsing problem falls back to the timeout text.
                errorMessage =
                    if (codeResponse == 401) {
                        context.getString(R.string.check_account_again)
                    } else {
                        try {
                            JSONObject(response.errorBody()!!.string()).getString("data")
                        } catch (e: Exception) {
                            context.getString(R.string.time_out)
                        }
                    }
                // When UtilRegex.containsSymbol reports a match, characters 1 and 2 of the series
                // become the last two digits of cal's year; for a year ending in 31, "C24MXY"
                // becomes "C31MXY". Any other series is kept as is, and a null series becomes "".
                val invoiceSeries =
                    generalInvoiceInfo.invoiceSeries?.let {
                        return@let if (UtilRegex.containsSymbol("[cC]{1}[a-zA-Z0-9]{2}M[a-zA-Z0-9]+", it)) {
                            it.replaceRange(
                                1,
                                3,
                                cal.get(Calendar.YEAR).toString().takeLast(2),
                            )
                        } else {
                            it
                        }
                    } ?: ""
                // The failure record has an empty ticket number and status 3. Its issue date falls
                // back to cal when none was set.
                saveInvoicePrint =
                    SaveInvoicePrint(
                        "",
                        invoiceSeries,
                        cal.timeInMillis.toString(),
                        generalInvoiceInfo.invoiceIssuedDate ?: cal.timeInMillis,
                        3,
                        model,
                    )
                Pair(setupMap, saveInvoicePrint)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()

            // codeResponse is 0 when the exception happened before a response arrived, so those
            // cases get the timeout message.
            errorMessage =
                if (codeResponse == 401) {
                    context.getString(R.string.check_account_again)
                } else {
                    context.getString(R.string.time_out)
                }

            // Returns a status-3 fallback only if the success record was never built; after
            // creation, an exception yields null.
            if (!isCreated) {
                val model =
                    BillModel(
                        customerInfos = invoiceModel.customerInfos,
                        billInfors = invoiceModel.billInfors,
                        addInfors = invoiceModel.addInfors,
                        qrCodeInfor = invoiceModel.qrCodeInfor,
                        billDetails = invoiceModel.billDetails,
                        listSetupView = invoiceModel.setupViewTicket?.invoiceTicketDynamic,
                        valueQrInputText = qrCodeTextIsVisible,
                        createQrCodePayment = qrCodeThanhToan,
                        createQrShown = qrCodebanthehien,
                        valueAfterAdjustAmount20 = valueAfterAdjustAmount20,
                    )
                val setupMap = SetupViewPrintPage.setupDataPreview(context, model)
                // generalInvoiceInfo is still null if the failure came before it was assigned, and
                // the series is then "".
                val invoiceSeries =
                    generalInvoiceInfo?.invoiceSeries?.let {
                        return@let if (UtilRegex.containsSymbol("[cC]{1}[a-zA-Z0-9]{2}M[a-zA-Z0-9]+", it)) {
                            it.replaceRange(
                                1,
                                3,
                                cal.get(Calendar.YEAR).toString().takeLast(2),
                            )
                        } else {
                            it
                        }
                    } ?: ""
                // Uses cal for the issue date because generalInvoiceInfo may not exist here.
                saveInvoicePrint =
                    SaveInvoicePrint(
                        "",
                        invoiceSeries,
                        cal.timeInMillis.toString(),
                        cal.timeInMillis,
                        3,
                        model,
                    )
                return Pair(setupMap, saveInvoicePrint)
            }
            null
        }
    }
}
