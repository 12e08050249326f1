package com.galvedex.printer.ui.home.release

import android.graphics.Bitmap
import android.graphics.Typeface
import com.google.gson.Gson
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.event.InsertTicketPrintedEvent
import com.galvedex.printer.ui.adapter.PreviewAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.SunmiPrintHelper
import com.galvedex.printer.utils.UtilBitmap
import com.galvedex.printer.utils.Utils
import com.galvedex.printer2.PrinterHelper
import com.galvedex.printerlib.IminPrintUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import print.Print

class ReleaseFragment : BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>() {
    private lateinit var mIminPrintUtils: IminPrintUtils
    var releaseModelV1s: ArrayList<ReleaseModelV1> = arrayListOf()
    var typeTicket: ArrayList<BottomSheetModel> = arrayListOf()
    private val sizeTextPrint: Float
    private fun createQrCode(taxCode: String, uuid: String): Pair<String, String> {
        // execute() is a blocking network call, so this must not run on the main thread.
        val response = BaseApiHelper.getOnApiRequest(requireActivity()).getTextQRCodePayment(taxCode, uuid).execute()
        if (response.isSuccessful) {
            val data = response.body()?.data ?: ""
            return Pair(data, "")
        } else {
            // The error body must be JSON with a "data" field or JSONObject throws. On failure the
            // first value is empty and the second holds the error data.
            val dataBase = response.errorBody()?.string()?.let { JSONObject(it).getString("data") } ?: ""
            return Pair("", dataBase)
        }

    }

    private suspend fun getTicketPrint(previewAdapter: PreviewAdapter): Bitmap {
        // Inflating and drawing the layout needs the main thread, even though the caller runs on
        // IO. requireContext() throws if the fragment is no longer attached.
        return withContext(Dispatchers.Main) {
            // Renders the preview layout off-screen and converts it to a bitmap
            UtilBitmap.getBitmapFromView(
                UtilBitmap.viewFromLayout(
                    requireContext(), false, previewAdapter
                )
            )
        }
    }

    private fun printHPRT(bitmap: Bitmap, isLastItem: Boolean) {
        // Width is fixed at 575 dots and height keeps the aspect ratio with integer division, so a
        // 1000×2000 bitmap becomes 575×1150. A zero-width bitmap would throw on the division.
        val bitmapResize = Bitmap.createScaledBitmap(bitmap, 575, 575 * bitmap.height / bitmap.width, true)
        Print.PrintBitmap(bitmapResize, 0, 0)
        // The last ticket gets three extra line feeds so it clears the cutter; earlier tickets get
        // only a short gap.
        Print.PrintText(if (isLastItem) "----------------------------\n\n\n\n\n" else "----------------------------\n\n", 1, 0, 0)
    }

    private fun printPt210D754OrBluetoothPrintOrBluetoothPrinter(bitmap: Bitmap, isLastItem: Boolean) {
        // Same scaling at 380 dots wide: a 760×1520 bitmap becomes 380×760.
        val bitmapResize = Bitmap.createScaledBitmap(bitmap, 380, 380 * bitmap.height / bitmap.width, true)
        Print.PrintBitmap(bitmapResize, 0, 0)
        Print.PrintText(if (isLastItem) "----------------------------\n\n\n" else "----------------------------\n\n", 1, 0, 0)
    }

    private fun printXPrinter(bitmap: Bitmap, isLastItem: Boolean) {
        val bitmapResize = Bitmap.createScaledBitmap(bitmap, 380, 380 * bitmap.height / bitmap.width, true)
        Print.PrintBitmap(bitmapResize, 0, 0)
        Print.PrintText(if (isLastItem) "----------------------------\n\n\n\n\n" else "----------------------------\n\n", 1, 0, 0)
    }

    /*IMIN SWIFT 2*/
    private fun printIminSwift2(bitmap: Bitmap) {
        PrinterHelper.getInstance().printBitmap(bitmap, null)
        PrinterHelper.getInstance().printTextWithAli("                            \n", 1, null)
        PrinterHelper.getInstance().printTextWithAli("------------------------------\n", 1, null)
        PrinterHelper.getInstance().printTextWithAli("                            \n", 1, null)
        PrinterHelper.getInstance().printTextWithAli("                            \n", 1, null)
    }

