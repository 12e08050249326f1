package com.galvedex.printer.ui.home.release

import android.util.Log
import android.widget.Toast
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.galvedex.printer.DevicePrinter
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.CustomFieldOld
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj
import com.galvedex.printer.data.remote.model.releaseInvoice.BuyerInfor
import com.galvedex.printer.data.remote.model.releaseInvoice.GeneralInvoiceInfo
import com.galvedex.printer.data.remote.model.releaseInvoice.ItemInfo
import com.galvedex.printer.data.remote.model.releaseInvoice.Payment
import com.galvedex.printer.data.remote.model.releaseInvoice.QrcodeInfor
import com.galvedex.printer.data.remote.model.releaseInvoice.ReleaseInvoiceRequest
import com.galvedex.printer.data.remote.model.releaseInvoice.SearchInvoiceByTransactionUuid
import com.galvedex.printer.data.remote.model.releaseInvoice.SummarizeInfo
import com.galvedex.printer.data.remote.model.releaseInvoice.TaxBreakdown
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.ui.adapter.PreviewAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.UtilNetwork
import com.galvedex.printer.utils.UtilRegex
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils
import com.galvedex.printerlib.IminPrintUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import javax.inject.Inject

class ReleaseFragment : BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>(){

    @Inject
    lateinit var adapterPrint: PreviewAdapter
    private var codeResponse = 0
    private lateinit var mIminPrintUtils: IminPrintUtils
    private val mode = SetupViewPrintPage.PAGE57MM.DisplayMode.RELEASE
    var releaseModelV1s = ArrayList<ReleaseModelV1>()
    var itemReleaseModelV1Selects = ArrayList<Int>()
    var typeTicket = ArrayList<BottomSheetModel>()
    var errorMessage: String? = null
    private var printType: DevicePrinter? = null

    companion object

