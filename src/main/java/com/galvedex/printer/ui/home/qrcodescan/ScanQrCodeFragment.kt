/*
 * Scans QR codes with the camera and handles each decoded text in one of three ways. Text
 * containing "~" is split into ticket fields and sent to updateInvoiceScanQrcode. An http or https
 * link opens in a browser. Any other text first loads the local tables and then calls
 * getQRScanInfo, which shows a payment dialog. Alongside this, the fragment keeps a printer link:
 * onResume reads the saved ConnectionStatus, USB permission replies and Bluetooth or USB
 * disconnects arrive through mReceiver, and setTextConnect updates printType, which
 * funPrintInvoice uses to pick a print routine. The camera is stopped while a scan is being
 * handled and restarted when a dialog closes or an error is shown.
 */
package com.galvedex.printer.ui.home.qrcodescan

import android.Manifest
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.Result
import com.galvedex.printer.DevicePrinter
import com.galvedex.printer.PrintInvoice
import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.R
import com.galvedex.printer.data.local.ConnectionStatus
import com.galvedex.printer.data.local.ConnectionType
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.ScanTicketInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.InfoUpdate
import com.galvedex.printer.data.remote.model.InvoicesItem
import com.galvedex.printer.data.remote.model.ListItemInfo
import com.galvedex.printer.data.remote.model.QRScanInfoRequest
import com.galvedex.printer.data.remote.model.QRScanInfoResponse
import com.galvedex.printer.data.remote.model.SaveInvoicePrint
import com.galvedex.printer.data.remote.model.UpdatePaymentPosRequest
import com.galvedex.printer.data.remote.model.UpdatePaymentPosResponse
import com.galvedex.printer.databinding.FragmentScanQrcodeBinding
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.event.InsertTicketPrintedEvent
import com.galvedex.printer.ui.adapter.PreviewAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.scannerdialog.InfoQRPaymentModel
import com.galvedex.printer.ui.dialog.scannerdialog.InfoScannerModel
import com.galvedex.printer.ui.dialog.scannerdialog.ScannerQrDialog
import com.galvedex.printer.ui.dialog.scannerdialog.ScannerQrPaymentDialog
import com.galvedex.printer.ui.home.scanticket.ScanTicketEvent
import com.galvedex.printer.utils.GsonUtils
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.SunmiPrintHelper
import com.galvedex.printer.utils.UtilBitmap
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.Utils
import com.galvedex.printer2.PrinterHelper
import com.galvedex.printerlib.IminPrintUtils

import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import me.dm7.barcodescanner.zxing.ZXingScannerView

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import print.Print

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives decoded codes through handleResult, which hands them to mViewModel.addItemLiveData so
 * that the observer in listenObserveQrCode does all further processing on the main thread.
 */
