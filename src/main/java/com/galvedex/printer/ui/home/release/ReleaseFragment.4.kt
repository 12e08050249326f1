package com.galvedex.printer.ui.home.release

import android.app.PendingIntent
import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.galvedex.printer.DevicePrinter
import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.R
import com.galvedex.printer.data.local.ConnectionType
import com.galvedex.printer.data.remote.model.GetInvoiceTemplatesRequest
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.utils.UtilNetwork
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.takeWhile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class ReleaseFragment :
    BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>(){


    private var device: UsbDevice? = null

    private var mPermissionIntent: PendingIntent? = null
    private var mUsbManager: UsbManager? = null
    var releaseModelV1s: ArrayList<ReleaseModelV1> = ArrayList()
    var itemReleaseModelV1Selects: ArrayList<Int> = ArrayList()
    private var printType: DevicePrinter? = null

    companion object

    //------------------ hàm dưới là những phần dùng để lấy api-----------------------
    private suspend
            /**
             * On a non-success response or an exception, an empty list is returned and
             * callBack(true) runs on Main. On success the callback is never called. userName must
             * be non-null, and that check sits outside the try.
             */
            fun fetchInvoiceTemplates(context: Context,callBack: (Boolean) -> Unit): ArrayList<Template> {
        val listTemplate = arrayListOf<Template>()
        var isError=false
        val validateTaxCode = Utils.validateTaxCode(mViewModel.userName!!)
        val getInvoiceTemplatesRequest= GetInvoiceTemplatesRequest("ALL", validateTaxCode)
        val convertToJson= Gson().toJson(getInvoiceTemplatesRequest)
        val body = convertToJson.toRequestBody("application/json".toMediaTypeOrNull())
    try {
        val response = withContext(Dispatchers.IO) {
            GetInvoiceTemplatesResponse(context, body)
        }
        if (response.isSuccessful) {
            // A success with a null body adds nothing and does not count as an error.
            listTemplate.addAll(response.body()?.template ?: emptyList()) // Add all items from response
        } else {
            isError=true
        }
    } catch (e: Exception) {
        isError=true
        Log.e("fetchInvoiceTemplates", "Error: ${e.message}", e)
    }
        withContext(Dispatchers.Main) {
            if(isError) callBack(true)
        }
        return listTemplate

}

 fun handleNetworkError(context: Context, errorMessage: String?) {
    loadingDialog.dismiss()
    Toast.makeText(
        context,
        resources.getString(R.string.no_network),
        Toast.LENGTH_LONG
    ).show()
}

 fun saveDataToDb(data: DataInvoiceTicketPos, getTenantBranchInfo: Response<GetTenantBranchInfo>, listTemplate: ArrayList<Template>, isLastItem: Boolean): Flow<Boolean> = flow {
    val convertToJson=Gson().toJson(data)
    // Every "LocalDate" substring is removed from the stored ticket data. The print config below
    // is built from the unstripped JSON.
    val date=convertToJson.replace("LocalDate","")
    Log.d("=PRINT_TAG","data================== $date")
    val invoiceTicketPos=InvoiceTicketPos()
    invoiceTicketPos.data=date
    invoiceTicketPos.invoiceTicketDate= Date().time
    invoiceTicketPos.invoiceTicketID= UUID.randomUUID().toString()
    // A response without a body stores an empty tenantBranchID.
    if (getTenantBranchInfo.body()!=null) {
        invoiceTicketPos.tenantBranchID = getTenantBranchInfo.body()!!.id
    }else{
        invoiceTicketPos.tenantBranchID=""
    }
    // Parsing the JSON again gives a separate object, so setting templateName does not change
    // data.
    val listData=Gson().fromJson(convertToJson,DataInvoiceTicketPos::class.java)
    listData.listInvoice?.forEach {
        // A missing templateCode is looked up as "0". An unmatched code gives an empty
        // templateName.
        it.templateName = getOriginalTemplateCode(it.templateCode?:"0",listTemplate)
    }
    val ipPrinterConfig=PrintConfigEnity()
    ipPrinterConfig.id=mViewModel.getDataProfile()?.id
    Log.d("GGGYYY","ID============= ${ipPrinterConfig.id}")
    ipPrinterConfig.printConfig=Gson().toJson(listData)
    // The print config and the ticket are linked only through this generated ID.
    ipPrinterConfig.invoiceTicketPosID=invoiceTicketPos.invoiceTicketID
    mViewModel.roomDb.shopPrinterDao().insertPrintConfig(ipPrinterConfig)
    mViewModel.roomDb.shopPrinterDao().insertInvoiceTicketPos(invoiceTicketPos)

    // This is emitted only after both rows are inserted. The value tells the collector whether
    // this was the last item.
    emit(isLastItem)
}

fun convertDate(date:String?):String{
    // This returns epoch milliseconds as a string. It returns "" for null, empty or unparsable
    // input.
    if(date.isNullOrEmpty()) return ""
    val calendar = Calendar.getInstance()
    val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSSZ")
    return try {
        val date = simpleDateFormat.parse(date) as Date
        calendar.time = date
        calendar.timeInMillis.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * The first template with an equal code wins. A null list or no match gives "".
 */
fun getOriginalTemplateCode(templateCode: String, listTemplate: List<Template>?): String {
    listTemplate?.forEach {
        if (it.templateCode == templateCode) {
            return it.originalTemplateCode
        }
    }
    return ""
}

 fun getPriceUnitOrTax(tax:Int,money:String,getUnit:Boolean):String{
    // Net price is the gross amount with the tax percentage taken out, rounded to a whole unit.
    // With money "110000" and tax 10 that is 11000000 / 110 = 100000, and the tax part is 110000 -
    // 100000 = 10000. A non-numeric money string throws here.
    val unitPriceAfterTax=((money.toDouble()*100)/(100+tax)).roundToLong().toDouble()
    val textUtilPriceAfterTax=Utils.getAddDotMoney(unitPriceAfterTax.toString())+" VNĐ"
    // With getUnit, the net unit price is returned. Without it, the tax amount is returned. A tax
    // of zero or less leaves the price as given and the tax as "0 VNĐ".
    return if(getUnit){
        if(tax<=0) Utils.getAddDotMoney(money)+" VNĐ"
        else textUtilPriceAfterTax
    }else{
        if(tax>0){
            val totalTaxUnitPrice=money.toDouble()-unitPriceAfterTax
            Utils.getAddDotMoney(totalTaxUnitPrice.toString())+" VNĐ"
        }else{
            "0 VNĐ"
        }
    }
}
    private fun onListenerClickBtn(isPrint: Boolean) {
        // Clicks within 1000 ms of the last one are ignored, so a double tap cannot start two
        // runs.
        if (!UtilWindow.isClickEvent(1000)) return
        if (context != null && !UtilNetwork.isNetworkConnected(context)) {
            Toast.makeText(
                context,
                resources.getString(R.string.no_network),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Todo: Chọn list PriceTag
        itemReleaseModelV1Selects.clear()
        for (i in releaseModelV1s.indices) {
            if (releaseModelV1s[i].status) {
                itemReleaseModelV1Selects.add(i)
            }
        }
        //Todo: nhập số lượng
        itemReleaseModelV1Selects.forEach {
            // One selected item without a quantity cancels the whole run before anything is sent.
            if (releaseModelV1s[it].quantity.isNullOrEmpty()) {
                Toast.makeText(
                    activity,
                    getString(R.string.rq_input_quantity),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }
        // The selection is sorted so items are released in list order and the indexOf position
        // above matches that order.
        itemReleaseModelV1Selects.sort()

        loadingDialog.setIsDimissOnBackPress(false).show()
        CoroutineScope(Dispatchers.IO).launch {
            itemReleaseModelV1Selects.asFlow()
                .takeWhile {
                    lifecycleScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast(requireContext(), "Đang phát hành")
                    }
                    !loadingDialog.isDestroyed() && isActivate
                }
                .flatMapConcat {
                    lifecycleScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast(
                            requireContext(),
                            "Tạo dữ liệu cho hoá đơn ID = $it"
                        )
                    }

                    // -1 is the stop marker. It is never a valid index, and the collector treats
                    // it as the end of the run.
                    if (!loadingDialog.isDestroyed()) {
                        //phẩt sinh sóng
                        flowOf(it)
                    } else {
                        flowOf(-1)
                    }
                }
                .collect {
// tạo dữ liệu gửi server để phát hành
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The -1 marker closes the loading dialog and reports completion instead
                        // of releasing an item.
                        if (it == -1) {
                           loadingDialog.dismiss()
                            ToastUtils.showToast(context, "Đã phát hành",true,ToastUtils.SUCCESS)

                        } else {
                            context?.let { context ->
                                mViewModel.getReleaseInvoiceV2business(context, releaseModelV1s[it]) {
                                    Log.d("AAAAAAAAAAA","AAAAAAAAAAAAA-sdfasdfsdfdsfadsfsdsSFSD")
                                    // The item is unselected and its quantity reset, so the next
                                    // click does not release it again.
                                    releaseModelV1s[it].status = false
                                    releaseModelV1s[it].quantity = "0"
                                    var countPrinted = 0
                                    // The list was sorted before releasing, so index is this
                                    // item's place in the run. countPrinted counts earlier
                                    // selected items not marked isDone. For selections [2, 5, 7]
                                    // finishing item 7, that is at most 2.
                                    val index = itemReleaseModelV1Selects.indexOf(it)
                                    itemReleaseModelV1Selects.forEachIndexed { i, id ->
                                        if (i >= index || releaseModelV1s[id].isDone) {
                                            return@forEachIndexed
                                        }
                                        countPrinted += 1
                                    }
                                    setTotalNumberOfInvoicesData(
                                        mViewDataBinding.tvItemType,
                                        countPrinted,
                                        itemReleaseModelV1Selects.size
                                    )
                                    // Only the Bluetooth printer types refresh the adapter row
                                    // here.
                                    if (printType == DevicePrinter.BluetoothPrinter || printType == DevicePrinter.BluetoothPrint) {
                                        releaseAdapter.notifyItemChanged(it)
                                    }
                                }
                            }
                        }
                    }

                }
        }
    }

    private fun setTextConnect(printerName: String?) {
        if (printerName.isNullOrEmpty()) {
            // With no printer name, the type falls back to PrinterApplication.device and the label
            // shows not connected.
            printType = PrinterApplication.device
            mViewDataBinding.txtDeviceConnect.text = getString(R.string.khong_thuc_hien_ket_noi)
            mViewDataBinding.txtDeviceConnect.setColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_878585
                )
            )
        } else {
            // Both "Printer001" and "USB Printer Port" map to XPrinter.
            if (printerName == "Printer001") {
                printType = DevicePrinter.XPrinter
                mViewDataBinding.txtDeviceConnect.text =
                    getString(R.string.da_ket_noi) + " " + printerName
                mViewDataBinding.txtDeviceConnect.setColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_1C8E4A
                    )
                )
            } else if (printerName == "USB Printer Port") {
                printType = DevicePrinter.XPrinter
                mViewDataBinding.txtDeviceConnect.text =
                    getString(R.string.da_ket_noi) + " " + printerName
                mViewDataBinding.txtDeviceConnect.setColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_1C8E4A
                    )
                )
            } else if (printerName == "PT-210_D754") {
                printType = DevicePrinter.PT210_D754
                mViewDataBinding.txtDeviceConnect.text =
                    getString(R.string.da_ket_noi) + " " + printerName
                mViewDataBinding.txtDeviceConnect.setColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_1C8E4A
                    )
                )
            } else if (printerName == "BluetoothPrint") {
                printType = DevicePrinter.BluetoothPrint
                mViewDataBinding.txtDeviceConnect.text =
                    getString(R.string.da_ket_noi) + " " + printerName
                mViewDataBinding.txtDeviceConnect.setColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_1C8E4A
                    )
                )
            } else if (printerName == "BluetoothPrinter") {
                printType = DevicePrinter.BluetoothPrinter
                mViewDataBinding.txtDeviceConnect.text =
                    getString(R.string.da_ket_noi) + " " + printerName
                mViewDataBinding.txtDeviceConnect.setColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_1C8E4A
                    )
                )
            } else {
                // Unknown names count as BluetoothPrint when the saved connection is Bluetooth,
                // and as HPRTPrinter otherwise.
                if (getConnectionStatus()?.connectionType == ConnectionType.BLUETOOTH) {
                    printType = DevicePrinter.BluetoothPrint
                    mViewDataBinding.txtDeviceConnect.text =
                        getString(R.string.da_ket_noi)+" BluetoothPrint"
                    mViewDataBinding.txtDeviceConnect.setColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_1C8E4A
                        )
                    )
                } else {
                    printType = DevicePrinter.HPRTPrinter
                    mViewDataBinding.txtDeviceConnect.text =
                        getString(R.string.da_ket_noi) + " " + printerName
                    mViewDataBinding.txtDeviceConnect.setColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_1C8E4A
                        )
                    )
                }
            }
        }
    }

    private fun connectUSB() {
        var isLinked = false
        mUsbManager = context?.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = mUsbManager!!.deviceList
        for (device in deviceList.values) {
            this.device = device
            for (i in 0 until device.interfaceCount) {
                val usbInterface = device.getInterface(i)
                // Permission is requested once for every printer-class interface, so a device with
                // several such interfaces gets several requests.
                if (usbInterface.interfaceClass == UsbConstants.USB_CLASS_PRINTER) {
                    Log.d("PRINT_TAG", "vendorID--" + device.vendorId + "ProductId--" + device.productId)
                    mUsbManager!!.requestPermission(this.device, mPermissionIntent)
                    isLinked = true
                }
            }
        }

        // When no printer-class interface was found, the label is reset and the user is asked to
        // connect.
        if (!isLinked) {
            setTextConnect("")
            Toast.makeText(
                context, getString(R.string.vui_long_ket_noi), Toast.LENGTH_SHORT
            ).show()

        }
    }

}
