package com.galvedex.printer.ui.home.release

import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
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
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.DecimalPointConfig
import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoiceRequest
import com.galvedex.printer.data.remote.model.infoAccordingToMST.DataInfoAccordingToMST
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.ui.adapter.PreviewAdapter
import com.galvedex.printer.ui.adapter.ReleaseFragmentAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.bluetooth.BlueToothDialog
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.dialog.scannerdialog.DialogUpdateVersion
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.Utils
import com.galvedex.printerlib.IminPrintUtils
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import print.Print

/*
 * Screen that handles printer connections, version update prompts and the
 * release ticket list.
 */
class ReleaseFragment :
    BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>() {

    companion object {
        const val ACTION_USB_PERMISSION = "com.PRINTSDKSample"
        const val FONT_TIME_NEW_ROMAN = "timesnewroman.ttf"
    }

    @Inject
    lateinit var adapterPrint: PreviewAdapter
    private val sharedPreferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    }

    private val mode = SetupViewPrintPage.PAGE57MM.DisplayMode.RELEASE
    var mDialogBluetooth: BlueToothDialog? = null
    private var bottomSheetAddNew: BottomSheetPickerUIFragment? = null
    private var bottomSheetTypeTicker: BottomSheetPickerUIFragment? = null

    internal var adapterRelease: ReleaseFragmentAdapter? = null
    internal var listDataInvoiceTicketPos = mutableListOf<DataInvoiceTicketPos>()
    private var manager: RecyclerView.LayoutManager? = null
    private var mIminPrintUtils: IminPrintUtils? = null
    private var sharedViewModel: SharedViewModel? = null

    private var print_2 = false
    private var mPermissionIntent: PendingIntent? = null
    private var mUsbManager: UsbManager? = null
    private var device: UsbDevice? = null

    private var allCustomerInfo = arrayListOf<CustomerInfor>()
    private var allBillDetails = arrayListOf<BillDetail>()
    internal var allBillInfo = arrayListOf<BillInfor>()
    private var allAddInfo = arrayListOf<AddInfor>()
    private var allQrCodeInfo = arrayListOf<QrCodeInfor>()
    internal var allShowPrints = arrayListOf<ShowPrint>()
    private var allSetupView = arrayListOf<SetupViewTicket>()
    private var releaseAllModelV1s = arrayListOf<ReleaseModelV1>()


    internal var releaseModelV1s = arrayListOf<ReleaseModelV1>()
    internal var itemReleaseModelV1Selects = arrayListOf<Int>()
    internal var typeTicket = arrayListOf<BottomSheetModel>()

    private var listTicketBottomSheet = arrayListOf<BottomSheetModel>()
    private var addItemLiveData = MutableLiveData<ReleaseModelV1>()
    private var mPositionTypeTicket = -1

    internal var errorMessage = ""
    internal var timeUpdate = ""
    internal var timeUpdateFromSplash = ""
    private var codeResponse = 0


    private val sizeTextPrint: Float = 25f

    internal var countErr = 0
    internal var countPrint = 0
    internal var countItemSaved = 0
    private var printType = PrinterApplication.device

    private var infoAccordingToMST = arrayListOf<DataInfoAccordingToMST>()
    internal var listItemTypesLocal = listOf<String>()

    private var currentPhotoPath = ""
    private var positionClickTakePhoto = -1

    // Handles USB permission results and printer/Bluetooth disconnections
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                when (intent.action) {
                    ACTION_USB_PERMISSION -> {
                        // Locks the receiver object (`this` inside the object expression), not the
                        // fragment, so only callbacks on this receiver are serialized.
                        synchronized(this) {
                            // "device" and "permission" are the keys UsbManager uses for
                            // EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED.
                            device = intent.getParcelableExtra("device")
                            if (!intent.getBooleanExtra("permission", false)) {
                                setTextConnect("")
                            } else if (Print.PortOpen(context, device) == 0) {
                                // If the intent carried no device, this throws and the outer catch
                                // only logs it, leaving the label unchanged.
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
                    UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                        device = intent.getParcelableExtra("device")
                        if (device != null) {
                            // Only detached devices with a printer-class interface close the port;
                            // other USB removals are ignored.
                            for (i in 0 until device!!.interfaceCount) {
                                val ui = device!!.getInterface(i)
                                if (ui.interfaceClass == UsbConstants.USB_CLASS_PRINTER) {
                                    Print.PortClose()
                                    setTextConnect("")
                                    // The POS printer model gets no disconnect toast; the label is
                                    // still cleared.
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
                        // Any Bluetooth device's disconnect closes the open port, because the
                        // event is not matched to the printer's address.
                        if (Print.IsOpened()) {
                            try {
                                // A failed close is only logged, and the label is cleared either
                                // way.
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
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // Int.MIN_VALUE matches no adapter state, so an intent without the extra
                        // does nothing.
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
                            // The transitional and on states are only logged; the port is not
                            // reopened when Bluetooth comes back.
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
                // Every exception in this handler ends here and is only logged.
                Log.e("SDKSample", "Activity_Main --> mUsbReceiver " + e.message)
            }
        }
    }

    override fun di(buildComponent: FragmentComponent) {
        buildComponent.inject(this)
    }


    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // From API 31 (S) a PendingIntent must declare its mutability. The intent's action has to
        // match ACTION_USB_PERMISSION in the filter below, or the permission result is never
        // received.
        mPermissionIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(ACTION_USB_PERMISSION),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )
        val filter = IntentFilter(ACTION_USB_PERMISSION)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // From API 33 the export flag is accepted. Not exported still lets the system broadcasts
        // for these actions through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(mReceiver, filter)
        }
    }

    override fun onResume() {
        super.onResume()
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity.
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        val connectionStatus = getConnectionStatus()
        Log.d("getConnectionStatus", "onViewCreated: $connectionStatus")
        // With no saved connection, the label is left as it is.
        if (connectionStatus != null) {
            when (connectionStatus.connectionType) {
                ConnectionType.USB -> {
                    // USB is reopened on every resume, while Bluetooth only shows the stored name
                    // without opening a port.
                    connectUSB()
                }
                ConnectionType.BLUETOOTH -> {
                    setTextConnect(connectionStatus.btName)
                }
                else -> {
                    setTextConnect("")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registrations made in onStart.
        EventBus.getDefault().unregister(this)
        requireContext().unregisterReceiver(mReceiver)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpPermission()
        arguments?.let { bundle ->
            timeUpdate = bundle.getString("timeUpdate") ?: ""
            timeUpdateFromSplash = bundle.getString("timeUpdateFromSplash") ?: ""

            val androidVersionCode = mViewModel.versionCode
            val androidVersionName = mViewModel.versionName
            val versionCodeFirstInApp = mViewModel.versionCodeFirstInApp
            // All three versions must be present and no update time passed. Each version is
            // compared with toInt, which throws on non-numeric text. For example, a first-in-app
            // code of "12" and a current code of "15" show the dialog.
            if (!androidVersionCode.isNullOrEmpty()
                && !androidVersionName.isNullOrEmpty()
                && !versionCodeFirstInApp.isNullOrEmpty()
                && timeUpdate.isEmpty()
                && versionCodeFirstInApp.toInt() < androidVersionCode.toInt()
            ) {
                showDialogUpdate(androidVersionName, androidVersionCode)
            }
        }

        // This runs after the update check, so the splash value never suppresses the dialog. It
        // only replaces timeUpdate for later use.
        if (timeUpdateFromSplash.isNotEmpty()) {
            timeUpdate = timeUpdateFromSplash
        }

        getDataFromLocal(false)
        loadingDialog.show()
        onClick()
        observe()

        // The greyed drawable is the same one used for the disabled add button in observe.
        viewDataBinding.btnPrint.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
        viewDataBinding.btnPrint.isEnabled = false
        viewDataBinding.btnRelease.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
        viewDataBinding.btnRelease.isEnabled = false
    }

    private fun showDialogUpdate(
        androidVersionName: String, androidVersionCode: String
    ) {
        // Declining stores the current code, which makes the stored code equal to the current one.
        // The version check then fails until a higher code arrives.
        DialogUpdateVersion(androidVersionName, androidVersionCode) { isUpdate ->
            if (isUpdate) {
                try {
                    // Tries the Play Store app first and falls back to the web page when no
                    // activity can handle the market link.
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=" + "com.viettel.printer"
                        )
                    )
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


    private fun getConnectionStatus(): ConnectionStatus? {
        // Expects the JSON form of ConnectionStatus under "connectionObject"; a missing or empty
        // value yields null.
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
                viewDataBinding.btnAddNew.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
                viewDataBinding.btnAddNew.isEnabled =false
            } else {
                loadingDialog.show()
                var releaseModel: ReleaseModelV1? = itemReleaseModel
                // A null emission falls back to the first stored model, but only while the visible
                // list is empty.
                if (releaseModelV1s.isEmpty() && null == releaseModel) {
                    releaseModel = releaseAllModelV1s.firstOrNull()
                }
                releaseModel?.let { item ->
                    Log.d("releaseModel", item.typeTicket + " 1")
                    item.status = false
                    item.dropdown = false
                    // The decimal number is set through a callback; this code does not wait for it
                    // before building the request.
                    getDecimalNumber(item) {
                        item.decimalNumber = it
                    }
                    val invoiceSymbol = item.billInfors.billSymbol
                    val taxCode = mViewModel.userName
                    val providesStatusUsingInvoiceRequest =
                        ProvidesStatusUsingInvoiceRequest(
                            invoiceSymbol, Utils.validateTaxCode(taxCode!!),
                            item.billInfors.billForm
                        )
                    val json = Gson().toJson(providesStatusUsingInvoiceRequest)
                    val body =
                        json.toRequestBody("application/json".toMediaTypeOrNull())
                    // The call is asynchronous. ReleaseFragmentObserveCallback gets this fragment
                    // and the item, so the response is applied to that item.
                    BaseApiHelper.getOnApiRequest(requireContext())
                        .providesStatusUsingInvoice(body).enqueue(
                            ReleaseFragmentObserveCallback(this, item)
                        )
                }
            }
        })
    }


}