class ScanQrCodeFragment : BaseFragment<FragmentScanQrcodeBinding, ScanQrCodeFragmentViewModel>(),
    ZXingScannerView.ResultHandler {
    /**
     * Set by initPrintSPI, which printImin calls before every use, so it is only touched after it
     * has been assigned.
     */
    lateinit var mIminPrintUtils: IminPrintUtils
    /**
     * Created in setUpScanner and attached to flScanner; it is nullable so that every camera call
     * is skipped when no view exists.
     */
    var mScannerView: ZXingScannerView? = null
    /**
     * The flash and autofocus flags are applied to the scanner on each onResume, before the camera
     * starts.
     */
    private var mFlash = false
    private var mAutofocus = true
    /**
     * Holds the text of the last non-null scan, written in handleResult just before it is pushed
     * into the live data.
     */
    private var resultText = ""
    private var printInvoice: PrintInvoice? = null

    /**
     * Labels compared case-insensitively with each InfoUpdate keyLabel in getQRScanInfo; the
     * stringValue of a matching entry becomes the numberplate. When several entries match, the
     * last one in the list wins.
     */
    private val listKeyLabelLicensePlate =
        listOf(
            "Biển số xe",
            "Biển số",
            "Xe",
            "Biển",
            "Number plate",
            "License plate",
            "Plate",
            "Vehicle Plate",
            "Car Plate"
        )
    /**
     * Labels matched the same way to fill dateValue in the payment dialog; with no match the value
     * stays an empty string.
     */
    private val listKeyLabelDayIn = listOf("Ngày vào", "Giờ vào", "entry time", "entry date")

    /**
     * Only its listItem is read, by saveTicketPrinted, which stops early when that map is null.
     */
    @Inject
    lateinit var adapterPrint: PreviewAdapter
    /**
     * These six lists are cleared and refilled by getDataFromLocal, so each one holds only the
     * latest query result and never duplicates across scans.
     */
    val allCustomerInfo = ArrayList<CustomerInfor>()
    val allBillInfo = ArrayList<BillInfor>()
    val allAddInfo = ArrayList<AddInfor>()
    val allQrCodeInfo = ArrayList<QrCodeInfor>()
    val allSetupView = ArrayList<SetupViewTicket>()
    val allBillDetails = ArrayList<BillDetail>()
    /**
     * Searched in getQRScanInfo for the entry whose billInfors.idRemote equals the first product's
     * itemNote.
     */
    var listInvoice: List<InvoiceModel> = mutableListOf()
    /**
     * Starts as the application-wide device, is replaced by setTextConnect whenever a connection
     * changes, and selects the branch taken in funPrintInvoice.
     */
    private var printType: DevicePrinter = PrinterApplication.device


    val mode = SetupViewPrintPage.PAGE57MM.DisplayMode.RELEASE
    /**
     * Set by connectUSB and by mReceiver from the intent's device extra; after a detach event it
     * holds the detached device.
     */
    private var mUsbManager: UsbManager? = null
    private var device: UsbDevice? = null
    /**
     * Built in onStart, which runs before onResume, so it already exists when connectUSB passes it
     * to requestPermission.
     */
    private var mPermissionIntent: PendingIntent? = null
    /**
     * A whitespace-only line printed after the separator on the IMinSwift2 path to feed paper.
     */
    private var separation = "                            \n"
    /**
     * Text size used only for the Sunmi separator line.
     */
    private val sizeTextPrint = 25f

    /**
     * Lazy, so the preferences are opened on first use; that first use must happen while the
     * fragment is attached, because requireContext throws otherwise. It stores the saved
     * connection as JSON under "connectionObject".
     */
    private val sharedPreferences by lazy {
        requireContext().getSharedPreferences(
            "MyPrefs",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Camera permission is requested before the scanner is built, and the observer is tied to
     * viewLifecycleOwner so it stops with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpPermission()
        setUpScanner()
        onClick()
        listenObserveQrCode()
    }


    /**
     * Handles the USB permission reply, USB detach, Bluetooth ACL disconnect and adapter state
     * changes. The whole body sits inside a try, so any exception is only logged and never reaches
     * the system.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                when (intent.action) {
                    "com.PRINTSDKSample" -> synchronized(this) {
                        device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                        if (intent.getBooleanExtra(
                                UsbManager.EXTRA_PERMISSION_GRANTED,
                                false
                            )
                        ) {
                            val openPortResponse =
                                Print.PortOpen(context, device)
                            if (openPortResponse == 0) {
                                // The product name goes to setTextConnect; "Printer001" or "USB
                                // Printer Port" select XPrinter, and other names fall through to
                                // the saved connection type.
                                setTextConnect(device!!.productName)
                            } else {
                                setTextConnect("")
                                Toast.makeText(
                                    context,
                                    getString(R.string.ket_noi_that_bai),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // A denied permission resets printType to the application default
                            // through the empty-name case.
                            setTextConnect("")
                        }
                    }

                    // Checks every interface of the detached device, so the port is closed once
                    // for each matching interface.
                    UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                        device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                        if (device != null) {
                            for (i in 0 until device!!.interfaceCount) {
                                val intf = device!!.getInterface(i)
                                // Only a device with an interface of class 7 closes the port, and only
                                // while the saved connection is USB; connectUSB looks for the same class.
                                if (intf.interfaceClass == 7 && getConnectionStatus()?.connectionType == ConnectionType.USB) {
                                    Print.PortClose()
                                    setTextConnect("")
                                    // PosPrinter devices get no toast; every other type shows the
                                    // disconnected message.
                                    if (printType != DevicePrinter.PosPrinter) {
                                        Toast.makeText(
                                            context,
                                            getString(R.string.da_ngat_ket_noi),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }

                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        // Acts only while a port is open and the saved connection is Bluetooth, so
                        // a Bluetooth disconnect with no open port, or with a USB printer, is ignored.
                        if (Print.IsOpened() && getConnectionStatus()?.connectionType == ConnectionType.BLUETOOTH) {
                            // The close is wrapped so that an exception from it still lets the
                            // state be reset and the toast be shown.
                            try {
                                Print.PortClose()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            setTextConnect("")
                            if (printType != DevicePrinter.PosPrinter) {
                                Toast.makeText(
                                    context,
                                    getString(R.string.da_ngat_ket_noi),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                    // Only STATE_OFF changes anything; the other states are logged. A missing
                    // extra defaults to ERROR and falls into the empty else branch.
                    BluetoothAdapter.ACTION_STATE_CHANGED -> when (intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )) {
                        BluetoothAdapter.STATE_TURNING_ON -> Log.d("Print", "STATE_TURNING_ON")
                        BluetoothAdapter.STATE_ON -> Log.d("Print", "STATE_ON")
                        BluetoothAdapter.STATE_TURNING_OFF -> Log.d("Print", "STATE_TURNING_OFF")
                        BluetoothAdapter.STATE_OFF -> {
                            // Uses the same conditions and steps as the ACL disconnect branch, so
                            // turning the adapter off while a Bluetooth printer is open closes the
                            // port.
                            if (Print.IsOpened() && getConnectionStatus()?.connectionType == ConnectionType.BLUETOOTH) {
                                try {
                                    Print.PortClose()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                setTextConnect("")
                                if (printType != DevicePrinter.PosPrinter) {
                                    Toast.makeText(
                                        context,
                                        getString(R.string.da_ngat_ket_noi),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                        else -> {}
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // Failures are only logged, so a failed open or close leaves printType as it was
                // before the event.
                Log.e("SDKSample", "Activity_Main --> mUsbReceiver " + e.message)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The permission reply comes back as this broadcast, which mReceiver handles. Android 12
        // and later require an explicit mutability flag; FLAG_MUTABLE lets UsbManager add the
        // device and grant extras.
        mPermissionIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent("com.PRINTSDKSample"),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
        // One custom action for permission replies plus three system actions, all routed to
        // mReceiver.
        val filter = IntentFilter("com.PRINTSDKSample").apply {
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
        // From Android 13 a registration flag is required; RECEIVER_NOT_EXPORTED still lets system
        // broadcasts and the app's own permission broadcast through, but not broadcasts sent by
        // other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(mReceiver, filter)
        }
    }

    /**
     * Scans every attached USB device and asks permission for each interface of class 7. The reply
     * comes asynchronously to mReceiver, which opens the port. For example, with two devices where
     * only the second has such an interface, one request is sent and no toast appears. With no
     * match at all, printType is reset and the user is asked to connect.
     */
    private fun connectUSB() {
        mUsbManager = context?.getSystemService(Context.USB_SERVICE) as UsbManager
        var hasPrinter = false
        // get usb device
        for (usb in mUsbManager!!.deviceList.values) {
            // device is overwritten for every enumerated device, so after the loop it refers to
            // the last device in the map, whether or not that device matched.
            device = usb
            for (i in 0 until (device)!!.interfaceCount) {
                val intf = (device)!!.getInterface(i)
                if (intf.interfaceClass == 7) {
                    Log.d("PRINT_TAG", "vendorID--" + (device)!!.vendorId + "ProductId--" + (device)!!.productId)
                    mUsbManager!!.requestPermission(device, mPermissionIntent)
                    hasPrinter = true
                }
            }
        }
        if (!hasPrinter) {
            setTextConnect("")
            Toast.makeText(context, getString(R.string.vui_long_ket_noi), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only maps a device name to printType; it updates no view. For example, "PT-210_D754" gives
     * PT210_D754, while an unknown name gives BluetoothPrint when the saved connection is
     * Bluetooth and HPRTPrinter when it is USB or nothing is saved. A null or empty name restores
     * the application default.
     */
    private fun setTextConnect(device: String?) {
        printType = when (device) {
            null, "" -> {
                PrinterApplication.device
            }

            "BluetoothPrint" -> {
                DevicePrinter.BluetoothPrint
            }

            "BluetoothPrinter" -> {
                DevicePrinter.BluetoothPrinter
            }

            "PT-210_D754" -> {
                DevicePrinter.PT210_D754
            }

            "Printer001", "USB Printer Port" -> {
                DevicePrinter.XPrinter
            }

            else -> {
                val connectionStatus = getConnectionStatus()
                if (connectionStatus?.connectionType == ConnectionType.BLUETOOTH) DevicePrinter.BluetoothPrint else DevicePrinter.HPRTPrinter
            }
        }
    }

    /**
     * Unregisters the receiver that onStart registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(mReceiver)
    }

    /**
     * Returns null when nothing has been saved, because Gson's fromJson returns null for a null
     * string; callers use safe calls on the result for that case.
     */
    private fun getConnectionStatus(): ConnectionStatus? {
        val connectionObject = sharedPreferences.getString("connectionObject", null)
        return Gson().fromJson(connectionObject, ConnectionStatus::class.java)
    }

    /**
     * The six queries run in parallel on IO. Each list is cleared and refilled as its result
     * arrives, in a fixed order; then listInvoice is rebuilt and onLoaded runs on the main thread.
     */
    private fun getDataFromLocal(onLoaded: () -> Unit = {}) {
        CoroutineScope(Dispatchers.IO).launch {
            val customerDeferred = async { GetDataFromLocalCustomerInfor(this@ScanQrCodeFragment).run() }
            val billDeferred = async { GetDataFromLocalBillInfor(this@ScanQrCodeFragment).run() }
            val addDeferred = async { GetDataFromLocalAddInfor(this@ScanQrCodeFragment).run() }
            val qrCodeDeferred = async { GetDataFromLocalQrCodeInfor(this@ScanQrCodeFragment).run() }
            val billDetailDeferred = async { GetDataFromLocalBillDetail(this@ScanQrCodeFragment).run() }
            val setupViewDeferred = async { GetDataFromLocalSetupView(this@ScanQrCodeFragment).run() }

            // The results are awaited in this fixed order, so a query that finishes early is still
            // copied only after the ones listed before it.
            allCustomerInfo.clear()
            allCustomerInfo.addAll(customerDeferred.await())

            allBillInfo.clear()
            allBillInfo.addAll(billDeferred.await())

            allAddInfo.clear()
            allAddInfo.addAll(addDeferred.await())

            allQrCodeInfo.clear()
            allQrCodeInfo.addAll(qrCodeDeferred.await())

            allBillDetails.clear()
            allBillDetails.addAll(billDetailDeferred.await())

            allSetupView.clear()
            allSetupView.addAll(setupViewDeferred.await())

            // The invoice list and the callback run on the main thread because the callback,
            // getQRScanInfo, starts a request whose handlers show dialogs.
            withContext(Dispatchers.Main) {
                GetDataFromLocalInvoiceList(this@ScanQrCodeFragment).run()
                onLoaded()
            }
        }
    }

    /**
     * Injection fills adapterPrint, which saveTicketPrinted relies on.
     */
    override fun di(buildComponent: FragmentComponent) {
        buildComponent.inject(this)
    }

    /**
     * The close button stops the camera and posts a fixed string on EventBus, leaving it to
     * whichever subscriber listens for it.
     */
    private fun onClick() {
        viewDataBinding.imgClose.setOnClickListener {
            mScannerView?.stopCamera()
            EventBus.getDefault().post("9x12R34sDV2")
        }
    }

    /**
     * The aspect tolerance of 0.5 set here is replaced with 0.2 in onResume before the camera
     * first starts.
     */
    private fun setUpScanner() {
        mScannerView = ZXingScannerView(activity).apply {
            setAutoFocus(true)
            setAspectTolerance(0.5f)
            setSquareViewFinder(true)
        }
        viewDataBinding.flScanner.addView(mScannerView)
    }

    /**
     * Each resume restarts the camera with the current flags and colours and then re-establishes
     * the printer link from the saved connection: USB requests permission again, and Bluetooth
     * maps the saved name. getConnectionStatus parses the stored JSON again on each call.
     */
    override fun onResume() {
        super.onResume()
        mScannerView?.apply {
            setResultHandler(this@ScanQrCodeFragment)
            setAspectTolerance(0.2f)
            setFlash(mFlash)
            setAutoFocus(mAutofocus)
            startCamera()
            this@ScanQrCodeFragment.context?.let {
                setBorderColor(it.getColor(R.color.white))
            }
            this@ScanQrCodeFragment.context?.let {
                setLaserColor(it.getColor(R.color.white))
            }
            setLaserEnabled(false)
        }
        if (getConnectionStatus() != null) {
            val connectionStatus = getConnectionStatus()
            connectionStatus?.let {
                when (it.connectionType) {
                    ConnectionType.USB -> connectUSB()
                    ConnectionType.BLUETOOTH -> {
                        // The saved Bluetooth name goes through the same name mapping as a USB
                        // product name.
                        setTextConnect(connectionStatus.BtName)
                    }

                    else -> {
                        setTextConnect("")
                    }
                }
            }
        }
    }

    /**
     * Stopping the camera here pairs with the startCamera call in onResume.
     */
    override fun onPause() {
        super.onPause()
        mScannerView?.stopCamera()
    }

    /**
     * 1888 is the request code sent by makeRequest. A denial only shows a toast; the scanner view
     * is built either way.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1888 -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        activity,
                        getString(R.string.requiment_qrcode),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Asks for the camera only when it is not yet granted, so an already granted permission causes
     * no prompt.
     */
    private fun setUpPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            makeRequest()
        }
    }

    private fun makeRequest() {
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            1888
        )
    }

    /**
     * Each scanned value stops the camera and shows the loading dialog, which every branch below
     * dismisses. Text without "~" is URL-decoded first, so "a%7Eb" becomes "a~b" and takes the
     * ticket branch. Text that already contains "~" is not decoded, so a "%" in it stays literal.
     */
    private fun listenObserveQrCode() {
        mViewModel.addItemLiveData?.observe(
            viewLifecycleOwner
        ) { s ->
            mScannerView?.stopCamera()
            loadingDialog.show()
            var valueQr = s
            if (!valueQr.contains("~")){
                valueQr = try {
                    URLDecoder.decode(s, "UTF-8")
                } catch (e: Exception) {
                    // A malformed escape makes decode throw; the value then becomes empty and goes
                    // to the getQRScanInfo path as an empty code.
                    e.printStackTrace()
                    ""
                }
            }

            Log.e("ScanQr", "content QR = $valueQr")

            if (valueQr.contains("~")) {
                Log.e("ScanQr", "updateInvoiceScanQrcode = $valueQr")
                updateInvoiceScanQrcode(valueQr)
            } else {
                val url = valueQr
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Opening the browser pauses the fragment, and returning to it runs onResume,
                    // which restarts the camera.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    loadingDialog.dismiss()
                } else {
                    // The local tables are loaded first so that listInvoice is current when the
                    // scan-info response is matched against it.
                    getDataFromLocal { getQRScanInfo(valueQr) }
                }
            }
        }
    }

    /**
     * Expects at least six "~"-separated fields. Field 1 is validated as a tax code and sent with
     * fields 2 and 3; fields 0 and 3 are stored; field 4 holds the money and field 5 a length for
     * it. With fewer fields, including empty content, which gives an empty list, an error toast is
     * shown and the camera restarts.
     */
    private fun updateInvoiceScanQrcode(content: String) {
        // One timestamp is taken before the request, so the saved record, the event and the dialog
        // all carry the same millisecond value.
        val calendar = Calendar.getInstance()
        val listScanValue = if(content.isEmpty()) emptyList() else content.split("~")
        if (listScanValue.size >= 6) {
            var money: String
            try {
                // Takes the first space-separated token of field 4 and cuts it to the length in
                // field 5. For example, "150000 VND" with "3" gives "150". A non-numeric length or
                // one longer than the token throws, and then the whole token "150000" is kept.
                money = listScanValue[4].split(" ")[0].substring(0, listScanValue[5].toInt())
            } catch (e: Exception) {
                money = listScanValue[4].split(" ")[0]
            }
            val scanJson = ScanQrCodeRequest(
                Utils.validateTaxCode(listScanValue[1]), listScanValue[2], listScanValue[3]
            )
            val gson = Gson()
            val scanToJson = gson.toJson(scanJson)
            val body = scanToJson.toRequestBody("application/json".toMediaTypeOrNull())
            BaseApiHelper.getOnApiRequest(requireContext())
                .updateInvoiceScanQrcode(body)
                .enqueue(object : Callback<ScanQrCodeModel?> {
                    override fun onResponse(
                        call: Call<ScanQrCodeModel?>,
                        response: Response<ScanQrCodeModel?>
                    ) {
                        loadingDialog.dismiss()
                        // Success requires both a body and non-null data; the data's string form
                        // is stored as the result text.
                        if (response.body() != null && response.body()!!.data != null) {
                            // The same record is built twice: one copy is saved to the database on
                            // IO and the other is posted as an insert event for other screens.
                            saveDataToLocal(
                                ScanTicketInfor(
                                    mViewModel.userName,
                                    listScanValue[0],
                                    listScanValue[3],
                                    true,
                                    response.body()!!.data.toString(),
                                    money,
                                    calendar.timeInMillis.toString()
                                )
                            )
                            EventBus.getDefault()
                                .post(
                                    ScanTicketEvent(
                                        ScanTicketEvent.ACTION_INSERT_DB,
                                        ScanTicketInfor(
                                            mViewModel.userName,
                                            listScanValue[0],
                                            listScanValue[3],
                                            true,
                                            response.body()!!.data.toString(),
                                            money,
                                            calendar.timeInMillis.toString()
                                        )
                                    )
                                )
                            val model = InfoScannerModel(
                                listScanValue[0],
                                true,
                                response.body()!!.data,
                                money,
                                calendar.timeInMillis.toString()
                            )
                            // Closing the dialog restarts the camera, which stayed stopped while
                            // the result was shown.
                            ScannerQrDialog(model) {
                                mScannerView?.startCamera()
                            }.show(childFragmentManager, "1234")
                        } else {
                            try {
                                // The error body must be JSON with a "data" string. If it is
                                // missing or unreadable, the catch below shows a system error and
                                // saves nothing.
                                val jObjError = JSONObject(response.errorBody()!!.string())
                                val messageError = jObjError.getString("data")
                                saveDataToLocal(
                                    ScanTicketInfor(
                                        mViewModel.userName,
                                        listScanValue[0],
                                        listScanValue[3],
                                        false,
                                        messageError,
                                        money,
                                        calendar.timeInMillis.toString()
                                    )
                                )
                                EventBus.getDefault()
                                    .post(
                                        ScanTicketEvent(
                                            ScanTicketEvent.ACTION_INSERT_DB,
                                            ScanTicketInfor(
                                                mViewModel.userName,
                                                listScanValue[0],
                                                listScanValue[3],
                                                false,
                                                messageError,
                                                money,
                                                calendar.timeInMillis.toString()
                                            )
                                        )
                                    )
                                val model = InfoScannerModel(
                                    listScanValue[0],
                                    false,
                                    messageError,
                                    money,
                                    calendar.timeInMillis.toString()
                                )
                                ScannerQrDialog(model) {
                                    mScannerView?.startCamera()
                                }.show(childFragmentManager, "1235")
                            } catch (e: Exception) {
                                Toast.makeText(
                                    activity,
                                    getString(R.string.system_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                                mScannerView?.startCamera()
                            }
                        }
                    }

                    // A network failure saves nothing; it shows a toast and restarts the camera.
                    override fun onFailure(call: Call<ScanQrCodeModel?>, t: Throwable) {
                        loadingDialog.dismiss()
                        Toast.makeText(
                            activity,
                            getString(R.string.system_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        mScannerView?.startCamera()
                    }
                })
        } else {
            loadingDialog.dismiss()
            Toast.makeText(activity, getString(R.string.qr_erro), Toast.LENGTH_SHORT).show()
            mScannerView?.startCamera()
        }
    }

    /**
     * Requests scan info for a window from 90 days before the scan date up to that date, both as
     * yyyy-MM-dd, with the tenant tax code taken from the user name. Only the first returned
     * invoice is used.
     */
    private fun getQRScanInfo(qrCode: String) {
        val qrScanInfoRequest = QRScanInfoRequest()
        val calendar = Calendar.getInstance()
        val previousCalendar = Calendar.getInstance()
        previousCalendar.add(Calendar.DAY_OF_MONTH, -90)
        qrScanInfoRequest.tenantTaxCode = Utils.validateTaxCode(mViewModel.userName!!)
        qrScanInfoRequest.startDate = UtilDate.convertLongTimeToString(previousCalendar.timeInMillis, "yyyy-MM-dd")
        qrScanInfoRequest.endDate = UtilDate.convertLongTimeToString(calendar.timeInMillis, "yyyy-MM-dd")
        qrScanInfoRequest.qrcode = qrCode

        val gson = Gson()
        val scanToJson = gson.toJson(qrScanInfoRequest)
        Log.e("ScanQr", "scanJson  = $scanToJson")
        val body = scanToJson.toRequestBody("application/json".toMediaTypeOrNull())
        BaseApiHelper.getOnApiRequest(requireContext()).getQRScanInfo(Utils.validateTaxCode(mViewModel.userName!!), body)
            .enqueue(object : Callback<QRScanInfoResponse?> {
                override fun onResponse(
                    call: Call<QRScanInfoResponse?>,
                    response: Response<QRScanInfoResponse?>
                ) {
                    loadingDialog.dismiss()
                    val body = response.body()
                    body?.let { res ->
                        if (!res.invoices.isNullOrEmpty()) {

                            // listInfoUpdate arrives as a JSON string and is parsed into a list of
                            // InfoUpdate; listProduct is parsed into a ListItemInfo. Either one
                            // may come back null, and the safe calls below allow for that.
                            val listInfoUpdate = GsonUtils.getFromJson(
                                res.invoices?.get(0)?.listInfoUpdate,
                                object : TypeToken<ArrayList<InfoUpdate>>() {}.type
                            ) as ArrayList<InfoUpdate>?
                            val listProduct = GsonUtils.getFromJson(
                                res.invoices?.get(0)?.listProduct,
                                ListItemInfo::class.java
                            )

                            Log.e("ScanQr", "listInfoUpdate = ${Gson().toJson(listInfoUpdate)}")
                            Log.e("ScanQr", "listProduct = ${Gson().toJson(listProduct)}")

                            var licensePlate = ""
                            var entryTimeInfo = ""

                            // Each entry is compared with both label lists, so one entry can set
                            // both values if its label appears in both.
                            listInfoUpdate?.forEach {
                                val hasKeyLabelLicensePlate =
                                    listKeyLabelLicensePlate.find { item ->
                                        item.equals(it.keyLabel, true)
                                    }

                                val hasKeyLabelDayIn = listKeyLabelDayIn.find { item ->
                                    item.equals(it.keyLabel, true)
                                }

                                if (!hasKeyLabelLicensePlate.isNullOrEmpty()) {
                                    licensePlate = it.stringValue
                                }

                                if (!hasKeyLabelDayIn.isNullOrEmpty()) {
                                    entryTimeInfo = it.stringValue
                                }
                            }

                            // The first product's itemNote is the key for finding the local
                            // invoice; when nothing matches, the dialog receives a null
                            // invoiceModel.
                            val idTemplateRemote = listProduct?.itemInfo?.firstOrNull()?.itemNote
                            val invoiceModel =
                                listInvoice.find { it.billInfors.idRemote == idTemplateRemote }

                            Log.d("invoiceModel", "onResponse: " + Gson().toJson(invoiceModel))

                            val model = InfoQRPaymentModel(
                                paymentStatus = res.invoices!![0].paymentStatus,
                                paymentStatusName = res.invoices!![0].paymentStatusName,
                                numberplate = licensePlate,
                                dateValue = entryTimeInfo,
                                typeInvoice = listProduct?.itemInfo?.firstOrNull()?.itemName,
                                priceInvoice = res.invoices!![0].total,
                                invoiceModel = invoiceModel ?: null
                            )
                            val item = res.invoices!![0]

                            // QRScanInfoDialogHandler confirms the payment on the server, prints
                            // the surcharge invoice, or records a paid ticket when it is closed.
                            val invoiceModelRef = Ref.ObjectRef<InvoiceModel>()
                            invoiceModelRef.element = invoiceModel
                            ScannerQrPaymentDialog(
                                model,
                                QRScanInfoDialogHandler(this@ScanQrCodeFragment, res, item, invoiceModelRef)
                            ).show(requireActivity().supportFragmentManager, "")

                            // Recorded as soon as the dialog is shown, whatever the user then does
                            // in it. It counts as paid only when paymentStatus is 1, uses the
                            // current time when createTime is null, and stores the total after
                            // Utils formatting.
                            val scanTicketInfor = ScanTicketInfor(
                                mViewModel.userName,
                                listProduct?.itemInfo?.firstOrNull()?.itemName,
                                item.invoiceNo,
                                item.paymentStatus == 1,
                                null,
                                Utils.getAddDotMoney(item.total),
                                item.createTime
                                    ?: System.currentTimeMillis().toString(),
                                item.paymentStatus
                            )
                            saveDataToLocal(scanTicketInfor)
                            EventBus.getDefault().post(
                                ScanTicketEvent(
                                    ScanTicketEvent.ACTION_INSERT_DB,
                                    scanTicketInfor
                                )
                            )

                            // Returning here skips the fallback dialog below, which is reached
                            // only when the body is null or has no invoices.
                            return
                        }
                    }

                    // An all-empty model tells the user nothing was found; closing it restarts the
                    // camera.
                    ScannerQrPaymentDialog(
                        InfoQRPaymentModel(
                            paymentStatus = 0,
                            paymentStatusName = "",
                            numberplate = "",
                            dateValue = "",
                            typeInvoice = "",
                            priceInvoice = "",
                            invoiceModel = null
                        )
                    ) { _, _, _ ->
                        mScannerView?.startCamera()
                    }.show(requireActivity().supportFragmentManager, "")

                }

                // On failure the camera is restarted at once and again when the null-model dialog
                // closes.
                override fun onFailure(call: Call<QRScanInfoResponse?>, t: Throwable) {
                    loadingDialog.dismiss()
                    ScannerQrPaymentDialog(null) { _, _, _ ->
                        mScannerView?.startCamera()
                    }.show(requireActivity().supportFragmentManager, "")
                    mScannerView?.startCamera()
                }
            })
    }

    /**
     * Picks the print routine from printType. PT210_D754, BluetoothPrinter, BluetoothPrint and
     * XPrinter share the 380-pixel Print path, HPRTPrinter uses 575 pixels, and every other type,
     * such as PosPrinter or PosTable, goes to the iMin path.
     */
    fun funPrintInvoice(bitmap: Bitmap) {
        when (printType) {
            DevicePrinter.IMinSwift2 -> {
                printIminSwift2(bitmap)
            }

            DevicePrinter.PT210_D754 -> {
                printBluetoothPrintOrBluetoothPrinterOrPT210D754OrXPrinter(bitmap)
            }

            DevicePrinter.HPRTPrinter -> {
                printHPRT(bitmap)
            }

            DevicePrinter.BluetoothPrinter -> {
                printBluetoothPrintOrBluetoothPrinterOrPT210D754OrXPrinter(bitmap)
            }

            DevicePrinter.BluetoothPrint -> {
                printBluetoothPrintOrBluetoothPrinterOrPT210D754OrXPrinter(bitmap)
            }

            DevicePrinter.XPrinter -> {
                printBluetoothPrintOrBluetoothPrinterOrPT210D754OrXPrinter(bitmap)
            }

            DevicePrinter.SunMi -> {
                printSunmi(bitmap)
            }

            else -> {
                printImin(bitmap)
            }
        }
    }

    /**
     * Prints the bitmap unscaled, then one dashed line between whitespace lines, all sent with
     * alignment value 1.
     */
    private fun printIminSwift2(bitmap: Bitmap) {
        PrinterHelper.getInstance().printBitmap(bitmap, null)
        PrinterHelper.getInstance().printTextWithAli(separation, 1, null)
        PrinterHelper.getInstance()
            .printTextWithAli("------------------------------\n", 1, null)
        PrinterHelper.getInstance().printTextWithAli(separation, 1, null)
        PrinterHelper.getInstance().printTextWithAli(separation, 1, null)
    }

    private fun printHPRT(bitmap: Bitmap) {
        // scale to the printer width, keeping the aspect ratio
        val targetWidth = 575
        // Multiplying before dividing keeps integer precision: a 384x600 bitmap gives 600*575/384
        // = 898 rows.
        val targetHeight = bitmap.height * targetWidth / bitmap.width
        val widthBitmap = Bitmap.createScaledBitmap(
            bitmap,
            targetWidth,
            targetHeight,
            true
        )

        Print.PrintBitmap(widthBitmap, 0, 0)
        Print.PrintText(
            "----------------------------\n\n",
            1,
            0,
            0
        )
    }

    private fun printBluetoothPrintOrBluetoothPrinterOrPT210D754OrXPrinter(bitmap: Bitmap) {
        // scale to the printer width, keeping the aspect ratio
        val targetWidth = 380
        // For example, a 760x1000 bitmap becomes 380x500, since 1000*380/760 = 500.
        val targetHeight = bitmap.height * targetWidth / bitmap.width
        val widthBitmap = Bitmap.createScaledBitmap(
            bitmap,
            targetWidth,
            targetHeight,
            true
        )

        Print.PrintBitmap(widthBitmap, 0, 0)
        Print.PrintText(
            "----------------------------\n\n",
            1,
            0,
            0
        )
    }


    /**
     * Sequence: a blank line, the ticket bitmap, a 1x1 bitmap, a centred separator in the bundled
     * font, then a paper feed.
     */
    private fun printSunmi(bitmap: Bitmap) {

        SunmiPrintHelper.getInstance().printText(
            " ",
            10f,
            false,
            false,
            ""
        )
        SunmiPrintHelper.getInstance().printBitmap(bitmap)
        SunmiPrintHelper.getInstance().printBitmap(
            Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            )
        )
        SunmiPrintHelper.getInstance().setAlign(1)
        SunmiPrintHelper.getInstance().printText(
            "----------------------------\n",
            sizeTextPrint,
            false,
            false,
            "timesnewroman.ttf"
        )

        SunmiPrintHelper.getInstance().feedPaper()

    }

    /**
     * Initialises the printer before every print, then prints the bitmap and a bold centred
     * separator, feeds 80 and makes a partial cut.
     */
    private fun printImin(bitmap: Bitmap) {
        initPrintSPI()
        mIminPrintUtils.printSingleBitmap(
            bitmap
        )
        mIminPrintUtils.setAlignment(1)
        mIminPrintUtils.setTextTypeface(Typeface.DEFAULT_BOLD)
        mIminPrintUtils.printText(
            "---------------------------\n"
        )
        mIminPrintUtils.printText(
            ""
        )
        mIminPrintUtils.printAndFeedPaper(80)
        mIminPrintUtils.partialCut()
    }

    /**
     * Uses the application-wide device rather than printType: PosTable resets and connects over
     * USB, and every other device uses SPI and reports print support to the view model.
     */
    private fun initPrintSPI() {
        mIminPrintUtils = IminPrintUtils.getInstance(context)
        if (PrinterApplication.device == DevicePrinter.PosTable) {
            mIminPrintUtils.resetDevice()
            mIminPrintUtils.initPrinter(IminPrintUtils.PrintConnectType.USB)
        } else {
            mIminPrintUtils.initPrinter(IminPrintUtils.PrintConnectType.SPI)
            mViewModel.setSupportPrint(true)
        }
    }

    /**
     * Builds and draws the view on the main thread, so saveTicketPrinted can call it from its IO
     * coroutine.
     */
    private suspend fun getTicketPrint(previewAdapter: PreviewAdapter): Bitmap {
        val bitmap = withContext(Dispatchers.Main) {
            val viewFromLayout =
                UtilBitmap.viewFromLayout(requireContext(), false, previewAdapter)
            UtilBitmap.getBitmapFromView(viewFromLayout)
        }
        return bitmap
    }

    /**
     * Runs on the caller's thread, so it must be called where views may be created.
     */
    fun getTicketPrintV2(previewAdapter: PreviewAdapter): Bitmap {
        val viewFromLayout =
            UtilBitmap.viewFromLayout(requireContext(), false, previewAdapter)
        return UtilBitmap.getBitmapFromView(viewFromLayout)
    }

    /**
     * Renders the current preview data into a new PreviewAdapter in PREVIEW mode, stores the image
     * as Base64 and saves a TicketPrinted with today's date, in dd-MM-yyyy, as exitDay. totalPrice
     * drops dots and then turns commas into dots, so "1.234,5" becomes "1234.5". The handler only
     * prints exceptions, including those from the non-null assertions on invoice fields.
     */
    fun saveTicketPrinted(
        saveInvoicePrint: SaveInvoicePrint,
        invoiceModel: InvoiceModel,
        lackOfMoney: String,
    ) {
        val stringLinkedHashMap = adapterPrint.listItem ?: return
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            val adapter = PreviewAdapter()
            adapter.setData(
                stringLinkedHashMap,
                SetupViewPrintPage.PAGE57MM.DisplayMode.PREVIEW,
                invoiceModel.billInfors.originalTemplateCode
            )
            val image = getTicketPrint(adapter)
            val base64StringImg = UtilBitmap.convertBitmapToBase64(image)
            val date = Date()
            val formatter = SimpleDateFormat("dd-MM-yyyy")
            val timeQr = formatter.format(date)
            val totalAmount = invoiceModel.billDetails?.totalMoneyAfterTax.toString()
            // A statusTicket of 7 gets the unpaid label; every other status leaves paymentStatus
            // empty.
            val statusPayment =
                if (saveInvoicePrint.statusTicket == 7) resources.getString(R.string.chua_thanh_toan) else ""
            val ticketPrinted = TicketPrinted(
                groupUser = mViewModel.userName!!,
                group = invoiceModel.customerInfos?.id!!,
                numberTicket = saveInvoicePrint.numberTicker,
                symbolTicket = invoiceModel.billInfors.billSymbol!!,
                formTicket = invoiceModel.billInfors.billForm!!,
                typeTicket = invoiceModel.billDetails?.typeTicket!!,
                invoiceNo = saveInvoicePrint.invoiceNo,
                money = Utils.getClearDotMoney(invoiceModel.billDetails?.totalMoneyAfterTax),
                date = saveInvoicePrint.date,
                dateCancel = "",
                invoiceIssuedDate = saveInvoicePrint.invoiceIssuedDate,
                exitDay = timeQr,
                status = saveInvoicePrint.statusTicket,
                bitmapPrint = base64StringImg,
                nameCustomer = invoiceModel.customerInfos?.name,
                nameUnit = invoiceModel.customerInfos?.legalName,
                totalPrice = totalAmount.replace(".", "").replace(",", "."),
                originalTemplateCode = invoiceModel.billInfors.originalTemplateCode ?: "",
                quantity = "1",
                paymentStatus = statusPayment,
                billModel = Gson().toJson(saveInvoicePrint.billModel),
                valueAfterAdjustAmount20 = lackOfMoney
            )
            val insertTicketPrinted = mViewModel.saveSTicketPrinted(ticketPrinted)
            // An insert result of -1 means nothing was stored, so neither an id nor an event
            // follows.
            if (insertTicketPrinted != -1L) {
                ticketPrinted.id = insertTicketPrinted
                EventBus.getDefault().post(
                    InsertTicketPrintedEvent(
                        ticketPrinted, InsertTicketPrintedEvent.ACTION_INSERTED
                    )
                )
            }
        }
    }

    /**
     * Finds the printed ticket by invoice number, using "" when it is null. When no ticket exists,
     * it logs on the main thread and stops. Otherwise it changes the status, posts the event with
     * the changed object and only then writes the change to the database.
     */
    fun saveDataToTicketPrinted(
        it: Int,
        item: InvoicesItem,
        btnClick: String,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val ticketPrinted = mViewModel.getTicketByInvoiceNo(item.invoiceNo ?: "")
            if (ticketPrinted == null) {
                withContext(Dispatchers.Main) {
                    logTicketNotFound()
                }
                return@launch
            }
            updateTicketPrintedStatus(
                ticketPrinted = ticketPrinted,
                status = it,
                btnClick = btnClick
            )

            withContext(Dispatchers.Main) {
                postInsertTicketPrintedEvent(ticketPrinted)
            }

            mViewModel.updateTicket(ticketPrinted)

        }
    }

    /**
     * Turns the caller's code into the stored status by adding 5, except that stored statuses 2
     * and 4 are kept. A confirmed payment and the close of a paid ticket both pass 1, which stores
     * 6. The payment text only moves forward: once it reads "Đã xác nhận thanh
     * toán", it is never replaced by "Đã thanh toán".
     */
    private fun updateTicketPrintedStatus(ticketPrinted: TicketPrinted, status: Int, btnClick: String) {
        ticketPrinted.status = when (ticketPrinted.status) {
            2, 4 -> ticketPrinted.status
            else -> status + 5
        }
        if (ticketPrinted.paymentStatus != "Đã xác nhận thanh toán") {
            ticketPrinted.paymentStatus = when (btnClick) {
                "clickBtnConfirmPayment" -> "Đã xác nhận thanh toán"
                else -> "Đã thanh toán"
            }
        }
    }

    /**
     * Sends the payment confirmation with createdDate cut at its first "T", so "abcTdef" becomes
     * "abc". The callback receives 1 only when result is true, and 2 for any other response or a
     * failure; in the error case a non-empty server description replaces the generic message.
     */
    fun updatePaymentPos(
        supplierTaxCode: String?,
        transactionUuid: String?,
        createDate: String?,
        callback: (Int) -> Unit
    ){
        loadingDialog.show()
        val request = UpdatePaymentPosRequest()
        request.supplierTaxCode = supplierTaxCode
        request.transactionUuid = transactionUuid
        request.createdDate = createDate?.split("T")?.get(0)
        val requestJson = Gson().toJson(request)
        Log.e("ScanQr", "updatePaymentPos  = $requestJson")
        val body = requestJson.toRequestBody("application/json".toMediaTypeOrNull())
        BaseApiHelper.getOnApiRequest(requireContext()).updatePaymentPos(body).enqueue(object :
            Callback<UpdatePaymentPosResponse?> {
            override fun onResponse(
                call: Call<UpdatePaymentPosResponse?>, response: Response<UpdatePaymentPosResponse?>
            ) {
                loadingDialog.dismiss()
                // The camera restarts on any response and in onFailure.
                mScannerView?.startCamera()

                val body = response.body()

                if (body?.result == true){
                    Toast.makeText(activity, getString(R.string.update_success), Toast.LENGTH_SHORT)
                        .show()
                    callback.invoke(1)
                } else {
                    var textToast = getString(R.string.system_error)
                    body?.description?.let {
                        if (it.isNotEmpty()) textToast = it.toString()
                    }

                    Toast.makeText(activity, textToast, Toast.LENGTH_SHORT)
                        .show()

                    callback.invoke(2)
                }
            }

            override fun onFailure(call: Call<UpdatePaymentPosResponse?>, t: Throwable) {
                loadingDialog.dismiss()
                mScannerView?.startCamera()

                Toast.makeText(activity, getString(R.string.system_error), Toast.LENGTH_SHORT)
                    .show()

                callback.invoke(2)
            }
        })
    }

    /**
     * Fire-and-forget: the caller goes on without waiting for the insert, and an error in it never
     * reaches the caller.
     */
    private fun saveDataToLocal(scanTicketInfor: ScanTicketInfor) {
        CoroutineScope(Dispatchers.IO).launch {
            mViewModel.saveScanTicket(scanTicketInfor)
        }
    }

    /**
     * resumeCameraPreview comes first so that a null result leaves the scanner running. A real
     * result stops the camera and goes into the live data, which triggers the observer in
     * listenObserveQrCode.
     */
    override fun handleResult(result: Result?) {
        mScannerView?.resumeCameraPreview(this)
        if (result == null){
            return
        }

        mScannerView?.stopCamera()
        resultText = result.text
        mViewModel.addItemLiveData!!.value = resultText
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_qrcode
    }
}
