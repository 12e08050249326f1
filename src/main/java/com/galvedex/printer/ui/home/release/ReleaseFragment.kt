/*
 * Drives the ticket-issuing screen. It builds a list of ticket rows (ReleaseModelV1) from locally
 * stored customer, bill, add-on, QR, setup-view and show-print records, keeps each row's remaining
 * and issued counts in line with a status API, and issues invoices for the selected rows before
 * printing them on the connected printer. Data flows from getDataFromLocal into the all* lists;
 * setDataReleaseMode then turns them into releaseAllModelV1s and typeTicket (the types that can be
 * added) and releaseModelV1s (the rows shown), setProvidesStatusUsingInvoice walks those rows one
 * request at a time, and initRv binds the adapter. The adapter's click lambda changes rows and the
 * countPrint/countErr counters, and checkPrint decides from them whether btnPrint and btnRelease
 * are enabled. Pressing either button runs configData for each selected row on an IO coroutine,
 * one invoice per unit of quantity, while mReceiver and setTextConnect keep printType and the
 * connection label current.
 */
package com.galvedex.printer.ui.home.release

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galvedex.printer.DevicePrinter
import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.R
import com.galvedex.printer.SharedViewModel
import com.galvedex.printer.data.local.ConnectionStatus
import com.galvedex.printer.data.local.ConnectionType
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.CustomFieldOld
import com.galvedex.printer.data.remote.model.DecimalPointConfig
import com.galvedex.printer.data.remote.model.GetInvoiceTemplatesRequest
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj
import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoice
import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoiceRequest
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.infoAccordingToMST.DataInfoAccordingToMST
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.data.remote.model.invoiceticketpos.InvoiceTicketPos
import com.galvedex.printer.data.remote.model.releaseInvoice.BuyerInfor
import com.galvedex.printer.data.remote.model.releaseInvoice.GeneralInvoiceInfo
import com.galvedex.printer.data.remote.model.releaseInvoice.ItemInfo
import com.galvedex.printer.data.remote.model.releaseInvoice.Payment
import com.galvedex.printer.data.remote.model.releaseInvoice.QrcodeInfor
import com.galvedex.printer.data.remote.model.releaseInvoice.ReleaseInvoiceRequest
import com.galvedex.printer.data.remote.model.releaseInvoice.ResponseDetectPlate
import com.galvedex.printer.data.remote.model.releaseInvoice.SearchInvoiceByTransactionUuid
import com.galvedex.printer.data.remote.model.releaseInvoice.SummarizeInfo
import com.galvedex.printer.data.remote.model.releaseInvoice.TaxBreakdown
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.event.DeleteTicketEvent
import com.galvedex.printer.event.InsertTicketPrintedEvent
import com.galvedex.printer.ui.adapter.PreviewAdapter
import com.galvedex.printer.ui.adapter.ReleaseFragmentAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.DevicePrintConfirmDialog
import com.galvedex.printer.ui.dialog.bluetooth.BlueToothDialog
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.dialog.scannerdialog.DialogUpdateVersion
import com.galvedex.printer.ui.home.bill_list.BillListActivity
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import com.galvedex.printer.ui.home.setup.SetupTicketActivity
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.SunmiPrintHelper
import com.galvedex.printer.utils.UtilBitmap
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.UtilNetwork
import com.galvedex.printer.utils.UtilRegex
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils
import com.galvedex.printer2.PrinterHelper
import com.galvedex.printerlib.IminPrintUtils
import java.io.File
import java.net.HttpURLConnection
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import print.Print
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
 * Screen that handles printer connections, version update prompts and the
 * release ticket list.
 */