    /**
     * Releases the invoice of the item at [position] once per ticket of its quantity, fills the preview,
     * saves every ticket, prints it when [print] is set and emits the result as a [PrintFlow].
     */
     fun configData(position: Int, print : Boolean): Flow<PrintFlow> = flow {
         var calendar = Calendar.getInstance()
         mIminPrintUtils = IminPrintUtils.getInstance(context)
         //1. payment
         val payments = arrayListOf(Payment(releaseModelV1s[position].billInfors.paymentType))

         // buyer
         var buyerInfo: BuyerInfor? = null

         val customerInfo = releaseModelV1s[position].customerInfos
         // The flag is 1 only when buyNotReciver is explicitly true. Null gives 0.
         var buyNotReceiver = 0
         if(customerInfo?.buyNotReciver == true){
             buyNotReceiver = 1
         }
         var buyerName = customerInfo?.name
         var legalName = customerInfo?.legalName
         var buyerAddress = customerInfo?.address
         var taxCode = customerInfo?.taxCode
         // The texts "isnull" and "null" count as empty values.
         if(buyerName == "isnull" || buyerName == "null") buyerName = ""

         if(buyerAddress == "isnull" || buyerAddress == "null") buyerAddress = ""

         if(legalName == "isnull" || legalName == "null") legalName = ""

         if(taxCode == "isnull" || taxCode == "null") taxCode = ""
         releaseModelV1s[position].customerInfos?.let {
             buyerInfo = BuyerInfor(
                 if(buyerName.isNullOrEmpty() && legalName.isNullOrEmpty() && taxCode.isNullOrEmpty() && buyerAddress.isNullOrEmpty()) "Người mua không lấy hóa đơn" else buyerName,
                 it.buyerCode , it.buyerBirthDay  , buyerAddress, legalName, taxCode , it.postalCode,
                 it.phoneNumber, it.email, if (it.typePaper == "4") "" else it.typePaper, it.idNo, it.bankName, it.bankAccount, buyNotReceiver)
         }
         // danh sách sản phẩm , dv
         var taxRate: Int

         val tax = releaseModelV1s[position].billDetails?.tax

             // Known labels map to fixed rates. Any other text has "%" removed and is parsed, so
             // "7%" gives 7 and unparsable text gives 0.
             taxRate =  when {
                 tax == getString(R.string.khong_chiu_thue) -> -2
                 tax == getString(R.string.khong_ke_khai)   -> -1
                 tax == getString(R.string.percent_0)       -> 0
                 tax == getString(R.string.percent_5)       -> 5
                 tax == getString(R.string.percent_8)       -> 8
                 tax == getString(R.string.percent_10)      -> 10
                 tax != null -> {
                     val digitsTax = tax.replace("%","")
                     digitsTax.toIntOrNull() ?: 0
                 }
                 else -> 0
             }

         // Petrol tickets (type 5) default to 2 decimals and others to 0, used whenever
         // decimalNumber gives no precision.
         val maxDecimalNumber = if (Utils.checkTypeTicket(releaseModelV1s[position].billInfors.originalTemplateCode.toString()) == 5) {
             2
         } else 0

         // Negative codes (-2 for not taxable, -1 for not declared) are clamped to 0. That makes
         // the divisor 1 and the tax amount "0".
         val calTax = if(taxRate < 0) 0  else  taxRate
         // The rate text is null only when no tax label exists. The negative codes are sent as
         // "-2" or "-1".
         val taxRateText = if (tax.isNullOrEmpty()) null else taxRate.toString()
         val decimalNumber = releaseModelV1s[position].decimalNumber

         // petrol tickets take the ticket total price, the others the bill total after tax
         val listTaxBreakdown = if (Utils.checkTypeTicket(releaseModelV1s[position].billInfors.originalTemplateCode.toString()) == 5) {
             val totalPrice = Utils.getClearDotMoney(releaseModelV1s[position].totalPrice?.replace(" VNĐ", ""))
             // Example: total 110000 at 10% gives 110000 / 1.1 = 100000 without tax and 10000 tax.
             val breakdownNoTax = Utils.formatNumber(totalPrice.toDouble() / (1+ (calTax.toDouble() / 100)), decimalNumber?.amountWithoutVat?.toInt() ?: maxDecimalNumber)
             val breakdownTax = if (calTax != 0) Utils.formatNumber(totalPrice.toDouble() - breakdownNoTax.toDouble(), decimalNumber?.taxAmount?.toInt() ?: maxDecimalNumber) else "0"
             arrayListOf(TaxBreakdown(breakdownTax, taxRateText, breakdownNoTax))
         } else {
             val totalPrice = Utils.getClearDotMoney(releaseModelV1s[position].billDetails?.totalMoneyAfterTax.toString()).replace(" VNĐ", "")
             val breakdownNoTax = Utils.formatNumber(totalPrice.toDouble() / (1+ (calTax.toDouble() / 100)), decimalNumber?.amountWithoutVat?.toInt() ?: maxDecimalNumber)
             val breakdownTax = if (calTax != 0) Utils.formatNumber(totalPrice.toDouble() - breakdownNoTax.toDouble(), decimalNumber?.taxAmount?.toInt() ?: maxDecimalNumber) else "0"
             arrayListOf(TaxBreakdown(breakdownTax, taxRateText, breakdownNoTax))
         }

         var amount = Utils.getClearDotMoney(releaseModelV1s[position].billDetails?.totalMoneyAfterTax.toString()).replace(" VNĐ", "")
         val taxDivisor = 1+ (calTax.toDouble() / 100)
         val unitPrice = Utils.formatNumber(amount.toDouble() / taxDivisor, decimalNumber?.unitPrice?.toInt() ?: maxDecimalNumber)
         var totalMoneyNoTax =  Utils.formatNumber(amount.toDouble() / taxDivisor, decimalNumber?.amountWithoutVat?.toInt() ?: maxDecimalNumber)
         var totalTaxValue =  if (calTax != 0) Utils.formatNumber(amount.toDouble() - totalMoneyNoTax.toDouble(), decimalNumber?.taxAmount?.toInt() ?: 0)  else "0"
         var quantityItem = 1.0
         // Petrol tickets use the petrol quantity and the ticket total price. With no positive
         // rate, the whole price counts as the amount without tax.
         if (Utils.checkTypeTicket(releaseModelV1s[position].billInfors.originalTemplateCode.toString()) == 5) {
             quantityItem = releaseModelV1s[position].quantityPetro?.toDouble() ?: 0.0
             amount = Utils.getClearDotMoney(releaseModelV1s[position].totalPrice?.replace(" VNĐ", ""))
             if (taxRate > 0) {
                 totalMoneyNoTax = Utils.formatNumber(amount.toDouble() / taxDivisor, decimalNumber?.amountWithoutVat?.toInt() ?: maxDecimalNumber)
                 totalTaxValue = Utils.formatNumber(amount.toDouble() - totalMoneyNoTax.toDouble(), decimalNumber?.taxAmount?.toInt() ?: maxDecimalNumber)
             } else {
                 totalMoneyNoTax = Utils.getClearDotMoney(releaseModelV1s[position].totalPrice?.replace(" VNĐ", ""))
             }
         }
         val itemInfo = arrayOf(ItemInfo("0","0","0","0",
             releaseModelV1s[position].billDetails?.codeMerchandise,0,
             releaseModelV1s[position].billDetails?.merchandise,
             releaseModelV1s[position].billInfors.idRemote,
             totalMoneyNoTax,1, quantityItem, 1,totalTaxValue, taxRateText, releaseModelV1s[position].billDetails?.calcUnit,
             unitPrice, totalMoneyNoTax, amount))
         val listItemInfor= arrayListOf(*itemInfo)

         /* truyền thông tin hoá đơn lỗi hoặc gán qrcode*/
         val qrCodeInforParam: QrcodeInfor? =

             if (releaseModelV1s[position].qrCodeInfor?.isCreate == true) {
                     releaseModelV1s[position].qrCodeInfor!!.let {
                         // The QR total fills both count fields, and the dates are converted to
                         // epoch values.
                         QrcodeInfor(it.totalQrcode, it.totalQrcode, UtilDate.convertEpoch(it.startDateQrcode.toString()), UtilDate.convertEpoch(it.endDateQrcode.toString()), releaseModelV1s[position].billDetails?.typeTicket)
                     }
                 } else null

         // entry date / entry time fields get the current time
         releaseModelV1s[position].addInfors?.customFields?.forEach { item ->
             if(listOf("Ngày vào", "Giờ vào", "entry time", "entry date").firstOrNull {  key -> key.equals(item.keyLabel, ignoreCase = true) }?.isNotEmpty()== true){
                 item.stringValue =
                     UtilDate.convertLongTimeToString(System.currentTimeMillis(), "dd/MM/yyyy HH:mm:ss")
             }
         }
         /* CSP */
         val aiCSPInfor = releaseModelV1s[position].addInfors?.let { item ->
             val newCustomFields = arrayListOf<CustomFieldOld>()

             // Convert CustomField (mới) về CustomFieldOld (cũ)
                 item.customFields.indices.forEach {
                     val field = item.customFields[it]

                     val customFieldOld = CustomFieldOld(
                         id = field.id,
                         invoiceTemplatePrototypeId = field.invoiceTemplatePrototypeId,
                         keyTag = field.keyTag,
                         valueType = field.valueType,
                         keyLabel = field.keyLabel,
                         isRequired = field.isRequired,
                         isSeller = field.isSeller,
                         stringValue = field.stringValue.toString().split('|')[0]
                     )
                     newCustomFields.add(customFieldOld)
                 }


             newCustomFields
         }

        // A null template code throws here, outside the try, so the exception leaves the flow and
        // no failed ticket is saved.
        val originalTemplateCode = releaseModelV1s[position].billInfors.originalTemplateCode!!

        val amountPreview = if (Utils.checkTypeTicket(originalTemplateCode) == 5) Utils.getClearDotMoney(releaseModelV1s[position].totalPrice) else Utils.getClearDotMoney(releaseModelV1s[position].billDetails?.totalMoneyAfterTax)

        val adjustRatio = releaseModelV1s[position].billInfors.adjustRatio

         val totalMoney = Utils.getClearDotMoney(releaseModelV1s[position].billDetails?.totalMoneyAfterTax).toDoubleOrNull() ?: 0.0
         val discountRatio = adjustRatio?.toDoubleOrNull() ?: 0.0
         // total reduced by 20% of the adjust ratio
         val taxDiscounted = totalMoney - 0.2 * totalMoney * (discountRatio / 100)
         // This stays empty without an adjust ratio and is passed on as the ticket's tax money.
         val taxDiscountedText = if (adjustRatio.isNullOrEmpty()) "" else Utils.formatNumber(taxDiscounted, 0)

         // Without an adjust ratio, the summary total is the preview amount with " VNĐ" removed.
         val finalTaxDiscountedText = if (adjustRatio.isNullOrEmpty()) {
             amountPreview.replace(" VNĐ", "")
         } else {
             taxDiscountedText
         }

        val summarizeInfo = SummarizeInfo(
            totalMoneyNoTax,
            totalMoneyNoTax,
            totalTaxValue,
            finalTaxDiscountedText,
            "0",
            taxRateText
        )

        val invoiceTicketDynamic = releaseModelV1s[position].setupViewTicket?.invoiceTicketDynamic
        val invoiceTicketDynamic12: ArrayList<InvoiceTicketDynamicObj>? = invoiceTicketDynamic

        /**
         * lấy các QR code cấu hình về để kiểm tra print
         */
        var qrCodeText ="" // qr code của cty
        var isHasQrCodebanthehien = 0 // qr code app bán thẻ hiện
        var isHasQrCodePay = 0 // qr code để thanh toán

         if(invoiceTicketDynamic12?.isNotEmpty() == true){
             invoiceTicketDynamic12.forEach{item ->
                 when(item.configName){
                     "QrCodeText" ->{
                         // If several QrCodeText configs exist, the last one wins.
                         qrCodeText = item.configValue?.base64Logo.toString()
                     }
                     "QrCodeThanhToan" ->{
                         isHasQrCodePay = 1
                     }
                     "QrCodebanthehien" ->{
                         isHasQrCodebanthehien = 1
                     }
                 }
             }
         }

         var isSaved = false
         var generalInvoiceInfo: GeneralInvoiceInfo? = null
         var codeOfTax: SearchInvoiceByTransactionUuid? = null
         try {
             val deviceId = UtilWindow.getDeviceId(requireContext(), true)

             // The loop issues one invoice per unit of quantity. A null quantity throws and lands
             // in the catch. A quantity of 0 skips the body, so the flow completes without
             // emitting anything.
             for(i in 1.. releaseModelV1s[position].quantity!!.toInt()){
                 isSaved = false
                 val templateCode = releaseModelV1s[position].billInfors.originalTemplateCode ?: ""
                 calendar = Calendar.getInstance()
                 // A fresh Calendar per ticket gives each ticket its own timestamp in the
                 // transaction id, built as deviceId + billSymbol + millis.
                 val transactionUuid = deviceId + releaseModelV1s[position].billInfors.billSymbol + calendar.timeInMillis
                 // invoice type from the template code
                 val invoiceType = when (templateCode) {
                     "02BLP/0002" -> "02BLP"
                     "01BLP/0010" -> "01BLP"
                     " 1/0074", " 1/0075", "1/0069", "1/0070" -> "1"
                     "  2/0031", " 2/0030", "2/0028", "2/0029" -> "2"
                     else -> "5"
                 }
                 var isShowQrCode = true
                 // A QrCodeThanhToan config turns the QR flag off. A null config list throws and
                 // is handled by the catch.
                 for (index in releaseModelV1s[position].setupViewTicket?.invoiceTicketDynamic?.indices!!) {
                     if (releaseModelV1s[position].setupViewTicket?.invoiceTicketDynamic?.get(index)?.configName == "QrCodeThanhToan") {
                         isShowQrCode = false
                     }
                 }
                 val invoiceInfo = GeneralInvoiceInfo("1", "VND", true, calendar.timeInMillis,
                     releaseModelV1s[position].billInfors.billSymbol, invoiceType, isShowQrCode,
                     releaseModelV1s[position].billInfors.billForm, transactionUuid, qrCodeInforParam, "1",
                     if (releaseModelV1s[position].billInfors.adjustRatio.isNullOrEmpty()) "0" else "1",
                     releaseModelV1s[position].billInfors.adjustRatio)
                 generalInvoiceInfo = invoiceInfo
                 val request = ReleaseInvoiceRequest(buyerInfo, invoiceInfo, listItemInfor, payments, null,
                     if (releaseModelV1s[position].billInfors.adjustRatio.isNullOrEmpty()) listTaxBreakdown else ArrayList<TaxBreakdown>(),
                     aiCSPInfor, qrCodeInforParam, summarizeInfo)
                 // Nulls are serialized, but the field named adjustRatio is left out entirely when
                 // the ratio is empty. This applies to any class that has a field with that name.
                 val createInvoiceJson = GsonBuilder().serializeNulls()
                     .addSerializationExclusionStrategy(object : ExclusionStrategy {
                         override fun shouldSkipField(f: FieldAttributes): Boolean =
                             f.name == "adjustRatio" && releaseModelV1s[position].billInfors.adjustRatio.isNullOrEmpty()

                         override fun shouldSkipClass(clazz: Class<*>): Boolean = false
                     }).create().toJson(request)
                 Log.d("createInvoiceJson", createInvoiceJson)
                 val body = createInvoiceJson.toRequestBody("application/json".toMediaTypeOrNull())
                 // A payment QR config switches the request to the QR-code endpoint.
                 val response = if (isHasQrCodePay == 0) {
                     BaseApiHelper.getOnApiRequest(requireContext()).createInvoice(Utils.validateTaxCode(mViewModel.userName!!), body).execute()
                 } else {
                     BaseApiHelper.getOnApiRequest(requireContext()).createInvoiceQrCode(Utils.validateTaxCode(mViewModel.userName!!), body).execute()
                 }
                 // The network check runs after the request has already executed. On no network
                 // the flow returns without saving or emitting anything.
                 if (context != null && !UtilNetwork.isNetworkConnected(context)) {
                     Toast.makeText(context, resources.getString(R.string.no_network), Toast.LENGTH_SHORT).show()
                     return@flow
                 }

                 val ticketPreviewData = BillModel(
                 customerInfo = releaseModelV1s[position].customerInfos,
                 billInfor = releaseModelV1s[position].billInfors,
                 addInfor = releaseModelV1s[position].addInfors,
                 qrCodeInfor = releaseModelV1s[position].qrCodeInfor,
                 billDetail = releaseModelV1s[position].billDetails,
                 invoiceTicketDynamic = releaseModelV1s[position].setupViewTicket?.invoiceTicketDynamic,
                 quantityPetrol = releaseModelV1s[position].quantityPetro,
                 totalMoneyAfterTax = releaseModelV1s[position].totalPrice,
                 qrCodeText = qrCodeText,
                 codeCqt = "",
                 isHasQrCodePay = isHasQrCodePay != 0,
                 isHasQrCodeBanTheHien = isHasQrCodebanthehien != 0,
                 taxMoney = taxDiscountedText,
                 )
                 val previewData: LinkedHashMap<String, ItemPreviewModel> = SetupViewPrintPage.setupDataPreview(requireContext(), ticketPreviewData)
                 adapterPrint.setData(previewData, mode, releaseModelV1s[position].billInfors.originalTemplateCode)
                 adapterPrint.notifyItemChanged(position, previewData.size)
                 codeResponse = response.code()

                 val successData = response.body()
                 val result = successData?.result
                 if (response.isSuccessful && result != null) {
                     // The tax-authority code is looked up only for ticket types 2, 3 or 9 that
                     // have hasCode set to 1.
                     if (Utils.checkTypeTicket(templateCode) == 2 || Utils.checkTypeTicket(templateCode) == 3 || Utils.checkTypeTicket3(templateCode) == 9) {
                         if (releaseModelV1s[position].billDetails?.hasCode == 1) {
                             codeOfTax = getCodeOfTax(transactionUuid)
                         }
                     }
                     // The invoice number keeps only its digits. If stripping fails, the raw
                     // invoice number is used.
                     val invoiceNumber = try {
                         stripNonDigits(result.invoiceNo)
                     } catch (e: Exception) {
                         e.printStackTrace()
                         result.invoiceNo
                     }
                     val invoiceNo = result.invoiceNo
                     var qrType = 0
                     // qrType 7 marks a ticket whose preview actually holds the payment QR
                     // returned by the server.
                     if (result.qrCode?.isNotEmpty() == true) {
                         previewData["QrCodeThanhToan"]?.valueText = result.qrCode
                         ticketPreviewData.valueQrPayment = result.qrCode
                         if (!previewData["QrCodeThanhToan"]?.valueText.isNullOrEmpty()) {
                             qrType = 7
                         }
                     }
                     previewData["ComboTypeBill"]?.let {
                         it.valueText = (previewData["ComboTypeBill"]?.valueText as String) + invoiceNumber
                     }
                     codeOfTax?.let { taxCodeInfo ->
                         if (taxCodeInfo.result[0].codeOfTax != null && releaseModelV1s[position].billDetails?.hasCode == 1) {
                             previewData["CodeCQT"]?.let {
                                 it.valueText = "${previewData["CodeCQT"]?.valueText as String} ${taxCodeInfo.result[0].codeOfTax}"
                             }
                         }
                     }
                     previewData["SecretNumber"]?.let {
                         it.valueText = "${previewData["SecretNumber"]?.valueText as String} ${successData.result?.reservationCode}"
                     }
                     previewData["QrCodebanthehien"]?.let {
                         it.valueText = "https://vinvoice.viettel.vn/tracuu?masothue=${Utils.validateTaxCode(mViewModel.userName ?: "")}&mabimat=${successData.result?.reservationCode}"
                     }
                     // The QR amount is the petrol total price, the ticket price when there is no
                     // adjust ratio, and the discounted total otherwise.
                     val amountQrCode = if (Utils.checkTypeTicket(templateCode) == 5) {
                         Utils.getClearDotMoney(releaseModelV1s[position].totalPrice)
                     } else if (releaseModelV1s[position].billInfors.adjustRatio.isNullOrEmpty()) {
                         Utils.getClearDotMoney(releaseModelV1s[position].priceTicket)
                     } else {
                         taxDiscountedText
                     }
                     // Fields are joined by "~" and end with the amount's character count, so an
                     // amount of "90000" ends in "~90000~5".
                     val qrCodeContent = "${releaseModelV1s[position].billDetails?.typeTicket}~${mViewModel.userName}~${releaseModelV1s[position].billInfors.billForm}~${result.invoiceNo}~$amountQrCode~${amountQrCode.length}"
                     previewData["QrCode"]?.let {
                         // A QR value already present in the preview is kept. Only an empty one
                         // gets the built content.
                         it.valueText = previewData["QrCode"]?.valueText?.takeIf { value -> value.isNotEmpty() } ?: qrCodeContent
                     }

                     val bitmap1 = getTicketPrint(adapterPrint)

                     // The ticket is saved before printing and isSaved is set right after. A
                     // printer exception after this point therefore does not make the catch save
                     // the same ticket again as failed.
                     saveTicketPrinted(position, invoiceNumber, invoiceNo, calendar.timeInMillis.toString(),
                         invoiceInfo.invoiceIssuedDate!!, qrType, releaseModelV1s[position].quantityPetro,
                         releaseModelV1s[position].totalPrice, ticketPreviewData, taxDiscountedText)
                     isSaved = true

                     if (print)
                         when (printType) {
                             DevicePrinter.HPRTPrinter -> {
                                 // The flag is true only for the final ticket of the last selected
                                 // position. Every other ticket passes false.
                                 printHPRT(bitmap1, position == itemReleaseModelV1Selects[itemReleaseModelV1Selects.size - 1] && i == releaseModelV1s[position].quantity!!.toInt()) // false : để không ngắt giấy kéo qua bên tờ kế
                             }
                             DevicePrinter.PT210_D754,
                             DevicePrinter.BluetoothPrint,
                             DevicePrinter.BluetoothPrinter -> {
                                 printPt210D754OrBluetoothPrintOrBluetoothPrinter(bitmap1, position == itemReleaseModelV1Selects[itemReleaseModelV1Selects.size - 1] && i == releaseModelV1s[position].quantity!!.toInt())
                             }

                             DevicePrinter.IMinSwift2 -> printIminSwift2(bitmap1)

                             DevicePrinter.XPrinter -> {
                                 printXPrinter(bitmap1, position == itemReleaseModelV1Selects[itemReleaseModelV1Selects.size - 1] && i == releaseModelV1s[position].quantity!!.toInt()) // false : để không ngắt giấy kéo qua bên tờ kế
                             }

                             DevicePrinter.SunMi -> printSunmi(bitmap1)

                             else -> printImin(bitmap1)
                         }

                     requireActivity().runOnUiThread {
                         Toast.makeText(activity, "Phát hành thành công", Toast.LENGTH_LONG).show()
                     }
                     // The 1.5 s pause between tickets also keeps the millisecond part of
                     // consecutive transaction ids apart.
                     if (releaseModelV1s[position].quantity!!.toInt() > 1) {
                         delay(1500)
                     }
                     // Only the last ticket emits, so callers get one PrintFlow per position,
                     // carrying the last response body.
                     if (i == releaseModelV1s[position].quantity!!.toInt()) {
                         emit(PrintFlow(position, true, response.body()))
                     }
                 } else {
                     // the release failed: keep the error and save the ticket as failed
                     errorMessage = if (codeResponse == 401) {
                         getString(R.string.check_account_again)
                     } else {
                         try {
                             JSONObject(response.errorBody()!!.string()).getString("data")
                         } catch (e: Exception) {
                             getString(R.string.time_out)
                         }
                     }
                     val year = calendar.get(Calendar.YEAR).toString()
                     val invoiceSeries = invoiceInfo.invoiceSeries?.let {
                         // For a series like "C23MAB", characters 1–2 become the last two year
                         // digits, giving "C25MAB" in 2025. Other series are kept as they are.
                         if (UtilRegex.containsSymbol("[cC]{1}[a-zA-Z0-9]{2}M[a-zA-Z0-9]+", it)) it.replaceRange(1, 3, year.takeLast(2)) else it
                     } ?: ""
                     saveTicketPrinted(position, "", invoiceSeries, calendar.timeInMillis.toString(),
                         calendar.timeInMillis, 3, releaseModelV1s[position].quantityPetro,
                         releaseModelV1s[position].totalPrice, ticketPreviewData, taxDiscountedText)
                     if (i == releaseModelV1s[position].quantity!!.toInt()) {
                         emit(PrintFlow(position, false, releaseModelV1s[position].billDetails?.typeTicket))
                     }
                 }
             }
         } catch (e: Exception) {
             e.printStackTrace()
             errorMessage = if (codeResponse == 401) {
                 resources.getString(R.string.check_account_again)
             } else {
                 resources.getString(R.string.time_out)
             }
             // The catch saves a failed record only when the current ticket was not saved yet. It
             // always emits a failure, even if earlier tickets of this position succeeded.
             if (!isSaved) {
                 val ticketPreviewData = BillModel(
                     customerInfo = releaseModelV1s[position].customerInfos,
                     billInfor = releaseModelV1s[position].billInfors,
                     addInfor = releaseModelV1s[position].addInfors,
                     qrCodeInfor = releaseModelV1s[position].qrCodeInfor,
                     billDetail = releaseModelV1s[position].billDetails,
                     invoiceTicketDynamic = releaseModelV1s[position].setupViewTicket?.invoiceTicketDynamic,
                     quantityPetrol = releaseModelV1s[position].quantityPetro,
                     totalMoneyAfterTax = releaseModelV1s[position].totalPrice,
                     qrCodeText = qrCodeText,
                     codeCqt = "",
                     isHasQrCodePay = isHasQrCodePay != 0,
                     isHasQrCodeBanTheHien = isHasQrCodebanthehien != 0,
                     taxMoney = taxDiscountedText,
                 )
                 val previewData: LinkedHashMap<String, ItemPreviewModel> = SetupViewPrintPage.setupDataPreview(requireContext(), ticketPreviewData)
                 adapterPrint.setData(previewData, mode, releaseModelV1s[position].billInfors.originalTemplateCode)
                 val year = calendar.get(Calendar.YEAR).toString()
                 val invoiceSeries = generalInvoiceInfo?.invoiceSeries?.let {
                     if (UtilRegex.containsSymbol("[cC]{1}[a-zA-Z0-9]{2}M[a-zA-Z0-9]+", it)) it.replaceRange(1, 3, year.takeLast(2)) else it
                 } ?: ""
                 saveTicketPrinted(position, "", invoiceSeries, calendar.timeInMillis.toString(),
                     calendar.timeInMillis, 3, releaseModelV1s[position].quantityPetro,
                     releaseModelV1s[position].totalPrice, ticketPreviewData, taxDiscountedText)
             }
             emit(PrintFlow(position, false, releaseModelV1s[position].billDetails?.typeTicket))
         }
     }
}