    /*SUNMI*/
    private fun printSunmi(bitmap: Bitmap) {
        SunmiPrintHelper.getInstance().printText(" ", 10f, false, false, "")
        SunmiPrintHelper.getInstance().printBitmap(bitmap)
        SunmiPrintHelper.getInstance().printBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        SunmiPrintHelper.getInstance().setAlign(1)
        SunmiPrintHelper.getInstance().printText("----------------------------\n", sizeTextPrint, false, false, "timesnewroman.ttf")
        SunmiPrintHelper.getInstance().feedPaper()
    }

    /*IMIN*/
    private fun printImin(bitmap: Bitmap) {
        initPrintSPI()
        mIminPrintUtils.printSingleBitmap(bitmap)
        mIminPrintUtils.setAlignment(1)
        mIminPrintUtils.setTextTypeface(Typeface.DEFAULT_BOLD)
        mIminPrintUtils.printText("---------------------------\n")
        mIminPrintUtils.printText("")
        mIminPrintUtils.printAndFeedPaper(80)
        mIminPrintUtils.partialCut()
    }


    private fun saveTicketPrinted(position: Int, numberTicker: String, invoiceNo: String, date: String, invoiceIssuedDate: Long, statusTicket: Int, quantityPetro: String?, totalPricePetro: String?, billModel: BillModel, valueAfterAdjustAmount20DecimalPointConfig: String) {
        // With no items to render, nothing is saved.
        val listItem = adapterPrint.listItem ?: return
        CoroutineScope(Dispatchers.IO).launch {
            val previewAdapter = PreviewAdapter().apply {
                setData(
                    listItem, SetupViewPrintPage.PAGE57MM.DisplayMode.PREVIEW,
                    billModel.billInfors.originalTemplateCode
                )
            }
            val bitmapPrint = getTicketPrint(previewAdapter)
            val base64Ticket = UtilBitmap.convertBitmapToBase64(bitmapPrint)

            // position must be a valid index into releaseModelV1s.
            val releaseModel = releaseModelV1s[position]

            val finalQuantityPetro =
                if (Utils.checkTypeTicket(releaseModel.billInfors.originalTemplateCode.toString()) == 5) {
                    Utils.formatNumber(
                        quantityPetro?.toDouble() ?: 1.0, releaseModel.decimalNumber?.quantity?.toInt() ?: 3
                    )
                } else {
                    "1"
                }
            val currentDate = Date()
            val dateFormat = SimpleDateFormat("dd-MM-yyyy")
            val formattedDate = dateFormat.format(currentDate)
            val handlePriceTicket =
                if (Utils.checkTypeTicket(releaseModel.billInfors.originalTemplateCode.toString()) == 5) totalPricePetro ?: "" else releaseModel.priceTicket.toString()

            // Status 7 stores the unpaid label as the error text; other statuses store an empty
            // string.
            val errorTicket = if (statusTicket == 7) {
                this@ReleaseFragment.resources.getString(R.string.chua_thanh_toan)
            } else {
                ""
            }
            // Each !! throws inside the coroutine if userName, the customer id, billSymbol,
            // billForm or typeTicket is null, and then nothing is saved or posted.
            val ticketPrinted = TicketPrinted(
                mViewModel.userName!!,
                releaseModel.customerInfos?.id!!,
                numberTicker,
                releaseModel.billInfors.billSymbol!!,
                releaseModel.billInfors.billForm!!,
                releaseModel.billDetails?.typeTicket!!,
                invoiceNo,
                Utils.getClearDotMoney(releaseModel.priceTicket),
                date,
                "",
                invoiceIssuedDate,
                formattedDate,
                statusTicket,
                base64Ticket,
                releaseModel.customerInfos?.name,
                releaseModel.customerInfos?.legalName,
                handlePriceTicket.replace(".", "")
                    .replace(",", "."),
                releaseModel.billInfors.originalTemplateCode ?: "",
                finalQuantityPetro,
                errorTicket,
                Gson().toJson(billModel),
                valueAfterAdjustAmount20DecimalPointConfig
            )

            val ticketPrintedId = mViewModel.saveSTicketPrinted(ticketPrinted)

            // -1 means the insert failed. The generated id is copied onto the record before the
            // event is posted, so listeners get the stored id.
            if (ticketPrintedId != -1L) {
                ticketPrinted.id = ticketPrintedId
                EventBus.getDefault().post(InsertTicketPrintedEvent(ticketPrinted, 0))
            }
        }
    }


}