class ReleaseFragment :
    BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>() {

    companion object {
        /**
         * The PendingIntent and the IntentFilter built in onStart both use this single constant as
         * their action, so the permission broadcast reaches mReceiver's first branch.
         */
        const val ACTION_USB_PERMISSION = "com.PRINTSDKSample"
        /**
         * printSunmi passes the same file name as a literal rather than through this constant.
         */
        const val FONT_TIME_NEW_ROMAN = "timesnewroman.ttf"

        /**
         * Request code for the camera intent started in dispatchTakePictureIntent;
         * onActivityResult reads the photo only when the result carries this code together with
         * RESULT_OK.
         */
        const val REQUEST_IMAGE_CAPTURE = 1000
    }

    /**
     * One injected instance is shared by the whole screen. configData refills it with the preview
     * rows of every ticket it issues, getTicketPrint renders its current state to a bitmap, and
     * saveTicketPrinted reads its listItem, so its contents always belong to the ticket processed
     * last.
     */
    @Inject
    lateinit var adapterPrint: PreviewAdapter
    /**
     * Created on first access, so the fragment must be attached by then; getConnectionStatus reads
     * the ConnectionStatus JSON stored here under the key "connectionObject".
     */
    private val sharedPreferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    }

    /**
     * Mode used for the live preview in configData; saveTicketPrinted renders its own adapter in
     * PREVIEW mode instead.
     */
    private val mode = SetupViewPrintPage.PAGE57MM.DisplayMode.RELEASE
    var mDialogBluetooth: BlueToothDialog? = null
    /**
     * These hold the pickers shown last. btnAddNew and click type 3 replace them with a new sheet
     * on every click.
     */
    private var bottomSheetAddNew: BottomSheetPickerUIFragment? = null
    private var bottomSheetTypeTicker: BottomSheetPickerUIFragment? = null

    /**
     * Built by initRv over releaseModelV1s itself, so every insert or removal on that list has to
     * be followed by the matching notify call. It is null until initRv has run, which is why
     * callers use ?. on it.
     */
    internal var adapterRelease: ReleaseFragmentAdapter? = null
    /**
     * saveDataLocal appends the status-1 tickets of each response here, then reverses the whole
     * list before passing it to collectDataToSaveDb.
     */
    internal var listDataInvoiceTicketPos = mutableListOf<DataInvoiceTicketPos>()
    private var manager: RecyclerView.LayoutManager? = null
    /**
     * Assigned at the start of every configData run; printImin and initPrintSPI read it, so they
     * only work after configData has started.
     */
    private lateinit var mIminPrintUtils: IminPrintUtils
    /**
     * Fetched in onResume from the activity's ViewModelProvider, so it is the same instance for
     * every fragment of that activity.
     */
    private var sharedViewModel: SharedViewModel? = null

    /**
     * btnPrint and btnRelease set this flag, but configData decides whether to print from its own
     * isPrint argument.
     */
    private var print = false
    private var print_2 = false
    /**
     * Built in onStart; connectUSB passes it to requestPermission, so the USB answer is delivered
     * to mReceiver as an ACTION_USB_PERMISSION broadcast.
     */
    private var mPermissionIntent: PendingIntent? = null
    private var mUsbManager: UsbManager? = null
    /**
     * Last USB device seen. The loop in connectUSB, the permission answer and each detach
     * broadcast all overwrite it.
     */
    private var device: UsbDevice? = null

    /**
     * The all* lists are snapshots of the local tables that getDataFromLocal clears and refills
     * together. setDataReleaseMode reads six of them by a shared index and also looks records up
     * by group.
     */
    private var allCustomerInfo = arrayListOf<CustomerInfor>()
    private var allBillDetails = arrayListOf<BillDetail>()
    internal var allBillInfo = arrayListOf<BillInfor>()
    private var allAddInfo = arrayListOf<AddInfor>()
    private var allQrCodeInfo = arrayListOf<QrCodeInfor>()
    internal var allShowPrints = arrayListOf<ShowPrint>()
    private var allSetupView = arrayListOf<SetupViewTicket>()
    /**
     * Every ticket type the user can add, rebuilt by setDataReleaseMode; it keeps at most the 50
     * newest entries, newest first, and stays index-aligned with typeTicket.
     */
    private var releaseAllModelV1s = arrayListOf<ReleaseModelV1>()


    /**
     * Rows that are shown and issued. The adapter holds this same list, and the positions in click
     * callbacks and itemReleaseModelV1Selects are indices into it.
     */
    internal var releaseModelV1s = arrayListOf<ReleaseModelV1>()
    /**
     * Indices of rows whose status is true. onListenerClickBtn rebuilds and sorts it, and
     * configData compares against its last element to find the final row of a run.
     */
    internal var itemReleaseModelV1Selects = arrayListOf<Int>()
    /**
     * Picker entries kept parallel to releaseAllModelV1s. Both are filled, trimmed and reversed
     * together, and onMessageEvent removes the same index from each, so their lengths must stay
     * equal.
     */
    internal var typeTicket = arrayListOf<BottomSheetModel>()

    /**
     * Rebuilt on each btnAddNew click so that it holds only the types not yet present in
     * releaseModelV1s.
     */
    private var listTicketBottomSheet = arrayListOf<BottomSheetModel>()
    /**
     * Setting a value here, from the Add New picker or from setDataReleaseMode, makes observe()
     * fetch that type's invoice status and append the row. A null value adds the first candidate
     * only when no rows exist yet.
     */
    private var addItemLiveData: MutableLiveData<ReleaseModelV1?> = MutableLiveData()
    /**
     * Picker index last chosen through click type 3. It is passed back to the picker as the
     * preselected entry and stays -1 until a choice is made.
     */
    private var mPositionTypeTicket = -1

    /**
     * configData and getCodeOfTax write the text for a failed issue here before a failed PrintFlow
     * is emitted.
     */
    internal var errorMessage = ""
    /**
     * Shown after R.string.updated in tvDateUpdate and passed to BillListActivity.
     * setDataReleaseMode sets it to the current time as "HH:mm - dd/MM/yyyy" when it replaces rows
     * in reload mode or seeds a first row.
     */
    internal var timeUpdate = ""
    internal var timeUpdateFromSplash = ""
    /**
     * HTTP code of the latest create-invoice response. The catch in configData reads it to pick
     * the unauthorized message, so after an exception it can still hold the code of an earlier
     * ticket.
     */
    private var codeResponse = 0


    /**
     * Text size of the dashed separator that printSunmi prints after each ticket.
     */
    private val sizeTextPrint: Float = 25f

    /**
     * Number of selected rows whose customer email fails UtilRegex.validateEmail. Click types 5,
     * 6, 10 and 15 move it, and checkPrint keeps both action buttons disabled unless it is 0.
     */
    internal var countErr = 0
    /**
     * Number of selected rows. Type 5 adds one, type 6 subtracts one, and type 10 subtracts one
     * when the removed row was selected.
     */
    internal var countPrint = 0
    internal var countItemSaved = 0
    /**
     * Printer family used by configData to choose a print routine. setTextConnect sets it from the
     * connected printer's name and resets it to PrinterApplication.device when nothing is
     * connected.
     */
    private var printType = PrinterApplication.device

    private var infoAccordingToMST = arrayListOf<DataInfoAccordingToMST>()
    internal var listItemTypesLocal = listOf<String>()

    /**
     * Absolute path of the capture file set by createImageFile; onActivityResult opens the photo
     * from this path.
     */
    private var currentPhotoPath = ""
    /**
     * Row index the next plate result is written to. dispatchTakePictureIntent sets it, and
     * handleResultLicensePlate passes it to the adapter.
     */
    private var positionClickTakePhoto = -1

    // Handles USB permission results and printer/Bluetooth disconnections
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs for every broadcast that matches the filter registered in onStart. Any Exception
        // raised in a branch is caught and logged at the bottom, so a bad extra or a failing port
        // call does not escape the receiver.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                when (intent.action) {
                    ACTION_USB_PERMISSION -> {
                        synchronized(this) {
                            // The "device" extra is the UsbDevice this permission answer refers
                            // to. A denied permission and a failed port open both clear the label.
                            device = intent.getParcelableExtra("device")
                            if (!intent.getBooleanExtra("permission", false)) {
                                setTextConnect("")
                            } else if (Print.PortOpen(context, device) == 0) {
                                // setTextConnect keys on this product name; for example "USB
                                // Printer Port" selects XPrinter, and an unrecognised name selects
                                // HPRTPrinter unless the saved connection is Bluetooth.
                                setTextConnect(device!!.productName)
                            } else {
                                setTextConnect("")
                                Toast.makeText(
                                    context,
                                    getString(R.string.ket_noi_that_bai),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    // Only a detached device with a printer-class interface closes the port; other
                    // USB devices are ignored. A device that has several printer interfaces closes
                    // the port and clears the label once per interface.
                    UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                        device = intent.getParcelableExtra("device")
                        if (device != null) {
                            for (i in 0 until device!!.interfaceCount) {
                                val ui = device!!.getInterface(i)
                                if (ui.interfaceClass == UsbConstants.USB_CLASS_PRINTER) {
                                    Print.PortClose()
                                    setTextConnect("")
                                    // The disconnect toast is skipped when printType is
                                    // PosPrinter; the port is closed and the label cleared either
                                    // way. The Bluetooth branches below follow the same rule.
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
                    // Fires for the disconnection of any Bluetooth device. The port is closed only
                    // when Print reports it open, and an exception from the close is printed
                    // before the label is cleared.
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        if (Print.IsOpened()) {
                            try {
                                Print.PortClose()
                            } catch (e: Exception) {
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
                    // Int.MIN_VALUE is the default when EXTRA_STATE is absent and matches none of
                    // the branches. Only STATE_OFF acts; the other three states are only logged.
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)) {
                            BluetoothAdapter.STATE_OFF -> {
                                if (Print.IsOpened()) {
                                    try {
                                        Print.PortClose()
                                    } catch (e: Exception) {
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
                            BluetoothAdapter.STATE_TURNING_ON -> {
                                Log.d("Print", "STATE_TURNING_ON")
                            }
                            BluetoothAdapter.STATE_ON -> {
                                Log.d("Print", "STATE_ON")
                            }
                            BluetoothAdapter.STATE_TURNING_OFF -> {
                                Log.d("Print", "STATE_TURNING_OFF")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("SDKSample", "Activity_Main --> mUsbReceiver " + e.message)
            }
        }
    }

    override fun di(buildComponent: FragmentComponent) {
        buildComponent.inject(this)
    }


    /**
     * EventBus registration is guarded, so a repeated onStart does not register the fragment
     * twice. The receiver registration below runs on every onStart.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // From API 31 (S) a PendingIntent must declare its mutability; it must be mutable so that
        // UsbManager can add the device and grant extras (an explicit package keeps that allowed
        // on API 34). The intent's action has to match ACTION_USB_PERMISSION in the filter below,
        // or the permission result is never received.
        mPermissionIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(ACTION_USB_PERMISSION).setPackage(requireContext().packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
        // One filter covers the four actions handled by mReceiver; an action left out here never
        // reaches its branch.
        val filter = IntentFilter(ACTION_USB_PERMISSION)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // From API 33 a dynamically registered receiver has to declare whether it is exported, and
        // RECEIVER_NOT_EXPORTED keeps out broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(mReceiver, filter)
        }
    }

    /**
     * Restores the connection label on every resume from the saved ConnectionStatus. USB asks
     * permission again for any attached printer, Bluetooth shows the saved BtName, and any other
     * type clears the label. With nothing saved the label is left as it was.
     */
    override fun onResume() {
        super.onResume()
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Returns null when nothing is stored. The log tag reads onViewCreated, but this line runs
        // in onResume.
        val connectionStatus = getConnectionStatus()
        Log.d("getConnectionStatus", "onViewCreated: $connectionStatus")
        if (connectionStatus != null) {
            when (connectionStatus.connectionType) {
                ConnectionType.USB -> {
                    connectUSB()
                }
                ConnectionType.BLUETOOTH -> {
                    setTextConnect(connectionStatus.BtName)
                }
                else -> {
                    setTextConnect("")
                }
            }
        }
    }

    /**
     * Reverses both registrations made in onStart: the EventBus subscription and mReceiver.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        requireContext().unregisterReceiver(mReceiver)
    }


    /**
     * The order matters. Arguments fill timeUpdate before getDataFromLocal starts, onClick and
     * observe attach listeners before any data arrives, and the loading dialog shown here is
     * dismissed later by initRv or by the empty-list branch of setDataReleaseMode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpPermission()
        arguments?.let { bundle ->
            timeUpdate = bundle.getString("timeUpdate") ?: ""
            timeUpdateFromSplash = bundle.getString("timeUpdateFromSplash") ?: ""

            // The update prompt needs all three stored version strings, no timeUpdate argument,
            // and a first-in-app code below the current one. For example, first-in-app "12" with
            // current "14" shows it, while "14" with "14" does not. toInt() throws on text that is
            // not a number.
            val androidVersionCode = mViewModel.getVersionCode()
            val androidVersionName = mViewModel.getVersionName()
            val versionCodeFirstInApp = mViewModel.getVersionCodeFirstInApp()
            if (!androidVersionCode.isNullOrEmpty()
                && !androidVersionName.isNullOrEmpty()
                && !versionCodeFirstInApp.isNullOrEmpty()
                && timeUpdate.isEmpty()
                && versionCodeFirstInApp.toInt() < androidVersionCode.toInt()
            ) {
                showDialogUpdate(androidVersionName, androidVersionCode)
            }
        }

        // A time passed from the splash screen overrides timeUpdate only after the version check
        // above has used the "timeUpdate" argument.
        if (timeUpdateFromSplash.isNotEmpty()) {
            timeUpdate = timeUpdateFromSplash
        }

        getDataFromLocal(false)
        loadingDialog.show()
        onClick()
        observe()

        // Both action buttons start greyed out and disabled; only checkPrint enables them.
        viewDataBinding.btnPrint.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
        viewDataBinding.btnPrint.isEnabled = false
        viewDataBinding.btnRelease.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
        viewDataBinding.btnRelease.isEnabled = false
    }

    /**
     * Accepting opens the store listing, first through the Play Store app and, if no activity
     * handles that, through the web listing. Declining saves androidVersionCode as the
     * first-in-app version, so the check in onViewCreated stops passing until a newer code
     * appears.
     */
    private fun showDialogUpdate(
        androidVersionName: String, androidVersionCode: String
    ) {
        DialogUpdateVersion(androidVersionName, androidVersionCode) { isUpdate ->
            if (isUpdate) {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=" + "com.viettel.printer"
                        )
                    )
                    // setPackage limits the intent to the store app; if that app is absent,
                    // startActivity throws ActivityNotFoundException and the catch opens the web
                    // listing.
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + "com.viettel.printer"
                            )
                        )
                    )
                }
            } else {
                mViewModel.saveVersionCodeFirstInApp(androidVersionCode)
            }
        }.show(requireActivity().supportFragmentManager, "")
    }


    /**
     * Returns null when nothing is stored or the stored text is empty. Text that is not valid JSON
     * makes Gson throw instead of returning null.
     */
    private fun getConnectionStatus(): ConnectionStatus? {
        val connectionStatusJson = sharedPreferences.getString("connectionObject", null)
        return if (!connectionStatusJson.isNullOrEmpty()) {
            Gson().fromJson(connectionStatusJson, ConnectionStatus::class.java)
        } else {
            null
        }
    }

    private fun observe() {
        addItemLiveData.observe(viewLifecycleOwner, { itemReleaseModel ->
            if (releaseAllModelV1s.size > 50) {
                // With more than 50 candidates the value is ignored and Add New is disabled, so no
                // status request is made.
                viewDataBinding.btnAddNew.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
                viewDataBinding.btnAddNew.isEnabled =false
            } else {
                loadingDialog.show()
                var releaseModel: ReleaseModelV1? = itemReleaseModel
                // A null value falls back to the first candidate only while no rows exist; a null
                // value when rows exist adds nothing.
                if (releaseModelV1s.isEmpty() && null == releaseModel) {
                    releaseModel = releaseAllModelV1s.firstOrNull()
                }
                releaseModel?.let { item ->
                    Log.d("releaseModel", item.typeTicket + " 1")
                    // A new row starts unselected and collapsed, so it does not count toward
                    // countPrint until the user selects it.
                    item.status = false
                    item.dropdown = false
                    // getDecimalNumber can answer later through a network callback, so
                    // decimalNumber may still be null when the row is first bound and later filled
                    // in place.
                    getDecimalNumber(item) {
                        item.decimalNumber = it
                    }
                    val invoiceSymbol = item.billInfors.billSymbol
                    val taxCode = mViewModel.getUserName()
                    // The user name serves as the tax code here after Utils.validateTaxCode, and
                    // !! requires it to be present.
                    val providesStatusUsingInvoiceRequest =
                        ProvidesStatusUsingInvoiceRequest(
                            invoiceSymbol, Utils.validateTaxCode(taxCode!!),
                            item.billInfors.billForm
                        )
                    val json = Gson().toJson(providesStatusUsingInvoiceRequest)
                    val body =
                        json.toRequestBody("application/json".toMediaTypeOrNull())
                    // The call is asynchronous. ProvidesStatusCallback gets this fragment
                    // and the item, so the response is applied to that item.
                    BaseApiHelper.getOnApiRequest(requireContext())
                        .providesStatusUsingInvoice(body).enqueue(
                            ProvidesStatusCallback(this, item)
                        )
                }
            }
        })
    }

    /**
     * Gets the status answer for a row added through observe. The check is on the status inside
     * the body, not the HTTP code. On 200, existTicket = totalInv - numOfpublishInv and
     * buyedTicket = numOfpublishInv; for example 100 and 30 give 70 left and 30 issued. Any other
     * answer goes to handleApiFailure.
     */
    internal fun handleApiResponse(responseBody: ProvidesStatusUsingInvoice?, releaseModel: ReleaseModelV1) {
        loadingDialog.dismiss()
        if (responseBody != null && responseBody.status == HttpURLConnection.HTTP_OK) {
            // The show print is saved on IO without waiting, so the row is added to the list
            // before that save finishes.
            CoroutineScope(Dispatchers.IO).launch {
                saveShowPrintAfterResponse(releaseModel)
            }
            // The row is appended only when its type is not shown yet, so a duplicate answer for
            // the same type only updates the counts of a model that is not in the list.
            releaseModel.existTicket = responseBody.totalInv - responseBody.numOfpublishInv
            releaseModel.buyedTicket = responseBody.numOfpublishInv
            Log.e("appdebug", "releaseModel: ${releaseModel.billInfors.originalTemplateCode}")
            if (releaseModelV1s.none { it.typeTicket == releaseModel.typeTicket }) {
                releaseModelV1s.add(releaseModel)
                Log.d("decimalNumber1", releaseModel.decimalNumber.toString())
            }
        } else {
            handleApiFailure(releaseModel)
        }
        notifyAdapterAndCheckButtonState()
    }

    /**
     * Checks every dynamic config entry of the row and reports once per entry: entries that do not
     * qualify call back with null right away, and qualifying ones pass the callback to
     * DecimalNumberCallback with an asynchronous branch-info request. A row with no
     * setupViewTicket or no entries never calls back.
     */
    private fun getDecimalNumber(releaseModel: ReleaseModelV1, callback: (DecimalPointConfig?) -> Unit) {
        releaseModel.setupViewTicket?.invoiceTicketDynamic?.forEach {
            val configValue = it.configValue
            // Fetch the branch config for enabled decimal point on type 5 tickets, or when an adjust ratio is set
            val shouldRequest = (it.configName == "decimalPointConfig" &&
                    configValue?.base64Logo == "1" &&
                    Utils.checkTypeTicket(releaseModel.billInfors.originalTemplateCode ?: "") == 5) ||
                    !releaseModel.billInfors.adjustRatio.isNullOrEmpty()

            // The adjust-ratio part of the condition does not depend on the entry, so with a ratio
            // set every entry starts a request.
            if (shouldRequest) {
                BaseApiHelper.getOnApiRequest(requireContext())
                    .getTenantBranchInfoV2(Utils.validateTaxCode(mViewModel.getUsername()!!)).enqueue(DecimalNumberCallback(callback))
            } else {
                callback(null)
            }
        }
    }

    /**
     * A failed or non-200 status lookup still adds the row, with whatever existTicket and
     * buyedTicket it already carried, and saves its show print through saveShowPrintAfterFailure.
     */
    internal fun handleApiFailure(releaseModel: ReleaseModelV1) {
        loadingDialog.dismiss()

        CoroutineScope(Dispatchers.IO).launch {
            saveShowPrintAfterFailure(releaseModel)
        }

        // Types are unique among the shown rows; a second row of the same type is never added
        // here.
        if (releaseModelV1s.none { it.typeTicket == releaseModel.typeTicket }) {
            releaseModelV1s.add(releaseModel)
            Log.d("decimalNumber2", releaseModel.decimalNumber.toString())
        }
        notifyAdapterAndCheckButtonState()
    }

    /**
     * Shared by both outcomes of the status lookup.
     */
    private fun notifyAdapterAndCheckButtonState() {
        if (adapterRelease != null) {
            // The insert is reported at the last index because both callers append. When the type
            // was already present, this still reports an insert at the current end.
            adapterRelease!!.notifyItemInserted(adapterRelease!!.itemCount - 1)
        }
        // Once every candidate type is shown, Add New is greyed out and disabled; it is not
        // re-enabled here.
        if (releaseAllModelV1s.size == releaseModelV1s.size) {
            viewDataBinding.btnAddNew.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_bg_color_33c4c4c4_radius_4dp,
                null
            )
            viewDataBinding.btnAddNew.isEnabled = false
        }
    }

    private fun onClick() {
        viewDataBinding.apply {
            btnCreate.setOnClickListener {
                startActivity(Intent(activity, SetupTicketActivity::class.java))
            }
            // The right toolbar button opens the bill list and hands over the current timeUpdate
            // text.
            toolbar.getmImageButtonRight()?.setOnClickListener {
                val intent = Intent(activity, BillListActivity::class.java)
                intent.putExtra("timeUpdate", timeUpdate)
                startActivity(intent)
            }
            // The left toolbar button starts a sync. The dialog is set so Back does not dismiss it
            // while syncWithTimeout runs on IO.
            toolbar.getmImageButtonLeft().setOnClickListener {
                loadingDialog.setIsDimissOnBackPress(false).show(true)
                CoroutineScope(Dispatchers.IO).launch {
                    syncWithTimeout(this)
                }
            }
            btnAddNew.setOnClickListener {
                listTicketBottomSheet.clear()

                // Offer only the ticket types that are not added yet
                for (i in 0 until typeTicket.size) {
                    // A type stays offered only if no shown row has the same typeTicket; comparing
                    // every pair makes this quadratic, which is small with at most 50 types.
                    var notAdded = true
                    for (j in 0 until releaseModelV1s.size) {
                        if (typeTicket[i].releaseModelV1.typeTicket == releaseModelV1s[j].typeTicket){
                            notAdded = false
                        }
                    }
                    if (notAdded){
                        listTicketBottomSheet.add(typeTicket[i])
                    }
                }
                // If any candidate has a type 5 template, the sheet is titled
                // R.string.invoice_type, otherwise R.string.loai_ve; the list and the listener are
                // the same in both cases.
                var isInvoice = false
                for (i in 0 until typeTicket.size) {
                    if (typeTicket[i].releaseModelV1.billInfors.originalTemplateCode.let {code ->
                            code?.let { Utils.checkTypeTicket(it) } == 5 }){
                        isInvoice = true
                    }
                }
                // Choosing an entry posts its model to addItemLiveData, which observe turns into a
                // new row after the status call.
                val bottomSheet = if (isInvoice){
                    BottomSheetPickerUIFragment(
                        listTicketBottomSheet,resources.getString(R.string.invoice_type),
                        -1, { created, index ->
                            addItemLiveData.value = created.releaseModelV1
                        }
                    )
                }else{
                    BottomSheetPickerUIFragment(
                        listTicketBottomSheet,
                        resources.getString(R.string.loai_ve),
                        -1, { created, index ->
                            addItemLiveData.value = created.releaseModelV1
                        }
                    )
                }
                bottomSheetAddNew = bottomSheet
                bottomSheet.show(childFragmentManager, "3")
            }
        }
        mViewDataBinding.apply {
            rlChooseConnect.setOnClickListener {
                val listConnect = arrayListOf(
                    BottomSheetModel(getString(R.string.ket_noi_bluetooth)),
                    BottomSheetModel(getString(R.string.ket_noi_usb)),
                    BottomSheetModel(getString(R.string.khong_thuc_hien_ket_noi))
                )
            }
            // Both buttons go through onListenerClickBtn; the isPrint argument decides whether
            // issued tickets are also printed.
            btnPrint.setOnClickListener {
                print = true
                onListenerClickBtn(true)
            }
            btnRelease.setOnClickListener {
                print = false
                onListenerClickBtn(false)
            }
        }
    }

    /**
     * Returns the launched Job, so a caller can join it before reading allShowPrints or
     * listItemTypesLocal.
     */
    internal fun getDataShowPrintsFromLocal() =
        CoroutineScope(Dispatchers.IO).launch {
            // The async is awaited at once, so this behaves like a direct call on the IO
            // dispatcher.
            val showPrintDeferred = async { loadShowPrintDeferred() }
            val allShowPrintsFromDB = showPrintDeferred.await()
            allShowPrints.apply {
                clear()
                addAll(allShowPrintsFromDB)
            }
            // Assigned on an IO thread after the load; until then listItemTypesLocal is empty.
            listItemTypesLocal = allShowPrints.map { it.typeTicket }
        }

    // Clears the local tables in parallel, then reports the outcome on the main thread.
    fun reloadData(callBack: (Boolean) -> Unit) {
        // An exception from any delete task reaches the catch, which passes callBack to
        // ReloadFailureTask on Main instead.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val job1 = async { DeleteAddInfoTask(this@ReleaseFragment)() }
                val job2 = async { DeleteBillDetailTask(this@ReleaseFragment)() }
                val job3 = async { DeleteBillInfoTask(this@ReleaseFragment)() }
                val job4 = async { DeleteCustomerTask(this@ReleaseFragment)() }
                val job5 = async { ReloadDataDeleteQrCodeTask(this@ReleaseFragment)(this) }
                val job6 = async { ReloadDataDeleteShowPrintTask(this@ReleaseFragment)(this) }
                val job7 = async { ReloadDataDeleteSetupViewTask(this@ReleaseFragment)(this) }

                // joinAll waits for all seven jobs, so the order in which they are listed does not
                // affect when the next step starts.
                joinAll(
                    job1,
                    job2,
                    job3,
                    job4,
                    job5,
                    job7,
                    job6
                )

                // ReloadSaveLocalTask runs on Main only after every table has been cleared.
                withContext(Dispatchers.Main) {
                    ReloadSaveLocalTask(this@ReleaseFragment, callBack)()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ReloadFailureTask(this@ReleaseFragment, callBack)()
                }
            }
        }

    }

    /**
     * Fetches page 0 with size 50 in "desc" order, keeps only entries with status 1 and reverses
     * that order before saving. Codes 200 and 201 count as success; 400, 401, 403 and any other
     * code each show their own toast and report false.
     */
    fun saveDataLocal(callBack: (Boolean) -> Unit) {
        Log.d("getTicketPos","getTicketPos: 2")
        BaseApiHelper.getOnApiRequest(
            requireContext()
        )
            .getTicketPos(0, 50, "desc").enqueue(object :
                Callback<InvoiceTicketPos> {
                override fun onResponse(
                    call: Call<InvoiceTicketPos>,
                    response: Response<InvoiceTicketPos>,
                ) {
                    // The code checked is the one inside the response body, not the HTTP status. A
                    // null body or a null code reports false without a toast.
                    if (response.body() != null && response.body()!!.code != null) {
                        when (response.body()!!.code) {
                            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                                // An empty data list shows R.string.khong_tim_thay_du_lieu; a list
                                // with no status-1 entry reports false without a toast.
                                if (response.body()!!.data != null && response.body()!!.data!!.size >= 1) {

                                    response.body()?.data?.forEach {
                                        if (it.status == 1){
                                            listDataInvoiceTicketPos.add(it)
                                        }

                                    }
                                    // Reversing the "desc" page means the tickets are saved in the
                                    // opposite order to the one the server returned.
                                    listDataInvoiceTicketPos.reverse()
                                    if (listDataInvoiceTicketPos.size > 0) {
                                        collectDataToSaveDb(requireContext(), listDataInvoiceTicketPos, callBack)
                                    } else {
                                        callBack(false)
                                    }
                                } else {
                                    Toast.makeText(
                                        context,
                                        getString(R.string.khong_tim_thay_du_lieu),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    callBack(false)

                                }
                            }


                            HttpURLConnection.HTTP_BAD_REQUEST -> {
                                Toast.makeText(
                                    context,
                                    getString(R.string.du_lieu_khong_hop_le),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                callBack(false)
                            }

                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                Toast.makeText(context, getString(R.string.chua_xac_thuc), Toast.LENGTH_SHORT)
                                    .show()
                                callBack(false)
                            }

                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                Toast.makeText(context, getString(R.string.khong_co_quyen), Toast.LENGTH_SHORT).show()
                                callBack(false)
                            }

                            else -> {
                                Toast.makeText(context, getString(R.string.dong_bo_that_bai), Toast.LENGTH_SHORT)
                                    .show()
                                callBack(false)

                            }
                        }

                    } else {
                        callBack(false)
                    }
                }

                // Only a transport failure dismisses loadingDialog here; the other outcomes leave
                // that to the caller's callback.
                override fun onFailure(call: Call<InvoiceTicketPos>, t: Throwable) {
                    loadingDialog.dismiss()
                    Toast.makeText(requireContext(), resources.getString(R.string.dong_bo_that_bai), Toast.LENGTH_LONG).show()
                    callBack(false)
                }
            })
    }

    /**
     * Fetches the tenant branch info and the template list once, then saves each ticket through
     * SaveDbItem one after another. onCompletion hands the cause to SaveErrorHandler, which is
     * null when the flow finished normally, and SavedItemCounter collects each emitted value.
     */
    private fun collectDataToSaveDb(
        context: Context,
        data: List<DataInvoiceTicketPos>,
        callBack: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // execute() blocks, so the request runs on IO while the surrounding coroutine
                // stays on Default.
                val tenantResponse = withContext(Dispatchers.IO) {
                    TenantBranchInfoRequest(context, this@ReleaseFragment).execute()
                }

                // If the template fetch fails, the forwarder wrapping callBack receives false, but
                // the empty list it returns is still used for the saves below.
                val listTemplate = fetchInvoiceTemplates(context, ListResultForwarder(callBack))

                // Each ticket is processed in order before the next one starts.
                data.asFlow()
                    .flatMapConcat {
                        SaveDbItem(this@ReleaseFragment, tenantResponse, listTemplate, data)(it)
                    }
                    .onCompletion { cause ->
                        SaveErrorHandler(callBack, this@ReleaseFragment)(this, cause)
                    }
                    .collect(SavedItemCounter(this@ReleaseFragment))

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    SaveErrorReporter(this@ReleaseFragment, context, e, callBack).run()
                }
            }
        }
    }

    //------------------ hàm dưới là những phần dùng để lấy api-----------------------
    private suspend
            /**
             * On a non-success response or an exception, an empty list is returned and
             * callBack(false) runs on Main. On success the callback is never called. userName must
             * be non-null, and that check sits outside the try.
             */
            fun fetchInvoiceTemplates(context: Context,callBack: (Boolean) -> Unit): ArrayList<Template> {
        val listTemplate = arrayListOf<Template>()
        var isError=false
        val validateTaxCode = Utils.validateTaxCode(mViewModel.getUserName()!!)
        // Templates of every kind ("ALL") are requested for the user's validated tax code.
        val getInvoiceTemplatesRequest= GetInvoiceTemplatesRequest("ALL", validateTaxCode)
        val convertToJson= Gson().toJson(getInvoiceTemplatesRequest)
        val body = convertToJson.toRequestBody("application/json".toMediaTypeOrNull())
    try {
        val response = withContext(Dispatchers.IO) {
            InvoiceTemplatesRequest(context, body).execute()
        }
        if (response.isSuccessful) {
            // A successful response with a null body or template list gives an empty list without
            // marking an error, so the callback is not called.
            listTemplate.addAll(response.body()?.template ?: emptyList()) // Add all items from response
        } else {
            isError=true
        }
    } catch (e: Exception) {
        isError=true
        Log.e("fetchInvoiceTemplates", "Error: ${e.message}", e)
    }
        withContext(Dispatchers.Main) {
            if(isError) callBack(false)
        }
        return listTemplate

}

 /**
  * The errorMessage argument is not used; the toast always shows R.string.no_network after the
  * loading dialog is dismissed.
  */
 fun handleNetworkError(context: Context, errorMessage: String?) {
    loadingDialog.dismiss()
    Toast.makeText(
        context,
        resources.getString(R.string.no_network),
        Toast.LENGTH_LONG
    ).show()
}

 /**
  * A cold flow: saveData does not run until the flow is collected, and it runs again on every
  * collection.
  */
 fun saveDataToDb(data: DataInvoiceTicketPos, getTenantBranchInfo: Response<GetTenantBranchInfo>, listTemplate: ArrayList<Template>, isLastItem: Boolean): Flow<Boolean> = flow {
    saveData(isLastItem, data, this@ReleaseFragment, getTenantBranchInfo, listTemplate)
}

/**
 * Turns a timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ into epoch milliseconds as text. The
 * Z part needs a numeric offset such as +0700. Null, empty or unparsable input gives "".
 */
fun convertDate(date:String?):String{
    if(date.isNullOrEmpty()) return ""
    val calendar = Calendar.getInstance()
    // SimpleDateFormat is not thread-safe, so a new one is created on every call instead of being
    // shared.
    val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    return try {
        val date = simpleDateFormat.parse(date)
        calendar.time = date
        calendar.timeInMillis.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Returns the originalTemplateCode of the first template whose templateCode matches; no match or a
 * null list gives "".
 */
fun getOriginalTemplateCode(templateCode: String?, listTemplate: List<Template>?): String {
    listTemplate?.forEach {
        if (it.templateCode == templateCode) {
            return it.originalTemplateCode
        }
    }
    return ""
}

 /**
  * Treats money as a tax-inclusive price and splits it. With money "110000" and tax 10, net =
  * round(11000000/110) = 100000, so getUnit=true returns the net and getUnit=false returns the tax
  * part 10000, each with " VNĐ". With tax 0 or below, the unit is money unchanged and the tax part
  * is "0 VNĐ".
  */
 fun getPriceUnitOrTax(tax:Int,money:String,getUnit:Boolean):String{
    // money must parse as a Double; text with thousands dots would have to be cleared before this
    // call.
    val netUnitPrice=((money.toDouble()*100)/(100+tax)).roundToLong().toDouble()
    val netUnitPriceText=Utils.getAddDotMoney(netUnitPrice.toString())+" VNĐ"
    return if(getUnit){
        if(tax<=0) Utils.getAddDotMoney(money)+" VNĐ"
        else netUnitPriceText
    }else{
        if(tax>0){
            val totalTaxUnitPrice=money.toDouble()-netUnitPrice
            Utils.getAddDotMoney(totalTaxUnitPrice.toString())+" VNĐ"
        }else{
            "0 VNĐ"
        }
    }
}
    /**
     * Debounced through UtilWindow.isClickEvent(1000) and blocked without a network. A row counts
     * as selected when its status is true, and one selected row without a quantity cancels the
     * whole run with a toast before anything is sent.
     */
    private fun onListenerClickBtn(isPrint: Boolean) {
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
        // Indices are collected in list order, so the list is already ascending before the sort
        // below.
        for (i in releaseModelV1s.indices) {
            if (releaseModelV1s[i].status) {
                itemReleaseModelV1Selects.add(i)
            }
        }
        //Todo: nhập số lượng
        itemReleaseModelV1Selects.forEach {
            // Only null or empty is rejected here; configData later calls toInt(), which throws
            // for text that is not a number.
            if (releaseModelV1s[it].quantity.isNullOrEmpty()) {
                Toast.makeText(
                    activity,
                    getString(R.string.rq_input_quantity),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }
        // configData treats the last element as the final row of the run and gives it the longer
        // paper feed, so this list must stay ascending.
        itemReleaseModelV1Selects.sort()

        // The dialog cannot be closed with Back while the run is in progress.
        loadingDialog.setIsDimissOnBackPress(false).show()
        CoroutineScope(Dispatchers.IO).launch {
            // Each selected row is issued in turn (and printed when isPrint); the run stops once
            // the screen is gone. PrintFlowCollector reports each row and closes the dialog.
            itemReleaseModelV1Selects.asFlow()
                .takeWhile { isAdded }
                .flatMapConcat { configData(it, isPrint) }
                .collect(PrintFlowCollector(this@ReleaseFragment))
        }
    }

    /**
     * Maps a printer name to printType and the label. "Printer001" and "USB Printer Port" select
     * XPrinter, while "PT-210_D754", "BluetoothPrint" and "BluetoothPrinter" select their own
     * types. Null or empty resets printType to PrinterApplication.device and shows
     * R.string.khong_thuc_hien_ket_noi in grey.
     */
    private fun setTextConnect(printerName: String?) {
        if (printerName.isNullOrEmpty()) {
            printType = PrinterApplication.device
            mViewDataBinding.txtDeviceConnect.text = getString(R.string.khong_thuc_hien_ket_noi)
            mViewDataBinding.txtDeviceConnect.setColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_878585
                )
            )
        } else {
            // Names are compared exactly and case-sensitively; a name that differs in one
            // character falls through to the last branch.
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
                // Any other name is treated as BluetoothPrint when the saved connection type is
                // Bluetooth, and the label then shows "BluetoothPrint" rather than the name.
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
                    // Otherwise any other name, USB product names included, selects HPRTPrinter.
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

    /**
     * Asks permission for each attached device that has a printer-class interface; the answer
     * arrives later in mReceiver, which opens the port. With no printer found, the label is
     * cleared and a toast asks the user to connect one.
     */
    private fun connectUSB() {
        var isLinked = false
        // Needs an attached context: with none, the cast of null to UsbManager throws.
        mUsbManager = context?.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = mUsbManager!!.deviceList
        // this.device ends up as the last device in the map, printer or not; mReceiver replaces it
        // with the device named in the permission answer.
        for (device in deviceList.values) {
            this.device = device
            for (i in 0 until device.interfaceCount) {
                val usbInterface = device.getInterface(i)
                if (usbInterface.interfaceClass == UsbConstants.USB_CLASS_PRINTER) {
                    Log.d("PRINT_TAG", "vendorID--" + device.vendorId + "ProductId--" + device.productId)
                    // Called once per printer interface, so a device with two such interfaces gets
                    // two permission requests.
                    mUsbManager!!.requestPermission(this.device, mPermissionIntent)
                    isLinked = true
                }
            }
        }

        // isLinked only means permission was requested; whether the port opened is decided in
        // mReceiver.
        if (!isLinked) {
            setTextConnect("")
            Toast.makeText(
                context, getString(R.string.vui_long_ket_noi), Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * Releases the invoice of the item at [position] once per ticket of its quantity, fills the preview,
     * saves every ticket, prints it when [print] is set and emits the result as a [PrintFlow].
     */
     fun configData(position: Int, print : Boolean): Flow<PrintFlow> = flow {
         var calendar = Calendar.getInstance()
         // Fetched here so that printImin and initPrintSPI have an instance for this run.
         mIminPrintUtils = IminPrintUtils.getInstance(context)
         //1. payment
         val payments = arrayListOf(Payment(releaseModelV1s[position].billInfors.paymentType))

         // buyer
         var buyerInfo: BuyerInfor? = null

         // Everything up to the try below runs outside it, so an exception here ends the flow
         // without emitting a PrintFlow.
         val customerInfo = releaseModelV1s[position].customerInfos
         var buyNotReceiver = 0
         // buyNotReciver is sent as 1 or 0, and null counts as 0.
         if(customerInfo?.buyNotReciver == true){
             buyNotReceiver = 1
         }
         var buyerName = customerInfo?.name
         var legalName = customerInfo?.legalName
         var buyerAddress = customerInfo?.address
         var taxCode = customerInfo?.taxCode
         // The literal texts "isnull" and "null" stored in these fields are treated as empty
         // before the request is built.
         if(buyerName == "isnull" || buyerName == "null") buyerName = ""

         if(buyerAddress == "isnull" || buyerAddress == "null") buyerAddress = ""

         if(legalName == "isnull" || legalName == "null") legalName = ""

         if(taxCode == "isnull" || taxCode == "null") taxCode = ""
         releaseModelV1s[position].customerInfos?.let {
             // When name, legal name, tax code and address are all empty, the fixed placeholder
             // text is sent as the buyer name. typePaper "4" is sent as empty. A row without
             // customer info leaves buyerInfo null.
             buyerInfo = BuyerInfor(
                 if(buyerName.isNullOrEmpty() && legalName.isNullOrEmpty() && taxCode.isNullOrEmpty() && buyerAddress.isNullOrEmpty()) "Người mua không lấy hóa đơn" else buyerName,
                 it.buyerCode , it.buyerBirthDay  , buyerAddress, legalName, taxCode , it.postalCode,
                 it.phoneNumber, it.email, if (it.typePaper == "4") "" else it.typePaper, it.idNo, it.bankName, it.bankAccount, buyNotReceiver)
         }
         // danh sách sản phẩm , dv
         var taxRate: Int

         // The tax label of the bill detail decides the rate; the labels are compared with
         // localized strings, so they must match the current resources exactly.
         val tax = releaseModelV1s[position].billDetails?.tax

             // The two special labels map to -2 and -1, and the percent labels to their numbers.
             taxRate =  when {
                 tax == getString(R.string.khong_chiu_thue) -> -2
                 tax == getString(R.string.khong_ke_khai)   -> -1
                 tax == getString(R.string.percent_0)       -> 0
                 tax == getString(R.string.percent_5)       -> 5
                 tax == getString(R.string.percent_8)       -> 8
                 tax == getString(R.string.percent_10)      -> 10
                 // Any other label loses its % signs and is parsed, so "7%" gives 7, while text
                 // that is not an integer, such as "8.5%", gives 0.
                 tax != null -> {
                     val digitsTax = tax.replace("%","")
                     digitsTax.toIntOrNull() ?: 0
                 }
                 else -> 0
             }

         // Type 5 templates fall back to 2 decimal places, all others to 0, whenever decimalNumber
         // has no value for a field.
         val maxDecimalNumber = if (Utils.checkTypeTicket(releaseModelV1s[position].billInfors.originalTemplateCode.toString()) == 5) {
             2
         } else 0

         // Negative rates compute as 0% tax, but taxRateText still carries "-2" or "-1"; it is
         // null only when the label is null or empty.
         val calTax = if(taxRate < 0) 0  else  taxRate
         val taxRateText = if (tax.isNullOrEmpty()) null else taxRate.toString()
         // May still be null if getDecimalNumber has not answered; every use below then falls
         // back.
         val decimalNumber = releaseModelV1s[position].decimalNumber

         // petrol tickets take the ticket total price, the others the bill total after tax
         val listTaxBreakdown = if (Utils.checkTypeTicket(releaseModelV1s[position].billInfors.originalTemplateCode.toString()) == 5) {
             // For type 5 the entered total is split. With totalPrice 105000 and 5%, net = 105000
             // / 1.05 = 100000 and tax = 5000; at 0% the tax is "0".
             val totalPrice = Utils.getClearDotMoney(releaseModelV1s[position].totalPrice?.replace(" VNĐ", ""))
             val breakdownNoTax = Utils.formatNumber(totalPrice.toDouble() / (1+ (calTax.toDouble() / 100)), decimalNumber?.amountWithoutVat?.toInt() ?: maxDecimalNumber)
             val breakdownTax = if (calTax != 0) Utils.formatNumber(totalPrice.toDouble() - breakdownNoTax.toDouble(), decimalNumber?.taxAmount?.toInt() ?: maxDecimalNumber) else "0"
             arrayListOf(TaxBreakdown(breakdownTax, taxRateText, breakdownNoTax))
         } else {
             val totalPrice = Utils.getClearDotMoney(releaseModelV1s[position].billDetails?.totalMoneyAfterTax.toString()).replace(" VNĐ", "")
             val breakdownNoTax = Utils.formatNumber(totalPrice.toDouble() / (1+ (calTax.toDouble() / 100)), decimalNumber?.amountWithoutVat?.toInt() ?: maxDecimalNumber)
             val breakdownTax = if (calTax != 0) Utils.formatNumber(totalPrice.toDouble() - breakdownNoTax.toDouble(), decimalNumber?.taxAmount?.toInt() ?: maxDecimalNumber) else "0"
             arrayListOf(TaxBreakdown(breakdownTax, taxRateText, breakdownNoTax))
         }

         // amount starts as the bill's total after tax. Unit price and net total use the same
         // divisor, so at 10% an amount of 110000 gives 100000 for both when decimals are 0.
         var amount = Utils.getClearDotMoney(releaseModelV1s[position].billDetails?.totalMoneyAfterTax.toString()).replace(" VNĐ", "")
         val taxDivisor = 1+ (calTax.toDouble() / 100)
         val unitPrice = Utils.formatNumber(amount.toDouble() / taxDivisor, decimalNumber?.unitPrice?.toInt() ?: maxDecimalNumber)
         var totalMoneyNoTax =  Utils.formatNumber(amount.toDouble() / taxDivisor, decimalNumber?.amountWithoutVat?.toInt() ?: maxDecimalNumber)
         // The tax value falls back to 0 decimals rather than maxDecimalNumber; type 5 recomputes
         // it below when the rate is positive.
         var totalTaxValue =  if (calTax != 0) Utils.formatNumber(amount.toDouble() - totalMoneyNoTax.toDouble(), decimalNumber?.taxAmount?.toInt() ?: 0)  else "0"
         var quantityItem = 1.0
         // Type 5 sends the petrol quantity (0.0 when missing) and the entered total instead of
         // quantity 1 and the bill total.
         if (Utils.checkTypeTicket(releaseModelV1s[position].billInfors.originalTemplateCode.toString()) == 5) {
             quantityItem = releaseModelV1s[position].quantityPetro?.toDouble() ?: 0.0
             amount = Utils.getClearDotMoney(releaseModelV1s[position].totalPrice?.replace(" VNĐ", ""))
             if (taxRate > 0) {
                 totalMoneyNoTax = Utils.formatNumber(amount.toDouble() / taxDivisor, decimalNumber?.amountWithoutVat?.toInt() ?: maxDecimalNumber)
                 totalTaxValue = Utils.formatNumber(amount.toDouble() - totalMoneyNoTax.toDouble(), decimalNumber?.taxAmount?.toInt() ?: maxDecimalNumber)
             } else {
                 // At a rate of 0 or below, the net total is the full price, and totalTaxValue
                 // stays "0" because calTax is 0.
                 totalMoneyNoTax = Utils.getClearDotMoney(releaseModelV1s[position].totalPrice?.replace(" VNĐ", ""))
             }
         }
         // A single line item is sent per invoice, built from the figures above and the row's
         // merchandise code, name and unit.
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
                     // QR data is sent only for rows whose QR info is flagged isCreate; its dates
                     // go through UtilDate.convertEpoch, and the same object is used in the
                     // general info and in the request.
                     releaseModelV1s[position].qrCodeInfor!!.let {
                         QrcodeInfor(it.totalQrcode, it.totalQrcode, UtilDate.convertEpoch(it.startDateQrcode.toString()), UtilDate.convertEpoch(it.endDateQrcode.toString()), releaseModelV1s[position].billDetails?.typeTicket)
                     }
                 } else null

         // entry date / entry time fields get the current time
         releaseModelV1s[position].addInfors?.customFields?.forEach { item ->
             if(listOf("Ngày vào", "Giờ vào", "entry time", "entry date").firstOrNull {  key -> key.equals(item.keyLabel, ignoreCase = true) }?.isNotEmpty()== true){
                 // The label match ignores case. The stored custom field is overwritten with the
                 // current time, so the row keeps the time of its latest issue.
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

                     // Only the part of stringValue before the first '|' is sent; for example
                     // "51G12345|x" becomes "51G12345", and a null value becomes the text "null".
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


             // aiCSPInfor is null when the row has no addInfors.
             newCustomFields
         }

        // !! makes a row without an original template code throw here, before the try, ending the
        // flow without a result.
        val originalTemplateCode = releaseModelV1s[position].billInfors.originalTemplateCode!!

        // Type 5 previews the entered total, other types the bill total; both are cleared of
        // thousands dots.
        val amountPreview = if (Utils.checkTypeTicket(originalTemplateCode) == 5) Utils.getClearDotMoney(releaseModelV1s[position].totalPrice) else Utils.getClearDotMoney(releaseModelV1s[position].billDetails?.totalMoneyAfterTax)

        // The adjust ratio also decides, further down, whether the tax breakdown is sent and which
        // amount goes into the QR text.
        val adjustRatio = releaseModelV1s[position].billInfors.adjustRatio

         val totalMoney = Utils.getClearDotMoney(releaseModelV1s[position].billDetails?.totalMoneyAfterTax).toDoubleOrNull() ?: 0.0
         val discountRatio = adjustRatio?.toDoubleOrNull() ?: 0.0
         // total reduced by 20% of the adjust ratio
         val taxDiscounted = totalMoney - 0.2 * totalMoney * (discountRatio / 100)
         // Empty unless a ratio is set. With totalMoney 100000 and ratio 10, the result is 100000
         // - 0.2 * 100000 * 0.10 = 98000, formatted with 0 decimals.
         val taxDiscountedText = if (adjustRatio.isNullOrEmpty()) "" else Utils.formatNumber(taxDiscounted, 0)

         // The summary total is the previewed amount without " VNĐ", or the adjusted total when a
         // ratio is set.
         val finalTaxDiscountedText = if (adjustRatio.isNullOrEmpty()) {
             amountPreview.replace(" VNĐ", "")
         } else {
             taxDiscountedText
         }

        // The net total fills both of the first two summary fields, and the discount field is
        // always "0".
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
        // Each flag is set once when its config name appears, whatever the entry's value.
        var isHasQrCodebanthehien = 0 // qr code app bán thẻ hiện
        var isHasQrCodePay = 0 // qr code để thanh toán

         // For "QrCodeText", the text is taken from configValue.base64Logo; a null configValue
         // gives the text "null".
         if(invoiceTicketDynamic12?.isNotEmpty() == true){
             invoiceTicketDynamic12.forEach{item ->
                 when(item.configName){
                     "QrCodeText" ->{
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

         // Tracks whether the ticket in progress reached saveTicketPrinted, so the catch saves a
         // failed copy only when it did not. generalInvoiceInfo and codeOfTax live outside the
         // loop and keep the last ticket's values.
         var isSaved = false
         var generalInvoiceInfo: GeneralInvoiceInfo? = null
         var codeOfTax: SearchInvoiceByTransactionUuid? = null
         try {
             // Read once per run; every ticket's transaction uuid starts with it.
             val deviceId = UtilWindow.getDeviceId(requireContext(), true)

             // One invoice per unit of quantity. !! and toInt() require a numeric quantity, and 0
             // issues nothing and emits nothing.
             for(i in 1.. releaseModelV1s[position].quantity!!.toInt()){
                 isSaved = false
                 val templateCode = releaseModelV1s[position].billInfors.originalTemplateCode ?: ""
                 calendar = Calendar.getInstance()
                 // The uuid joins the device id, the bill symbol and the current milliseconds;
                 // getCodeOfTax later finds the invoice by it.
                 val transactionUuid = deviceId + releaseModelV1s[position].billInfors.billSymbol + calendar.timeInMillis
                 // invoice type from the template code
                 val invoiceType = when (templateCode) {
                     "02BLP/0002" -> "02BLP"
                     "01BLP/0010" -> "01BLP"
                     " 1/0074", " 1/0075", "1/0069", "1/0070" -> "1"
                     "  2/0031", " 2/0030", "2/0028", "2/0029" -> "2"
                     else -> "5"
                 }
                 // The show-QR flag is sent as false when a QrCodeThanhToan entry exists. The !!
                 // on indices throws for a row without dynamic config, and that exception goes to
                 // the catch.
                 var isShowQrCode = true
                 for (index in releaseModelV1s[position].setupViewTicket?.invoiceTicketDynamic?.indices!!) {
                     if (releaseModelV1s[position].setupViewTicket?.invoiceTicketDynamic?.get(index)?.configName == "QrCodeThanhToan") {
                         isShowQrCode = false
                     }
                 }
                 // The issue date is the same instant as the uuid. The adjustment flag is "1" only
                 // when a ratio is set, and the ratio itself is sent as well.
                 val invoiceInfo = GeneralInvoiceInfo("1", "VND", true, calendar.timeInMillis,
                     releaseModelV1s[position].billInfors.billSymbol, invoiceType, isShowQrCode,
                     releaseModelV1s[position].billInfors.billForm, transactionUuid, qrCodeInforParam, "1",
                     if (releaseModelV1s[position].billInfors.adjustRatio.isNullOrEmpty()) "0" else "1",
                     releaseModelV1s[position].billInfors.adjustRatio)
                 generalInvoiceInfo = invoiceInfo
                 // With an adjust ratio, the tax breakdown list is sent empty.
                 val request = ReleaseInvoiceRequest(buyerInfo, invoiceInfo, listItemInfor, payments, null,
                     if (releaseModelV1s[position].billInfors.adjustRatio.isNullOrEmpty()) listTaxBreakdown else ArrayList<TaxBreakdown>(),
                     aiCSPInfor, qrCodeInforParam, summarizeInfo)
                 // Nulls are serialized, but the adjustment field (adjustAmount20) is left out
                 // entirely when the ratio is empty, and the summary tax percentage when it is set.
                 val createInvoiceJson = GsonBuilder().serializeNulls()
                     .addSerializationExclusionStrategy(InvoiceJsonExclusionStrategy(this@ReleaseFragment, position))
                     .create().toJson(request)
                 Log.d("createInvoiceJson", createInvoiceJson)
                 val body = createInvoiceJson.toRequestBody("application/json".toMediaTypeOrNull())
                 // Checked before each request: on no network the run stops with a failure, which
                 // the collector reports on the main thread.
                 if (context != null && !UtilNetwork.isNetworkConnected(context)) {
                     errorMessage = resources.getString(R.string.no_network)
                     emit(PrintFlow(position, false, releaseModelV1s[position].billDetails?.typeTicket))
                     return@flow
                 }
                 // A QrCodeThanhToan config switches to the createInvoiceQrCode endpoint. Both
                 // calls block this IO thread until the answer arrives.
                 val response = if (isHasQrCodePay == 0) {
                     BaseApiHelper.getOnApiRequest(requireContext()).createInvoice(Utils.validateTaxCode(mViewModel.getUserName()!!), body).execute()
                 } else {
                     BaseApiHelper.getOnApiRequest(requireContext()).createInvoiceQrCode(Utils.validateTaxCode(mViewModel.getUserName()!!), body).execute()
                 }

                 // The preview model is built before the response is checked, so success and
                 // failure save the same base preview.
                 val ticketPreviewData = BillModel(
                 customerInfos = releaseModelV1s[position].customerInfos,
                 billInfors = releaseModelV1s[position].billInfors,
                 addInfors = releaseModelV1s[position].addInfors,
                 qrCodeInfor = releaseModelV1s[position].qrCodeInfor,
                 billDetails = releaseModelV1s[position].billDetails,
                 listSetupView = releaseModelV1s[position].setupViewTicket?.invoiceTicketDynamic,
                 quantityPetro = releaseModelV1s[position].quantityPetro,
                 totalPrice = releaseModelV1s[position].totalPrice,
                 valueQrInputText = qrCodeText,
                 createQrCodePayment = isHasQrCodePay != 0,
                 createQrShown = isHasQrCodebanthehien != 0,
                 valueAfterAdjustAmount20 = taxDiscountedText,
                 )
                 // adapterPrint is refilled for every ticket; the previewData.size passed to
                 // notifyItemChanged acts as its payload argument.
                 val previewData: LinkedHashMap<String, ItemPreviewModel> = SetupViewPrintPage.setupDataPreview(requireContext(), ticketPreviewData)
                 adapterPrint.setData(previewData, mode, releaseModelV1s[position].billInfors.originalTemplateCode)
                 adapterPrint.notifyItemChanged(position, previewData.size)
                 // Recorded before the body is checked, so the catch can still see a 401 if
                 // anything after this line throws.
                 codeResponse = response.code()

                 val successData = response.body()
                 val result = successData?.result
                 // Success needs both a 2xx status and a non-null result; a 2xx response with no
                 // result takes the failure branch.
                 if (response.isSuccessful && result != null) {
                     // The tax-authority code is looked up only for templates of type 2 or 3, or
                     // checkTypeTicket3 type 9, with hasCode 1. A failed lookup leaves codeOfTax
                     // null, and the ticket still counts as issued.
                     if (Utils.checkTypeTicket(templateCode) == 2 || Utils.checkTypeTicket(templateCode) == 3 || Utils.checkTypeTicket3(templateCode) == 9) {
                         if (releaseModelV1s[position].billDetails?.hasCode == 1) {
                             codeOfTax = try {
                                 getCodeOfTax(transactionUuid)
                             } catch (e: Exception) {
                                 e.printStackTrace()
                                 null
                             }
                         }
                     }
                     // Only the trailing digits are kept; for example "AB/24E0000123" gives
                     // "0000123", while invoiceNo below keeps the full text.
                     val invoiceNumber = try {
                         stripNonDigits(result.invoiceNo)
                     } catch (e: Exception) {
                         e.printStackTrace()
                         result.invoiceNo
                     }
                     val invoiceNo = result.invoiceNo
                     // qrType becomes 7 only when the response carries a payment QR and the
                     // preview has a QrCodeThanhToan slot to hold it; saveTicketPrinted then marks
                     // the ticket with R.string.chua_thanh_toan.
                     var qrType = 0
                     if (result.qrCode?.isNotEmpty() == true) {
                         previewData["QrCodeThanhToan"]?.valueText = result.qrCode
                         ticketPreviewData.valueQrPayment = result.qrCode
                         if (!previewData["QrCodeThanhToan"]?.valueText.isNullOrEmpty()) {
                             qrType = 7
                         }
                     }
                     // The issued values are appended to the labels already in the preview, and a
                     // key that is absent from previewData is skipped.
                     previewData["ComboTypeBill"]?.let {
                         it.valueText = (previewData["ComboTypeBill"]?.valueText as String) + invoiceNumber
                     }
                     // result[0] relies on the lookup returning at least one entry, which
                     // getCodeOfTax already required before returning a body.
                     codeOfTax?.let { taxCodeInfo ->
                         if (taxCodeInfo.result[0].codeOfTax != null && releaseModelV1s[position].billDetails?.hasCode == 1) {
                             previewData["CodeCQT"]?.let {
                                 it.valueText = "${previewData["CodeCQT"]?.valueText as String} ${taxCodeInfo.result[0].codeOfTax}"
                             }
                         }
                     }
                     // The reservation code from the response follows the SecretNumber label after
                     // a space.
                     previewData["SecretNumber"]?.let {
                         it.valueText = "${previewData["SecretNumber"]?.valueText as String} ${successData.result?.reservationCode}"
                     }
                     // QrCodebanthehien receives a lookup link built from the validated tax code
                     // and the reservation code.
                     previewData["QrCodebanthehien"]?.let {
                         it.valueText = "https://vinvoice.viettel.vn/tracuu?masothue=${Utils.validateTaxCode(mViewModel.getUserName() ?: "")}&mabimat=${successData.result?.reservationCode}"
                     }
                     // The QR amount is the entered total for type 5, the ticket price when no
                     // ratio is set, and otherwise the adjusted total.
                     val amountQrCode = if (Utils.checkTypeTicket(templateCode) == 5) {
                         Utils.getClearDotMoney(releaseModelV1s[position].totalPrice)
                     } else if (releaseModelV1s[position].billInfors.adjustRatio.isNullOrEmpty()) {
                         Utils.getClearDotMoney(releaseModelV1s[position].priceTicket)
                     } else {
                         taxDiscountedText
                     }
                     // Fields are joined with '~' in a fixed order and end with the amount's
                     // length, so an amount of "98000" ends the text with "~98000~5".
                     val qrCodeContent = "${releaseModelV1s[position].billDetails?.typeTicket}~${mViewModel.getUserName()}~${releaseModelV1s[position].billInfors.billForm}~${result.invoiceNo}~$amountQrCode~${amountQrCode.length}"
                     previewData["QrCode"]?.let {
                         // A QrCode value already present in the preview is kept; only an empty
                         // one takes qrCodeContent.
                         it.valueText = previewData["QrCode"]?.valueText?.takeIf { value -> value.isNotEmpty() } ?: qrCodeContent
                     }

                     // Rendered only after every preview field above is filled, so the printout
                     // shows the issued numbers.
                     val bitmap1 = getTicketPrint(adapterPrint)

                     // The ticket is saved before printing, so a printer error after this point
                     // still leaves a success record, and the catch does not save it a second
                     // time.
                     saveTicketPrinted(position, invoiceNumber, invoiceNo, calendar.timeInMillis.toString(),
                         invoiceInfo.invoiceIssuedDate!!, qrType, releaseModelV1s[position].quantityPetro,
                         releaseModelV1s[position].totalPrice, ticketPreviewData, taxDiscountedText)
                     isSaved = true

                     // The isPrint argument decides. isLastItem is true only for the last ticket
                     // of the last selected row, which gets the longer feed.
                     if (print)
                         when (printType) {
                             DevicePrinter.HPRTPrinter -> {
                                 printHPRT(bitmap1, position == itemReleaseModelV1Selects[itemReleaseModelV1Selects.size - 1] && i == releaseModelV1s[position].quantity!!.toInt()) // false : để không ngắt giấy kéo qua bên tờ kế
                             }
                             DevicePrinter.PT210_D754,
                             DevicePrinter.BluetoothPrint,
                             DevicePrinter.BluetoothPrinter -> {
                                 printPt210D754OrBluetoothPrintOrBluetoothPrinter(bitmap1, position == itemReleaseModelV1Selects[itemReleaseModelV1Selects.size - 1] && i == releaseModelV1s[position].quantity!!.toInt())
                             }

                             // IMinSwift2, SunMi and the default routine take no last-item flag
                             // and feed the same after every ticket.
                             DevicePrinter.IMinSwift2 -> printIminSwift2(bitmap1)

                             DevicePrinter.XPrinter -> {
                                 printXPrinter(bitmap1, position == itemReleaseModelV1Selects[itemReleaseModelV1Selects.size - 1] && i == releaseModelV1s[position].quantity!!.toInt()) // false : để không ngắt giấy kéo qua bên tờ kế
                             }

                             DevicePrinter.SunMi -> printSunmi(bitmap1)

                             else -> printImin(bitmap1)
                         }

                     // The flow runs on IO, so the toast is posted to the UI thread.
                     requireActivity().runOnUiThread {
                         Toast.makeText(activity, "Phát hành thành công", Toast.LENGTH_LONG).show()
                     }
                     // Rows with a quantity above 1 wait 1.5 s after each ticket, including the
                     // last.
                     if (releaseModelV1s[position].quantity!!.toInt() > 1) {
                         delay(1500)
                     }
                     // Only the last ticket's outcome is emitted; an earlier ticket that failed is
                     // saved as failed but not reported on its own.
                     if (i == releaseModelV1s[position].quantity!!.toInt()) {
                         emit(PrintFlow(position, true, response.body()))
                     }
                 } else {
                     // the release failed: keep the error and save the ticket as failed
                     errorMessage = if (codeResponse == HttpURLConnection.HTTP_UNAUTHORIZED) {
                         // A 401 gets the account message. Otherwise the "data" field of the error
                         // JSON is used, and R.string.time_out when that cannot be read.
                         getString(R.string.check_account_again)
                     } else {
                         try {
                             JSONObject(response.errorBody()!!.string()).getString("data")
                         } catch (e: Exception) {
                             getString(R.string.time_out)
                         }
                     }
                     // A series of the form C, two characters, M and more has characters 1 and 2
                     // replaced by the last two digits of the year, so "C24MAB" becomes "C25MAB"
                     // in a year ending in 25.
                     val year = calendar.get(Calendar.YEAR).toString()
                     val invoiceSeries = invoiceInfo.invoiceSeries?.let {
                         if (UtilRegex.containsSymbol("[cC]{1}[a-zA-Z0-9]{2}M[a-zA-Z0-9]+", it)) it.replaceRange(1, 3, year.takeLast(2)) else it
                     } ?: ""
                     // Failed tickets are stored with status 3, an empty number and the adjusted
                     // series in place of the invoice number.
                     saveTicketPrinted(position, "", invoiceSeries, calendar.timeInMillis.toString(),
                         calendar.timeInMillis, 3, releaseModelV1s[position].quantityPetro,
                         releaseModelV1s[position].totalPrice, ticketPreviewData, taxDiscountedText)
                     if (i == releaseModelV1s[position].quantity!!.toInt()) {
                         emit(PrintFlow(position, false, releaseModelV1s[position].billDetails?.typeTicket))
                     }
                 }
             }
         } catch (e: Exception) {
             // Reached on any exception inside the loop, including a network error thrown by
             // execute(). A failure is always emitted for the row, even when earlier tickets of it
             // succeeded.
             e.printStackTrace()
             errorMessage = if (codeResponse == HttpURLConnection.HTTP_UNAUTHORIZED) {
                 resources.getString(R.string.check_account_again)
             } else {
                 resources.getString(R.string.time_out)
             }
             // The ticket in progress is saved as failed only if its success save had not run yet.
             if (!isSaved) {
                 // The preview model from inside the loop is out of scope here, so it is rebuilt
                 // from the same row data.
                 val ticketPreviewData = BillModel(
                     customerInfos = releaseModelV1s[position].customerInfos,
                     billInfors = releaseModelV1s[position].billInfors,
                     addInfors = releaseModelV1s[position].addInfors,
                     qrCodeInfor = releaseModelV1s[position].qrCodeInfor,
                     billDetails = releaseModelV1s[position].billDetails,
                     listSetupView = releaseModelV1s[position].setupViewTicket?.invoiceTicketDynamic,
                     quantityPetro = releaseModelV1s[position].quantityPetro,
                     totalPrice = releaseModelV1s[position].totalPrice,
                     valueQrInputText = qrCodeText,
                     createQrCodePayment = isHasQrCodePay != 0,
                     createQrShown = isHasQrCodebanthehien != 0,
                     valueAfterAdjustAmount20 = taxDiscountedText,
                 )
                 val previewData: LinkedHashMap<String, ItemPreviewModel> = SetupViewPrintPage.setupDataPreview(requireContext(), ticketPreviewData)
                 adapterPrint.setData(previewData, mode, releaseModelV1s[position].billInfors.originalTemplateCode)
                 // Same series rewrite as the failure branch, applied to the last general info
                 // built, or "" when none was built.
                 val year = calendar.get(Calendar.YEAR).toString()
                 val invoiceSeries = generalInvoiceInfo?.invoiceSeries?.let {
                     if (UtilRegex.containsSymbol("[cC]{1}[a-zA-Z0-9]{2}M[a-zA-Z0-9]+", it)) it.replaceRange(1, 3, year.takeLast(2)) else it
                 } ?: ""
                 saveTicketPrinted(position, "", invoiceSeries, calendar.timeInMillis.toString(),
                     calendar.timeInMillis, 3, releaseModelV1s[position].quantityPetro,
                     releaseModelV1s[position].totalPrice, ticketPreviewData, taxDiscountedText)
             }
             // Emitted after the catch has finished, so errorMessage is already set.
             emit(PrintFlow(position, false, releaseModelV1s[position].billDetails?.typeTicket))
         }
     }

    /**
     * Blocking call. Success returns the payment text with an empty error; failure returns "" with
     * the "data" field of the error body, and an error body that is not JSON throws.
     */
    private fun createQrCode(taxCode: String, uuid: String): Pair<String, String> {
        val response = BaseApiHelper.getOnApiRequest(requireActivity()).getTextQRCodePayment(taxCode, uuid).execute()
        if (response.isSuccessful) {
            val data = response.body()?.data ?: ""
            return Pair(data, "")
        } else {
            // When the error body is null, the error text is "".
            val errorData = response.errorBody()?.string()?.let { JSONObject(it).getString("data") } ?: ""
            return Pair("", errorData)
        }

    }

    /**
     * View work runs on Main, and IO callers suspend until the bitmap is ready.
     */
    private suspend fun getTicketPrint(previewAdapter: PreviewAdapter): Bitmap {
        return withContext(Dispatchers.Main) {
            // Renders the preview layout off-screen and converts it to a bitmap
            UtilBitmap.getBitmapFromView(
                UtilBitmap.viewFromLayout(
                    requireContext(), false, previewAdapter
                )
            )
        }
    }

    /**
     * Scales to 575 px wide and keeps the aspect ratio with integer math, so 400x800 becomes
     * 575x1150. It then prints a dashed line followed by five line feeds after the last ticket and
     * two otherwise.
     */
    private fun printHPRT(bitmap: Bitmap, isLastItem: Boolean) {
        val bitmapResize = Bitmap.createScaledBitmap(bitmap, 575, 575 * bitmap.height / bitmap.width, true)
        Print.PrintBitmap(bitmapResize, 0, 0)
        Print.PrintText(if (isLastItem) "----------------------------\n\n\n\n\n" else "----------------------------\n\n", 1, 0, 0)
    }

    /**
     * Same as printHPRT at 380 px wide; the last ticket gets three line feeds instead of two.
     */
    private fun printPt210D754OrBluetoothPrintOrBluetoothPrinter(bitmap: Bitmap, isLastItem: Boolean) {
        val bitmapResize = Bitmap.createScaledBitmap(bitmap, 380, 380 * bitmap.height / bitmap.width, true)
        Print.PrintBitmap(bitmapResize, 0, 0)
        Print.PrintText(if (isLastItem) "----------------------------\n\n\n" else "----------------------------\n\n", 1, 0, 0)
    }

    /**
     * 380 px wide like the Bluetooth models, but with the HPRT feed of five lines after the last
     * ticket.
     */
    private fun printXPrinter(bitmap: Bitmap, isLastItem: Boolean) {
        val bitmapResize = Bitmap.createScaledBitmap(bitmap, 380, 380 * bitmap.height / bitmap.width, true)
        Print.PrintBitmap(bitmapResize, 0, 0)
        Print.PrintText(if (isLastItem) "----------------------------\n\n\n\n\n" else "----------------------------\n\n", 1, 0, 0)
    }

    /*IMIN SWIFT 2*/
    private fun printIminSwift2(bitmap: Bitmap) {
        // Prints the bitmap, then a dashed line between blank lines through PrinterHelper, with no
        // cut.
        PrinterHelper.getInstance().printBitmap(bitmap, null)
        PrinterHelper.getInstance().printTextWithAli("                            \n", 1, null)
        PrinterHelper.getInstance().printTextWithAli("------------------------------\n", 1, null)
        PrinterHelper.getInstance().printTextWithAli("                            \n", 1, null)
        PrinterHelper.getInstance().printTextWithAli("                            \n", 1, null)
    }

    /*SUNMI*/
    private fun printSunmi(bitmap: Bitmap) {
        // Prints a blank line, the bitmap, a 1x1 bitmap, then a centered dashed line in Times New
        // Roman, and finally feeds paper.
        SunmiPrintHelper.getInstance().printText(" ", 10f, false, false, "")
        SunmiPrintHelper.getInstance().printBitmap(bitmap)
        SunmiPrintHelper.getInstance().printBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        SunmiPrintHelper.getInstance().setAlign(1)
        SunmiPrintHelper.getInstance().printText("----------------------------\n", sizeTextPrint, false, false, "timesnewroman.ttf")
        SunmiPrintHelper.getInstance().feedPaper()
    }

    /*IMIN*/
    private fun printImin(bitmap: Bitmap) {
        // initPrintSPI runs before each ticket, so the printer is set up again every time.
        initPrintSPI()
        mIminPrintUtils.printSingleBitmap(bitmap)
        mIminPrintUtils.setAlignment(1)
        mIminPrintUtils.setTextTypeface(Typeface.DEFAULT_BOLD)
        mIminPrintUtils.printText("---------------------------\n")
        mIminPrintUtils.printText("")
        // Feeds by 80 and cuts partially after each ticket.
        mIminPrintUtils.printAndFeedPaper(80)
        mIminPrintUtils.partialCut()
    }


    /**
     * Reads adapterPrint.listItem now and renders it on IO into a separate adapter in PREVIEW
     * mode, so the stored image is independent of the live adapter. With no list, nothing is
     * saved.
     */
    private fun saveTicketPrinted(position: Int, numberTicker: String, invoiceNo: String, date: String, invoiceIssuedDate: Long, statusTicket: Int, quantityPetro: String?, totalPricePetro: String?, billModel: BillModel, valueAfterAdjustAmount20DecimalPointConfig: String) {
        // The return skips the save entirely, without storing even a failed record.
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

            // The row is read on IO after the caller has moved on; a removal from releaseModelV1s
            // in the meantime would shift this index.
            val releaseModel = releaseModelV1s[position]

            // Type 5 stores the petrol quantity with decimalNumber.quantity places, 3 by default;
            // other types store "1".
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
            // Type 5 stores the petrol total, other types priceTicket. Dots are then removed and
            // commas become decimal points, so "1.234,5" becomes "1234.5".
            val handlePriceTicket =
                if (Utils.checkTypeTicket(releaseModel.billInfors.originalTemplateCode.toString()) == 5) totalPricePetro ?: "" else releaseModel.priceTicket.toString()

            // Status 7, the payment-QR case from configData, stores R.string.chua_thanh_toan as
            // the error text; every other status stores "".
            val errorTicket = if (statusTicket == 7) {
                this@ReleaseFragment.resources.getString(R.string.chua_thanh_toan)
            } else {
                ""
            }
            // The user name, customer id, symbol, form and type must be present, since each is
            // read with !!. The full preview model is stored as JSON.
            val ticketPrinted = TicketPrinted(
                mViewModel.getUserName()!!,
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

            // Any id other than -1 is written to the record and posted on EventBus with
            // ACTION_INSERTED.
            val ticketPrintedId = mViewModel.saveSTicketPrinted(ticketPrinted)

            if (ticketPrintedId != -1L) {
                ticketPrinted.id = ticketPrintedId
                EventBus.getDefault().post(InsertTicketPrintedEvent(ticketPrinted, InsertTicketPrintedEvent.ACTION_INSERTED))
            }
        }
    }

    /**
     * Blocking lookup of an issued invoice by its transaction uuid. It returns the body only when
     * the first result has a codeOfTax; otherwise it sets errorMessage and returns null.
     */
    private fun getCodeOfTax(transactionUuid: String): SearchInvoiceByTransactionUuid? {
        val response = BaseApiHelper.getOnApiRequest(requireContext())
            .searchInvoiceByTransactionUuid(
                Utils.validateTaxCode(mViewModel.getUserName()!!),
                transactionUuid
            )
            .execute()
        if (response.isSuccessful) {
            val body = response.body()
            // result[0] on an empty list throws; configData catches this and continues without the
            // code.
            if (body!=null && body.result[0]!!.codeOfTax!=null) {
                return body
            }
        }
        // Reached for a failed response as well as for a missing code, so both leave the same
        // message.
        errorMessage = getString(R.string.not_code_of_tax)
        return null
    }

    /**
     * PosTable devices are reset and use USB. Every other device uses SPI and marks printing as
     * supported in the view model.
     */
    private fun initPrintSPI() {
        if (PrinterApplication.device == DevicePrinter.PosTable) {
            mIminPrintUtils.resetDevice()
            mIminPrintUtils.initPrinter(IminPrintUtils.PrintConnectType.USB)
        } else {
            mIminPrintUtils.initPrinter(IminPrintUtils.PrintConnectType.SPI)
            mViewModel.setSupportPrint(true)
        }
    }

    /**
     * Starts all seven loads in parallel on IO, then refills each list in turn as its load
     * completes.
     */
    fun getDataFromLocal(reload: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val custommerDef = async { loadCustomerInfor() }
            val billInforDef = async { loadBillInfor() }
            val addInforDef = async { loadAddInfor() }
            val qrCodeDef = async { loadQrCodeInfor() }
            val billDetailDef = async { loadBillDetail() }
            val showPrintDef = async { loadShowPrint() }
            val setupViewDef = async { loadSetupView() }
            // Each list is cleared only once its own result is ready.
            allCustomerInfo.clear()
            allCustomerInfo.addAll(custommerDef.await())

            allBillInfo.clear()
            allBillInfo.addAll(billInforDef.await())

            allAddInfo.clear()
            allAddInfo.addAll(addInforDef.await())

            allQrCodeInfo.clear()
            allQrCodeInfo.addAll(qrCodeDef.await())

            allBillDetails.clear()
            allBillDetails.addAll(billDetailDef.await())

            allShowPrints.clear()
            allShowPrints.addAll(showPrintDef.await())

            allSetupView.clear()
            allSetupView.addAll(setupViewDef.await())
            // refreshLocalData runs only after every list has been refilled, and on the main thread.
            withContext(Dispatchers.Main) {
                refreshLocalData(reload)
            }
        }
    }

    // Returns the last add-on entry of the bill's group
    private fun getAddInfors(bill: BillDetail): AddInfor? {
        // Returns the last add-on entry whose group matches, or null when none does.
        var addInfor: AddInfor? = null
        for (add in allAddInfo) {
            if (add.group == bill.group) {
                addInfor = add
            }
        }
        return addInfor
    }

    // Rebuilds the release lists from the loaded records and refreshes the screen state.
    internal fun setDataReleaseMode(reload: Boolean) {
        // Today's date, formatted by UtilDate.setupStyleDate, becomes each candidate's time.
        val calendar = Calendar.getInstance()
        val yearNow = calendar.get(Calendar.YEAR)
        val monthNow = calendar.get(Calendar.MONTH)
        val dayNow = calendar.get(Calendar.DAY_OF_MONTH)
        val listAdd = arrayListOf<AddInfor>()
        listAdd.addAll(allAddInfo)
        releaseAllModelV1s.clear()
        typeTicket.clear()
        // All six tables are read by the same index i, so they must have the same length and
        // order, with row i of each belonging to one ticket. Only rows whose bill detail groupUser
        // equals the user name become candidates.
        for (i in 0 until allCustomerInfo.size) {
            // The loop bound is allCustomerInfo.size, so any table shorter than it throws at that
            // index.
            if (allBillDetails[i].groupUser == mViewModel.getUserName()) {
                val customerInfor = allCustomerInfo[i]
                val billInfor = allBillInfo[i]
                val addInfor = allAddInfo[i]
                val qrCodeInfor = allQrCodeInfo[i]
                val billDetail = allBillDetails[i]
                val setupViewTicket = allSetupView[i]
                val strTime = UtilDate.setupStyleDate(dayNow, monthNow, yearNow)
                val typeTicket2 = allBillDetails[i].typeTicket.toString()
                val releaseModelV1Item = ReleaseModelV1(
                    customerInfor,
                    billInfor,
                    addInfor,
                    qrCodeInfor,
                    billDetail,
                    setupViewTicket,
                    strTime,
                    0,
                    0,
                    typeTicket2,
                    allBillDetails[i].amount
                )
                // Removes the " VNĐ" suffix, written as a Unicode escape, leaving the bare price
                // text.
                releaseModelV1Item.priceTicket = allBillDetails[i].totalMoneyAfterTax?.replace(" VN\u0110", "")
                releaseAllModelV1s.add(releaseModelV1Item)
                typeTicket.add(BottomSheetModel(name = allBillDetails[i].typeTicket.toString(), releaseModelV1Item))


            }
        }
        adapterRelease?.notifyDataSetChanged()
        if (releaseAllModelV1s.isEmpty()) {
            getViewDataBinding().llNoData.visibility = View.VISIBLE
            getViewDataBinding().llBtn.visibility = View.GONE
            getViewDataBinding().toolbar.getmImageButtonRight()?.visibility = View.GONE
            loadingDialog.dismiss()
            return
        }

        // Only the 50 newest candidates are kept: the oldest are removed from the front of both
        // lists, so 53 candidates lose their first 3.
        if (typeTicket.size > 50) {
            val lengthRemove = typeTicket.size - 50
            for (i in 0 until lengthRemove) {
                if (i < typeTicket.size) {
                    typeTicket.removeAt(0)
                    releaseAllModelV1s.removeAt(0)
                }
            }
        }
        // Both lists are reversed together, putting the newest first while keeping their indices
        // aligned.
        releaseAllModelV1s.reverse()
        typeTicket.reverse()
        // Show prints are handled in ascending position, which is the order their rows are added.
        allShowPrints.sortWith { first, second ->
            first.position - second.position
        }

        for (showPrint in allShowPrints) {
            if (showPrint.userName.equals(mViewModel.getUserName())) {
                // For a buyer flagged buyNotReciver, the shared customer record's name, legal
                // name, address and tax code are blanked in memory before the row is built.
                val checkBuy = showPrint.group?.let { customerInforByGroup(it, allCustomerInfo) }?.buyNotReciver
                if (checkBuy == true) {
                    showPrint.group?.let { customerInforByGroup(it, allCustomerInfo) }?.let { customer ->
                        customer.name = ""
                        customer.legalName = ""
                        customer.address = ""
                        customer.taxCode = ""
                    }
                }
                Log.e("devtag", "group == ${showPrint.group}")
                // The customer is found by id and the other records by group, with the show
                // print's group as the key for each.
                val customerInforY = showPrint.group?.let { customerInforByGroup(it, allCustomerInfo) }
                val addInforY = showPrint.group?.let { addInforByGroup(it, allAddInfo) }
                val billInforY = showPrint.group?.let { billInforByGroup(it, allBillInfo) }
                val billDetailY = showPrint.group?.let { billDetailByGroup(it, allBillDetails) }
                val qrCodeInforY = showPrint.group?.let { qrCodeInforByGroup(it, allQrCodeInfo) }
                val setupViewTicketY = showPrint.group?.let { setupViewByGroup(it, allSetupView) }
                // A show print whose group has no bill info or no bill detail is dropped.
                if (billInforY != null && billDetailY != null) {
                    val releaseModelV1 = ReleaseModelV1(
                        customerInforY,
                        billInforY,
                        addInforY,
                        qrCodeInforY,
                        billDetailY,
                        setupViewTicketY,
                        showPrint.time,
                        showPrint.existTicket,
                        showPrint.buyedTicket,
                        showPrint.typeTicket,
                        showPrint.quantity
                    )
                    // The row keeps the show print's id and price, so later type changes and
                    // quantity edits can find their candidate.
                    releaseModelV1.idShowPrint = showPrint.id
                    releaseModelV1.priceTicket = showPrint.priceTicket
                    // In reload mode, any row with the same type is replaced and timeUpdate is set
                    // to the current time. Otherwise, a row is added only if its type is not shown
                    // yet.
                    if (reload) {
                        // Trường hợp trong list đã có type này rồi thì xóa đi thêm lại
                        val removeModel = arrayListOf<ReleaseModelV1>()
                        for (model in releaseModelV1s) {
                            if (releaseModelV1.typeTicket == model.billDetails?.typeTicket) {
                                removeModel.add(model)
                            }
                        }
                        releaseModelV1s.removeAll(removeModel)

                        getDecimalNumber(releaseModelV1) {
                            releaseModelV1.decimalNumber = it
                        }
                        Log.d("decimalNumber3", releaseModelV1.decimalNumber.toString())
                        releaseModelV1s.add(releaseModelV1)

                        timeUpdate =
                            UtilDate.convertLongTimeToString(
                                Calendar.getInstance().timeInMillis,
                                "HH:mm - dd/MM/yyyy"
                            )
                    } else {
                        // Outside reload mode the first row loaded for a type wins, and later show
                        // prints of the same type are skipped.
                        val hasTypeTicket =
                            releaseModelV1s.firstOrNull { it.typeTicket == releaseModelV1.typeTicket }
                        if (hasTypeTicket == null) {
                            getDecimalNumber(releaseModelV1) {
                                releaseModelV1.decimalNumber = it
                            }
                            releaseModelV1s.add(releaseModelV1)
                            Log.d("decimalNumber4", releaseModelV1.decimalNumber.toString())
                        }
                    }
                }
            }
        }
        if (reload) {
            // Remove cac type khong ton tai
            val typeTickets = allBillDetails.mapNotNull { it.typeTicket }.toSet()
            val iterator = releaseModelV1s.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!typeTickets.contains(item.billDetails?.typeTicket)) {
                    iterator.remove()
                }
            }
        }

        // With no rows left but candidates available, one row is seeded through addItemLiveData:
        // in reload mode one built from the last record of each table, otherwise the first
        // candidate. observe() then adds it once its status is known.
        if (releaseModelV1s.size <= 0) {
            if (releaseAllModelV1s.size > 0) {
                if (reload) {
                    // last() throws on an empty list; candidates existing implies the tables are
                    // not empty.
                    addItemLiveData.value = ReleaseModelV1(
                        allCustomerInfo.lastOrNull(),
                        allBillInfo.last(),
                        getAddInfors(allBillDetails.last()),
                        allQrCodeInfo.lastOrNull(),
                        allBillDetails.lastOrNull(),
                        allSetupView.lastOrNull(),
                        UtilDate.setupStyleDate(dayNow, monthNow, yearNow),
                        0,
                        0,
                        allBillDetails.last().typeTicket.toString(),
                        allBillDetails.last().amount
                    ).apply {
                        priceTicket = allBillDetails.lastOrNull()?.totalMoneyAfterTax
                    }

                } else {
                    // The first candidate is the newest after the reverse above.
                    addItemLiveData.value = releaseAllModelV1s[0]
                }

                timeUpdate =
                    UtilDate.convertLongTimeToString(Calendar.getInstance().timeInMillis, "HH:mm - dd/MM/yyyy")
            }
        }
        // The empty-state views show only when there are no candidates; rows being empty alone
        // does not hide the buttons.
        if (releaseAllModelV1s.size <= 0) {
            getViewDataBinding().llNoData.visibility = View.VISIBLE
            getViewDataBinding().llBtn.visibility = View.GONE
            getViewDataBinding().toolbar.getmImageButtonRight()?.visibility = View.GONE
        } else {
            getViewDataBinding().llNoData.visibility = View.GONE
            getViewDataBinding().llBtn.visibility = View.VISIBLE
            getViewDataBinding().toolbar.getmImageButtonRight()?.visibility = View.VISIBLE
        }
        // When every candidate type is shown, Add New is greyed out and disabled.
        if (releaseAllModelV1s.size == releaseModelV1s.size) {
            getViewDataBinding().btnAddNew.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
            getViewDataBinding().btnAddNew.isEnabled = false
        }
        // With rows, the status walk starts at index 0 and ends in initRv; without rows, initRv
        // runs at once.
        if (releaseModelV1s.size > 0) {
            setProvidesStatusUsingInvoice(0)
        } else {
            initRv()
        }
        releaseModelV1s.map { Log.d("releaseModel", it.idShowPrint.toString()) }
        if (timeUpdate.isNotEmpty()) {
            getViewDataBinding().tvDateUpdate.text =
                "${this.resources.getString(R.string.updated)} $timeUpdate"
        }
    }

    /**
     * Matches the customer by id, while the lookups below match group.
     */
    private fun customerInforByGroup(
        group: Long,
        customerInfors: ArrayList<CustomerInfor>
    ): CustomerInfor? {
        for (item in customerInfors) {
            if (item.id == group) {
                return item
            }
        }
        return null
    }

    /**
     * Returns the first match, whereas getAddInfors returns the last one for the same group.
     */
    private fun addInforByGroup(group: Long, addInfor: ArrayList<AddInfor>): AddInfor? {
        for (item in addInfor) {
            if (item.group == group) {
                return item
            }
        }
        return null
    }

    /**
     * Like the lookups around it, this returns the first record of the group, or null.
     */
    private fun billInforByGroup(group: Long, billInfor: ArrayList<BillInfor>): BillInfor? {
        for (item in billInfor) {
            if (item.group == group) {
                return item
            }
        }
        return null
    }

    private fun billDetailByGroup(group: Long, billDetail: ArrayList<BillDetail>): BillDetail? {
        for (item in billDetail) {
            if (item.group == group) {
                return item
            }
        }
        return null
    }

    private fun qrCodeInforByGroup(group: Long, qrCodeInfor: ArrayList<QrCodeInfor>): QrCodeInfor? {
        for (item in qrCodeInfor) {
            if (item.group == group) {
                return item
            }
        }
        return null
    }

    private fun setupViewByGroup(group: Long, allSetupView: ArrayList<SetupViewTicket>): SetupViewTicket? {
        for (item in allSetupView) {
            if (item.group == group) {
                return item
            }
        }
        return null
    }

    // Requests the invoice status for each release entry in turn; once all are done,
    // saves the first entry as a show print if none exist yet, then refreshes the list.
    private fun setProvidesStatusUsingInvoice(index: Int) {
        // Each call sends one request, and its callback calls this method again with the next
        // index, so rows update strictly one after another. The walk ends when index equals
        // releaseModelV1s.size.
        var tempRun = index
        if (index == releaseModelV1s.size) {
            // Only when no show print exists yet is the first row saved as one, at position 0, and
            // it gets the returned id before the list is built.
            if (allShowPrints.isEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    val show = ShowPrint(
                        releaseModelV1s[0].billDetails?.group,
                        mViewModel.getUserName(),
                        releaseModelV1s[0].time,
                        releaseModelV1s[0].existTicket,
                        releaseModelV1s[0].buyedTicket,
                        releaseModelV1s[0].typeTicket,
                        releaseModelV1s[0].quantity,
                        releaseModelV1s[0].priceTicket, 0
                    )
                    // initRv runs only after the saved id is assigned, so the adapter sees the row
                    // with its id.
                    releaseModelV1s[0].idShowPrint =
                        mViewModel.saveShowPrint(show)

                    initRv()
                }
            } else {
                initRv()
            }
            return
        }
        val request = ProvidesStatusUsingInvoiceRequest(
            releaseModelV1s[index].billInfors.billSymbol,
            Utils.validateTaxCode(mViewModel.getUserName()!!),
            releaseModelV1s[index].billInfors.billForm
        )
        val requestJson = Gson().toJson(request)
        val body: RequestBody =
            requestJson.toRequestBody("application/json".toMediaTypeOrNull())
        BaseApiHelper.getOnApiRequest(requireContext()).providesStatusUsingInvoice(body)
            .enqueue(object : Callback<ProvidesStatusUsingInvoice> {
                override fun onResponse(
                    call: Call<ProvidesStatusUsingInvoice>,
                    response: Response<ProvidesStatusUsingInvoice>
                ) {
                    // The check is on the status inside the body. For example, 100 total and 30
                    // issued give existTicket 70 and buyedTicket 30.
                    if (response.body() != null && response.body()!!.status == HttpURLConnection.HTTP_OK) {

                        releaseModelV1s[index].existTicket =
                            response.body()!!.totalInv - response.body()!!.numOfpublishInv
                        releaseModelV1s[index].buyedTicket =
                            response.body()!!.numOfpublishInv

                    } else {
                        // Any non-200 answer sets both counts of that row to 0, unlike a transport
                        // failure, which keeps them.
                        releaseModelV1s[index].existTicket = 0
                        releaseModelV1s[index].buyedTicket = 0
                    }
                    tempRun++
                    setProvidesStatusUsingInvoice(tempRun)
                }

                override fun onFailure(call: Call<ProvidesStatusUsingInvoice>, t: Throwable) {
                    // A failed row keeps its stored counts and the refresh moves on to the next.
                    setProvidesStatusUsingInvoice(tempRun + 1)
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * Builds a new adapter over releaseModelV1s on every call. Row actions come back through the
     * click lambda keyed by a type number, and changeData replaces a row's customer info.
     */
    private fun initRv() {
        manager = LinearLayoutManager(context)
        val rcvRelease = viewDataBinding.rcvRelease
        rcvRelease.apply {
            adapterRelease = ReleaseFragmentAdapter(
                context = context,
                paymentList = releaseModelV1s,
                click = { type, positionF, key, data, quantity, view ->
                    val position = positionF
                    when (type) {
                        // Types 1 and 2 send the same status request for the row;
                        // BuyedTicketCallback applies the answer to the row's view.
                        1 -> {
                            loadingDialog.show()
                            val model = ProvidesStatusUsingInvoiceRequest(
                                releaseModelV1s[position].billInfors.billSymbol,
                                Utils.validateTaxCode(mViewModel.getUserName()!!),
                                releaseModelV1s[position].billInfors.billForm
                            )
                            val json = Gson().toJson(model)
                            val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                            BaseApiHelper.getOnApiRequest(requireContext()).providesStatusUsingInvoice(body)
                                .enqueue(BuyedTicketCallback(this@ReleaseFragment, position, view))
                        }
                        // Same status request as type 1; the answer fills the remaining count.
                        2 -> {
                            loadingDialog.show()
                            val model = ProvidesStatusUsingInvoiceRequest(
                                releaseModelV1s[position].billInfors.billSymbol,
                                Utils.validateTaxCode(mViewModel.getUserName()!!),
                                releaseModelV1s[position].billInfors.billForm
                            )
                            val json = Gson().toJson(model)
                            val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                            BaseApiHelper.getOnApiRequest(requireContext()).providesStatusUsingInvoice(body)
                                .enqueue(ExistTicketCallback(this@ReleaseFragment, position, view))
                        }
                        // Changes a row's ticket type in place. The chosen candidate's records are
                        // copied into a new model that keeps this row's idShowPrint, and
                        // StatusCallback applies it once the status returns. Choosing the type the
                        // row already has does nothing.
                        3 -> {
                            bottomSheetTypeTicker = BottomSheetPickerUIFragment(
                                typeTicket,
                                resources.getString(R.string.type_ticket),
                                -1,
                                BottomSheetPickerUIFragment.PickerUiListener { model, position1 ->
                                    if (releaseModelV1s[position].typeTicket == typeTicket[position1].name) return@PickerUiListener
                                    // mPositionTypeTicket is stored before the request, so the
                                    // next picker opens at this choice even if the request fails.
                                    loadingDialog.show()
                                    mPositionTypeTicket = position1
                                    // Falls back to the first entry when no ticket type matches
                                    var posiReleaseModelV1 = 0
                                    for (i in 0 until typeTicket.size) {
                                        if (typeTicket[i].releaseModelV1.typeTicket == model.releaseModelV1.typeTicket) {
                                            posiReleaseModelV1 = i
                                            break
                                        }
                                    }
                                    // When no candidate matches, index 0 is used, per the fallback
                                    // noted above.
                                    val selected = typeTicket[posiReleaseModelV1].releaseModelV1
                                    Log.d("releaseModel", selected.typeTicket)
                                    val data = ReleaseModelV1(
                                        selected.customerInfos,
                                        selected.billInfors,
                                        selected.addInfors,
                                        selected.qrCodeInfor,
                                        selected.billDetails,
                                        selected.setupViewTicket,
                                        selected.time,
                                        selected.existTicket,
                                        selected.buyedTicket,
                                        typeTicket[position1].name,
                                        selected.quantity
                                    )
                                    // The new model starts expanded and unselected, so a row that
                                    // was selected no longer counts in status; countPrint is not
                                    // changed here.
                                    data.dropdown = true
                                    data.status = false
                                    // Keeping idShowPrint lets types 9 and 11 still find this
                                    // row's candidate after the swap.
                                    data.idShowPrint =
                                        releaseModelV1s[position].idShowPrint
                                    data.priceTicket =
                                        selected.billDetails?.totalMoneyAfterTax?.replace(
                                            " VNĐ",
                                            ""
                                        )
                                    // The status request uses the current row's symbol and form,
                                    // not those of the selected candidate.
                                    val request = ProvidesStatusUsingInvoiceRequest(
                                        releaseModelV1s[position].billInfors.billSymbol,
                                        Utils.validateTaxCode(mViewModel.getUserName()!!),
                                        releaseModelV1s[position].billInfors.billForm
                                    )
                                    val json = Gson().toJson(request)
                                    val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                                    BaseApiHelper.getOnApiRequest(rcvRelease.context)
                                        .providesStatusUsingInvoice(body)
                                        .enqueue(
                                            StatusCallback(
                                                data,
                                                this@ReleaseFragment,
                                                position,
                                                view,
                                                position1
                                            )
                                        )

                                }
                            )
                            // The picker opens with the last index chosen, or -1 before any
                            // choice.
                            bottomSheetTypeTicker?.setPosition(mPositionTypeTicket)
                            bottomSheetTypeTicker?.show(childFragmentManager, "3")
                        }
                        // Type 4 stores the edited price text as it arrives, without recomputing
                        // tax.
                        4 -> {
                            releaseModelV1s[position].priceTicket = data
                        }
                        // Type 5 selects the row. countErr counts it only when the current email
                        // is invalid, and checkPrint re-evaluates the buttons.
                        5 -> {
                            countPrint += 1
                            if (!UtilRegex.validateEmail(
                                    releaseModelV1s[position].customerInfos?.email.toString()
                                )
                            ) {
                                countErr += 1
                            }
                            releaseModelV1s[position].status = true
                            checkPrint()
                        }
                        // Type 6 mirrors type 5, using the email stored now; type 15 keeps
                        // countErr balanced when the email is edited while the row is selected.
                        6 -> {
                            countPrint -= 1
                            if (!UtilRegex.validateEmail(
                                    releaseModelV1s[position].customerInfos?.email.toString()
                                )
                            ) {
                                countErr -= 1
                            }
                            releaseModelV1s[position].status = false
                            checkPrint()
                        }
                        // Types 7 and 8 only record whether the row is collapsed or expanded.
                        7 -> {
                            releaseModelV1s[position].dropdown = false
                        }
                        8 -> {
                            releaseModelV1s[position].dropdown = true
                        }


                        // Type 9 requires the adapter to pass a quantity, since !! throws on null.
                        9 -> {
                            releaseModelV1s[position].quantity = quantity!!
                            for (i in 0 until typeTicket.size) {
                                // The candidate with the same idShowPrint gets the same quantity,
                                // so a later type change keeps it.
                                if (releaseModelV1s[position].idShowPrint == typeTicket[i].releaseModelV1.idShowPrint) {
                                    typeTicket[i].releaseModelV1.quantity = quantity
                                    break
                                }
                            }
                        }

                        // Type 10 asks for confirmation; a selected row has its counters undone
                        // before it is removed.
                        10 -> {
                            DevicePrintConfirmDialog(
                                2,
                                context.resources.getString(R.string.thong_bao),
                                context.resources.getString(R.string.reason_for_deleting_invoice)
                            ) { isRemove, note ->
                                if (isRemove) {
                                    // The email check uses the row's current email, matching how
                                    // type 5 counted it.
                                    if (releaseModelV1s[position].status) {
                                        countPrint -= 1
                                        if (!UtilRegex.validateEmail(
                                                releaseModelV1s[position].customerInfos?.email.toString()
                                            )
                                        ) {
                                            countErr -= 1
                                        }
                                    }
                                    // The adapter is notified before removeAt, and the range
                                    // update refreshes the one item that moves into this position.
                                    adapterRelease?.notifyItemRemoved(position)
                                    releaseModelV1s.removeAt(position)
                                    adapterRelease?.notifyItemRangeChanged(position, 1)
                                    if (releaseModelV1s.size == 0) {
                                        rcvRelease.visibility = View.GONE
                                    } else {
                                        rcvRelease.visibility = View.VISIBLE
                                    }
                                    checkPrint()
                                }
                            }.show(childFragmentManager, "1234")
                        }
                        // Type 11 receives a new gross price in data. A tax label with % supplies
                        // the rate; net = data * 100 / (100 + rate), rounded to whole units except
                        // for type 5, which goes through formatMoneyPetro. For example 110000 at
                        // 10% gives 100000 net and 10000 tax.
                        11 -> {
                            var percentageExtracted = 0L
                            var taxMoney = "0 VNĐ"
                            // Labels without % leave the rate at 0, so the whole price counts as
                            // net.
                            if (releaseModelV1s[position].billDetails?.tax != null && releaseModelV1s[position].billDetails?.tax!!.contains(
                                    "%"
                                )
                            ) {
                                percentageExtracted = releaseModelV1s[position].billDetails?.tax?.replace("%", "")!!.toLong()
                            }
                            // toLong() above throws for a decimal rate such as "8.5%".
                            val priceExact: Double = if (Utils.checkTypeTicket(
                                    releaseModelV1s[position].billInfors.originalTemplateCode.toString()) == 5){
                                Utils.formatMoneyPetro((((Utils.getClearDotMoney(
                                    data).toDouble() * 100.0) / (percentageExtracted + 100.0)).toString())).toDouble()

                            }else{
                                ((Utils.getClearDotMoney(
                                    data).toDouble() * 100.0) / (percentageExtracted + 100.0)).roundToLong().toDouble()
                            }
                            val price1 = "${Utils.getAddDotMoney((priceExact).toString())} VNĐ"
                            // The row gets taxMoney only for a non-zero rate, while the matching
                            // candidate always gets it, as "0 VNĐ" at rate 0.
                            if (percentageExtracted != 0L) {
                                val tax = Utils.getClearDotMoney(data).toDouble() - priceExact
                                taxMoney =
                                    "${Utils.getAddDotMoney(tax.toString())} VNĐ"
                                releaseModelV1s[position].billDetails?.taxMoney = taxMoney
                            }
                            releaseModelV1s[position].priceTicket = data
                            releaseModelV1s[position].billDetails?.priceUnit = price1
                            // The candidate with the same idShowPrint receives the same price,
                            // unit price and tax, with the total stored as data plus " VNĐ".
                            for (i in 0 until typeTicket.size) {
                                if (releaseModelV1s[position].idShowPrint == typeTicket[i].releaseModelV1.idShowPrint) {
                                    typeTicket[i].releaseModelV1.billDetails?.taxMoney = taxMoney
                                    typeTicket[i].releaseModelV1.billDetails?.priceUnit = price1
                                    typeTicket[i].releaseModelV1.billDetails?.totalMoneyAfterTax =
                                        "${data} VNĐ"
                                    typeTicket[i].releaseModelV1.priceTicket = data

                                    break
                                }
                            }

                            // The coroutine switches straight to Main, so these writes run on the
                            // main thread. The row's bill detail takes the net unit price and the
                            // gross total; a null bill detail ends the block.
                            CoroutineScope(Dispatchers.IO).launch {
                                withContext(Dispatchers.Main) {
                                    try {
                                        (releaseModelV1s[position].billDetails
                                            ?: return@withContext).priceUnit =
                                            price1
                                        (releaseModelV1s[position].billDetails
                                            ?: return@withContext).totalMoneyAfterTax =
                                            "${Utils.getAddDotMoney(
                                                Utils.getClearDotMoney(
                                                    data
                                                ).toDouble().toString()
                                            )} VNĐ"
                                    } catch (e: Exception) {
                                    }

                                }
                            }
                            checkPrint()
                        }


                        // Type 14 with key and data both "bienso" opens the camera, asking for the
                        // permission first when needed; the recognised plate comes back later
                        // through handleResultLicensePlate.
                        14 -> {
                            if (data == "bienso" && key == "bienso") {
                                if (checkPermission()) {
                                    dispatchTakePictureIntent(position)
                                } else {
                                    requestPermission()
                                }
                            }
                            // key is a custom field's keyTag (plate row, extra-info rows).
                            if (key != null && data != null && releaseModelV1s[position].addInfors != null) updateCustomField(position, key, data)
                            // Keys "0" to "12" map to the same customer fields as in type 15, but
                            // an email edit here does not adjust countErr.
                            CoroutineScope(Dispatchers.IO).launch {
                                withContext(Dispatchers.Main) {
                                    try {
                                        when (key) {
                                            "0" -> {
                                                releaseModelV1s[position].customerInfos?.name =
                                                    data
                                            }

                                            "1" -> {
                                                releaseModelV1s[position].customerInfos?.buyerCode =
                                                    data
                                            }

                                            "2" -> {
                                                releaseModelV1s[position].customerInfos?.buyerBirthDay =
                                                    data
                                            }

                                            "3" -> {
                                                releaseModelV1s[position].customerInfos?.address =
                                                    data
                                            }

                                            "4" -> {
                                                releaseModelV1s[position].customerInfos?.legalName =
                                                    data
                                            }

                                            "5" -> {
                                                releaseModelV1s[position].customerInfos?.taxCode =
                                                    data
                                            }

                                            "6" -> {
                                                releaseModelV1s[position].customerInfos?.postalCode =
                                                    data
                                            }

                                            "7" -> {
                                                releaseModelV1s[position].customerInfos?.phoneNumber =
                                                    data
                                            }

                                            "8" -> {
                                                releaseModelV1s[position].customerInfos?.email =
                                                    data
                                            }

                                            "9" -> {
                                                releaseModelV1s[position].customerInfos?.typePaper =
                                                    data
                                            }

                                            "10" -> {
                                                releaseModelV1s[position].customerInfos?.idNo =
                                                    data
                                            }

                                            "11" -> {
                                                releaseModelV1s[position].customerInfos?.bankName =
                                                    data
                                            }

                                            "12" -> {
                                                releaseModelV1s[position].customerInfos?.bankAccount =
                                                    data
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                        // Type 15 writes the edited customer field straight away on the main
                        // thread.
                        15 -> {
                            when (key) {
                                "0" -> {
                                    releaseModelV1s[position].customerInfos?.name = data
                                }

                                "1" -> {
                                    releaseModelV1s[position].customerInfos?.buyerCode =
                                        data
                                }

                                "2" -> {
                                    releaseModelV1s[position].customerInfos?.buyerBirthDay =
                                        data
                                }

                                "3" -> {
                                    releaseModelV1s[position].customerInfos?.address = data
                                }

                                "4" -> {
                                    releaseModelV1s[position].customerInfos?.legalName =
                                        data
                                }

                                "5" -> {
                                    releaseModelV1s[position].customerInfos?.taxCode =
                                        data
                                }

                                "6" -> {
                                    releaseModelV1s[position].customerInfos?.postalCode =
                                        data
                                }

                                "7" -> {
                                    releaseModelV1s[position].customerInfos?.phoneNumber =
                                        data
                                }

                                "8" -> {
                                    // countErr moves only when validity flips: valid to invalid
                                    // adds 1, and invalid to valid subtracts 1. The check compares
                                    // against the stored email, so the new value must be written
                                    // afterwards, as below. Only selected rows are counted.
                                    if (releaseModelV1s[position].status && UtilRegex.validateEmail(
                                            releaseModelV1s[position].customerInfos?.email.toString()
                                        )
                                        && !UtilRegex.validateEmail(
                                            data.toString()
                                        )
                                    ) {
                                        countErr += 1
                                    } else if (releaseModelV1s[position].status && !UtilRegex.validateEmail(
                                            releaseModelV1s[position].customerInfos?.email.toString()
                                        )
                                        && UtilRegex.validateEmail(
                                            data.toString()
                                        )
                                    ) {
                                        countErr -= 1
                                    }
                                    // checkPrint runs before the new email is stored, but it does
                                    // not read emails, so only countErr matters for it.
                                    checkPrint()
                                    releaseModelV1s[position].customerInfos?.email = data
                                }

                                "9" -> {
                                    releaseModelV1s[position].customerInfos?.typePaper =
                                        data
                                }

                                "10" -> {
                                    releaseModelV1s[position].customerInfos?.idNo = data
                                }

                                "11" -> {
                                    releaseModelV1s[position].customerInfos?.bankName =
                                        data
                                }

                                "12" -> {
                                    releaseModelV1s[position].customerInfos?.bankAccount =
                                        data
                                }
                            }
                        }
                        // Types 16 to 18 re-check the buttons; 17 and 18 first store the petrol
                        // quantity and total that checkPrint validates for type 5.
                        16 -> {
                            checkPrint()
                        }
                        17 -> {
                            releaseModelV1s[position].quantityPetro = data
                            checkPrint()
                        }
                        18 -> {
                            releaseModelV1s[position].totalPrice = data
                            checkPrint()
                        }
                        // Type 19 opens the camera without checking the permission first, unlike
                        // type 14.
                        19 -> {
                            dispatchTakePictureIntent(position)
                        }
                    }
                },
                changeData = { dataChange, position ->
                    releaseModelV1s[position].customerInfos = dataChange.customerInfos
                    adapterRelease?.notifyItemChanged(position)
                },
            )
            // setIsRemoveTextChanged(true) is set before the adapter is attached.
            adapterRelease?.setIsRemoveTextChanged(true)
            adapter = adapterRelease
            manager.let {
                layoutManager = it
            }
        }
        // Ends the loading that onViewCreated or the status walk started.
        loadingDialog.dismiss()
    }

    /**
     * Asks for CAMERA when the view is created if it is not yet granted.
     */
    private fun setUpPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            makeRequest()
        }
    }


    /**
     * Uses request code 1888, while requestPermission uses 100 for the same permission.
     */
    private fun makeRequest() {
        ActivityCompat.requestPermissions(requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                1888)
    }


    /**
     * Walks back from the end and keeps the run of trailing digits, stopping at the first
     * non-digit. "AB/24E0000123" gives "0000123", "123AB" gives "" and "" gives "".
     */
    private fun stripNonDigits(
            input: CharSequence /* Note: CharSequence, not String */
    ): String {
        val sb = StringBuilder(input.length /* worst case */)
        // Characters are appended in reverse, and the final reverse() restores their order.
        for (i in input.indices.reversed()) {
            val c = input[i]
            if (c in '0'..'9') {
                sb.append(c)
            } else {
                break
            }
        }
        return sb.reverse().toString()
    }


    /**
     * Enables both buttons only when at least one row is selected, countErr is 0, and every
     * selected row passes the checks below. A selected row needs a price, and for type 5 a petrol
     * quantity and total that are neither empty nor "0".
     */
    fun checkPrint() {
        var check = true

        for (i in 0 until releaseModelV1s.size) {
            // The first failing row stops the scan; rows that are not selected are never checked.
            if (releaseModelV1s[i].status && releaseModelV1s[i].priceTicket.isNullOrEmpty()) {
                check = false
                break
            }
            val billInfors = releaseModelV1s[i].billInfors
            // The petrol checks reject the exact text "0" only, so values such as "0.0" pass.
            if (releaseModelV1s[i].status && Utils.checkTypeTicket(billInfors.originalTemplateCode
                            .toString())== 5) {
                if (releaseModelV1s[i].quantityPetro.isNullOrEmpty()  || releaseModelV1s[i].quantityPetro == "0") {
                    check = false
                    break
                }
                if (releaseModelV1s[i].totalPrice.isNullOrEmpty() || releaseModelV1s[i].totalPrice == "0") {
                    check = false
                    break
                }
            }

            if (releaseModelV1s[i].status) {

                // A QR flagged isCreate fails when either date holds the literal text "isnull".
                if (releaseModelV1s[i].qrCodeInfor?.isCreate == true && (releaseModelV1s[i].qrCodeInfor?.endDateQrcode == "isnull" || releaseModelV1s[i].qrCodeInfor?.startDateQrcode == "isnull")) {
                    check = false
                    break
                } else if (releaseModelV1s[i].qrCodeInfor?.isCreate == true) {
                    // Dates that do not parse as milliseconds skip both the expiry check and the
                    // span check.
                    val endDate = releaseModelV1s[i].qrCodeInfor?.endDateQrcode?.toLongOrNull()
                    val startDate = releaseModelV1s[i].qrCodeInfor?.startDateQrcode?.toLongOrNull()
                    // An end time already past fails the row.
                    if (endDate != null && endDate < System.currentTimeMillis()) {
                        check = false
                        break
                    } else if (startDate != null && endDate != null) {
                        val startCalendar = Calendar.getInstance()
                        startCalendar.timeInMillis = startDate

                        val endCalendar = Calendar.getInstance()
                        endCalendar.timeInMillis = endDate

                        // The span between start and end, as measured by
                        // UtilDate.rangeBetweenTwoDate, must be between 1 and 99.
                        if (UtilDate.rangeBetweenTwoDate(
                                        startCalendar,
                                        endCalendar
                                ) == 0 || UtilDate.rangeBetweenTwoDate(
                                        startCalendar,
                                        endCalendar
                                ) > 99
                        ) {
                            check = false
                            break
                        }
                    }
                }

            }

        }

        // countPrint > 0 requires a selection, and countErr == 0 requires every selected email to
        // be valid.
        if ((countPrint > 0) && (countErr == 0) && check) {
            viewDataBinding.btnPrint.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_ui_btn,
                    null
            )
            viewDataBinding.btnPrint.isEnabled = true

            viewDataBinding.btnRelease.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_ui_btn,
                    null
            )
            viewDataBinding.btnRelease.isEnabled = true
        } else {
            viewDataBinding.btnPrint.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
            viewDataBinding.btnPrint.isEnabled = false

            viewDataBinding.btnRelease.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
            viewDataBinding.btnRelease.isEnabled = false
        }

    }

    /**
     * Delivered on the main thread. Removes the first candidate with the deleted ticket's
     * groupUser and type from both parallel lists at the same index, then the matching row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeleteTicketEvent) {
        for (i in 0 until releaseAllModelV1s.size) {
            if (event.billModel.billDetails?.groupUser == releaseAllModelV1s[i].billDetails?.groupUser
                    && event.billModel.billDetails?.typeTicket == releaseAllModelV1s[i].billDetails?.typeTicket) {
                releaseAllModelV1s.removeAt(i)
                typeTicket.removeAt(i)
                break
            }
        }

        // With no candidates left, all rows are cleared and each stored show print is deleted in
        // its own IO coroutine.
        if (releaseAllModelV1s.isEmpty()) {
            releaseModelV1s.clear()
            adapterRelease?.notifyDataSetChanged()
            viewDataBinding.llNoData.visibility = View.VISIBLE
            viewDataBinding.llBtn.visibility = View.GONE
            viewDataBinding.toolbar.getmImageButtonRight().visibility = View.GONE
            // The deletes are not awaited, so allShowPrints itself keeps its entries in memory.
            allShowPrints.forEach {
                CoroutineScope(Dispatchers.IO).launch {
                    mViewModel.deleteShowPrint(it)
                }
            }
            return
        }
        // Only the first row with the same groupUser and type is removed.
        for (i in 0 until releaseModelV1s.size) {
            if (event.billModel.billDetails?.groupUser == releaseModelV1s[i].billDetails?.groupUser) {
                if (event.billModel.billDetails?.typeTicket == releaseModelV1s[i].billDetails?.typeTicket) {
                    releaseModelV1s.removeAt(i)
                    adapterRelease?.notifyItemRemoved(i)
                    // Rebinds the rows after i so that their positions stay correct.
                    adapterRelease?.notifyItemRangeChanged(i, releaseModelV1s.size - i)
                    break
                }
            }
        }

    }

    /**
     * Proceeds only when some app can take the picture and the file could be created. The photo is
     * written through a FileProvider URI under this package's ".fileprovider" authority.
     */
    private fun dispatchTakePictureIntent(position: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageName = takePictureIntent.resolveActivity(requireContext().packageManager)
        if (packageName != null) {
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: Exception) {
                // Error occurred while creating the File
                null
            }
            // The position is recorded even if the file could not be created, in which case no
            // camera opens.
            positionClickTakePhoto = position
            photoFile?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".fileprovider",
                        it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }

        }
    }


    /**
     * Used by type 14 to decide between opening the camera and asking for the permission.
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA)
        return result == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Uses request code 100, separate from the 1888 used by makeRequest.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                100
        )
    }

    /**
     * The file name is always the same, so each capture replaces the previous one. An existing
     * file is deleted first, and the result of the delete is only logged.
     */
    @Throws(Exception::class)
    private fun createImageFile(): File {
        // Create an image file name
        val storageDir: File? =
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The fixed "bienso" name is also what onActivityResult finds through currentPhotoPath.
        val imageFile = File(storageDir, "bienso" + ".jpg")
        if (imageFile.exists()) {
            val deleted = imageFile.delete()
            if (deleted) {
                Log.d("deleteFile", "File was successfully deleted")
            } else {
                Log.d("deleteFile", "File could not be deleted")
            }
        }

        return File(storageDir, "bienso" + ".jpg").apply {
            currentPhotoPath = absolutePath
        }
    }


    /**
     * Only a successful capture with REQUEST_IMAGE_CAPTURE is read, and only if the file exists at
     * the saved path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val photoFile = File(currentPhotoPath)
            if (photoFile.exists()) {
                getInfoDetectPlate(photoFile)
            }
        }
    }

    /**
     * Runs on-device text recognition on the photo, then normalises the text and searches it for a
     * plate pattern. The result goes to the row in positionClickTakePhoto.
     */
    private fun getInfoDetectPlate(photoFile: File) {
        loadingDialog.show()
        val image = FirebaseVisionImage.fromBitmap(BitmapFactory.decodeFile(photoFile.path))
        val detector: FirebaseVisionTextRecognizer = FirebaseVision.getInstance()
                .onDeviceTextRecognizer
        detector.processImage(image)
                .addOnSuccessListener { firebaseVisionText ->
                    loadingDialog.dismiss()
                    // The text first loses newlines, turns "-6" into "G", then loses dashes, dots
                    // and spaces; the pattern wants two digits, one or two capitals and four to
                    // six digits, so "51G-123.45" becomes "51G12345" and matches.
                    val pattern = Pattern.compile("[0-9]{2}[A-Z]{1,2}[0-9]{4,6}")
                    val matcher = pattern.matcher(
                            firebaseVisionText.text.replace("\n", "").replace("-6", "G").replace("-", "").replace(".", "").replace(" ", "")
                    )


                    // The first match is used. With none, an empty result is still sent so the row
                    // is cleared, and a toast asks to try again.
                    if (matcher.find()) {
                        handleResultLicensePlate(matcher.group())
                    } else {
                        handleResultLicensePlate("")

                        Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.can_not_find_license_plate_please_try_again),
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }
                .addOnFailureListener {
                    loadingDialog.dismiss()
                    Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.there_was_an_error_during_recognition),
                            Toast.LENGTH_LONG
                    ).show()
                }

    }

    /**
     * Sends the plate with a null second field to the adapter row stored in
     * positionClickTakePhoto.
     */
    private fun handleResultLicensePlate(result: String) {
        adapterRelease?.setDataListResponseDetectPlate(
                ResponseDetectPlate(
                        result, null
                ), positionClickTakePhoto
        )
    }

    /**
     * Returns "" when there is no user name, the response fails or the body has no tk.
     */
    private suspend fun getTokenAI(): String {
        return withContext(Dispatchers.IO) {
            var tokenAI = ""
            mViewModel.getUserName()?.let {
                val response = BaseApiHelper.getOnApiRequest(requireContext()).getTokenAI(
                        Utils.validateTaxCode(it)
                ).execute()
                if (response.isSuccessful) {
                    // tk replaces the "" default only when it is present in the body.
                    response.body()?.tk?.let { tk -> tokenAI = tk }
                }
            }
            return@withContext tokenAI
        }
    }

    /**
     * The layout BaseFragment inflates and binds to FragmentReleaseBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_release
    }
}
