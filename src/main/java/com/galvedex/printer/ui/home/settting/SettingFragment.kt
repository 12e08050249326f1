/*
 * Settings screen that connects a printer over Bluetooth or USB or leaves it unconnected, shows
 * the result and handles logout. A choice in the bottom sheet first closes any open port, then
 * either shows the Bluetooth picker, whose choice is opened on a worker thread, or requests USB
 * permission, whose grant is handled in the broadcast receiver. Every connect, disconnect and
 * failure ends in setTextConnect, which picks the printer type and connection type from the device
 * name. That method saves the status as JSON in SharedPreferences and pushes it to the
 * activity-wide SharedViewModel, and onResume reads the saved status back to restore the screen.
 * The receiver is live only between onStart and onStop.
 */
package com.galvedex.printer.ui.home.settting

import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.galvedex.printer.DevicePrinter
import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.R
import com.galvedex.printer.SharedViewModel
import com.galvedex.printer.data.local.ConnectionStatus
import com.galvedex.printer.data.local.ConnectionType
import com.galvedex.printer.databinding.FragmentSettingBinding
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.DevicePrintConfirmDialog
import com.galvedex.printer.ui.dialog.bluetooth.BlueToothDialog
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.login.LoginActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import print.Print

class SettingFragment : BaseFragment<FragmentSettingBinding, SettingFragmentViewModel>() {
    /**
     * Holds the saved connection status as JSON under "connectionObject"; lazy because
     * requireContext fails before the fragment is attached.
     */
    private val sharedPreferences by lazy { requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE) }
    var mDialogBluetooth: BlueToothDialog? = null
    private var setConnectUSB = false
    /**
     * Last USB device seen; both connectUSB's scan and the receiver's permission and detach
     * branches overwrite it.
     */
    private var device: UsbDevice? = null

    private var mUsbManager: UsbManager? = null
    /**
     * Starts as PrinterApplication.device and is reset to it whenever setTextConnect gets empty
     * text; it decides which printer is used and whether disconnect toasts appear.
     */
    private var printType = PrinterApplication.device
    private var manager: RecyclerView.LayoutManager? = null
    private var mPermissionIntent: PendingIntent? = null
    /**
     * In-memory copy of the saved status; the receiver checks its connectionType so a USB detach
     * or Bluetooth event only tears down the matching connection.
     */
    private var connectionStatus: ConnectionStatus = ConnectionStatus("","",ConnectionType.NONE)

    /**
     * The permission intent is built here because onResume, which runs after onStart, may call
     * connectUSB, and that passes mPermissionIntent to requestPermission.
     */
    override fun onStart() {
        super.onStart()
        setupUsbPermissionIntent()
        registerReceiver()
    }
    override fun onStop() {
        super.onStop()
        // Pairs with onStart's registration, so a USB permission result or Bluetooth event that
        // arrives while the fragment is stopped is never handled.
        requireContext().unregisterReceiver(mReceiver)
    }

    private fun setupUsbPermissionIntent() {
        // From API level S a mutability flag is required: MUTABLE, so UsbManager can add the
        // grant extras, and an explicit package, as a mutable intent needs. Below that, 0.
        mPermissionIntent = PendingIntent.getBroadcast(
            context, 0, Intent(ACTION_USB_PERMISSION).setPackage(requireContext().packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
    }

    /**
     * Listens for the app's own USB permission action, USB detach, Bluetooth link loss and adapter
     * state changes.
     */
    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction(ACTION_USB_PERMISSION)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(mReceiver, filter)
        }
    }



    /**
     * The four action checks are independent ifs, and each intent matches at most one. Any
     * exception is logged and dropped, so a failed port call cannot crash the screen.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {

                Log.d("actionaction", "onReceive: "+intent.action)
                val action = intent.action
                if (ACTION_USB_PERMISSION == action) {
                    synchronized(this) {

                        // The granted device replaces whatever connectUSB stored last.
                        device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {

                            // A nonzero PortOpen result counts as a failure. On success the
                            // product name picks the branch in setTextConnect: "USB Printer Port"
                            // gives XPrinter over USB, and any other non-empty name, with no
                            // Bluetooth name, gives HPRTPrinter. A null product name is treated as
                            // not connected.
                            if (Print.PortOpen(context, device) != 0) {
                                setTextConnect("","","")
                                Toast.makeText(
                                    context,
                                    getString(R.string.ket_noi_that_bai),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }else{
                                setTextConnect(device!!.productName, "", "")


                            }

                        } else {

                            // Permission denied resets the status to none.
                            setTextConnect("","","")
                        }
                    }
                }
                // Only a detached device with a printer-class interface closes the port, and only
                // while the saved connection is USB. A device with two printer interfaces runs the
                // close and reset twice.
                if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
                    device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                    device?.let { device ->
                        for (i in 0 until device.interfaceCount) {
                            val usbInterface = device.getInterface(i)
                            if (usbInterface.interfaceClass == UsbConstants.USB_CLASS_PRINTER && connectionStatus.connectionType == ConnectionType.USB) {
                                Print.PortClose()
                                if (printType != DevicePrinter.PosPrinter) {
                                    Toast.makeText(context, getString(R.string.da_ngat_ket_noi), Toast.LENGTH_SHORT)
                                        .show()
                                }
                                setTextConnect("","","")
                            }
                        }
                    }
                }
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    // A missing state extra yields ERROR, which matches no branch, so nothing
                    // happens.
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                        // STATE_OFF and STATE_TURNING_OFF both close the port only when Print
                        // reports it open.
                        BluetoothAdapter.STATE_OFF -> if (Print.IsOpened() && connectionStatus.connectionType == ConnectionType.BLUETOOTH) {
                            closeLostBluetoothPort(context)
                        }
                        BluetoothAdapter.STATE_TURNING_ON ->
                            Log.d("Print", "STATE_TURNING_ON")
                        BluetoothAdapter.STATE_ON ->
                            Log.d("Print", "STATE_ON")
                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            Log.d("ACTION_ACL_DISCONNECTED", "onReceive: "+Print.IsOpened())
                            if (Print.IsOpened() && connectionStatus.connectionType == ConnectionType.BLUETOOTH) {
                                closeLostBluetoothPort(context)
                            }
                        }
                    }
                }

                // Matches the lost device by MAC, ignoring case. A null device gives a null
                // address, which matches only when the stored MAC is also null.
                if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
                    val btDevice: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    if (connectionStatus.connectionType == ConnectionType.BLUETOOTH
                        && btDevice?.address.equals(connectionStatus.BTmac, ignoreCase = true)) {
                        closeLostBluetoothPort(context)
                    }
                }

            } catch (e: Exception) {
                Log.e("SDKSample", "Activity_Main --> mUsbReceiver " + e.message)
            }
        }
    }


    private lateinit var sharedViewModel: SharedViewModel
    /**
     * The SharedViewModel is scoped to the activity, so other screens see the same connection
     * status. It must be set here, because onResume, which runs later, reaches setTextConnect, and
     * that writes to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        setupViews()
        onClick()

    }
    private fun setupViews() {
        viewDataBinding.txtVersion.text = "Phiên bản: 2.0.3"
        viewDataBinding.txtLoginAccount.text = mViewModel.username
    }

    /**
     * Restores the saved connection. USB asks for permission again, so the port is reopened
     * through the receiver. Bluetooth only relabels, passing the stored name as both text and
     * btName: a saved "PT-210_D754" takes the PT210_D754 branch without reopening the port. With
     * nothing saved, nothing runs and the label keeps its layout text.
     */
    override fun onResume() {
        super.onResume()
        getConnectionStatus()?.let {
            when (it.connectionType) {
                ConnectionType.USB -> {
                    connectUSB()

                }
                ConnectionType.BLUETOOTH -> setTextConnect(it.BtName,it.BtName,it.BTmac)
                else -> setTextConnect("","","")
            }
        }
    }

    /**
     * Gson returns null for a null string, so with no saved status this returns null.
     */
    private fun getConnectionStatus(): ConnectionStatus? {
        val json = sharedPreferences.getString("connectionObject", null)
        return Gson().fromJson(json, ConnectionStatus::class.java)
    }

    private fun onClick() {
        viewDataBinding.btnLogoutAccount.setOnClickListener {
            showLogoutConfirmationDialog()
        }
        mViewDataBinding.rlChooseConnectFragmentAccount.setOnClickListener {
            val dataInit =
                arrayListOf(
                    BottomSheetModel(getString(R.string.ket_noi_bluetooth)),
                    BottomSheetModel(getString(R.string.ket_noi_usb)),
                    BottomSheetModel(getString(R.string.khong_thuc_hien_ket_noi)),
                )
            // The index follows the order of dataInit: 0 for Bluetooth, 1 for USB, 2 for none.
            val bottomSheetDialog = BottomSheetPickerUIFragment(
                dataInit,
                resources.getString(R.string.lua_chon_cach_ket_noi),
                position = 0
            ) { itemSelect, index ->
                CoroutineScope(Dispatchers.Main).launch {
                    // The close runs on the main thread and is joined before the new choice
                    // starts, so a new connection never opens over an old port.
                    val uiStatusJob = async {
                       disconnectBluetooth()
                    }

                    uiStatusJob.join()
                    when (index) {
                        0 -> {
                            connectBluetooth()


                        }

                        1 -> {

                            connectUSB()

                        }
                        2 -> {
                            setTextConnect("","","")
                        }
                    }
                }



            }
            bottomSheetDialog.show(
                childFragmentManager,
                "time"
            )
        }
    }

    /**
     * Scans every attached device and asks permission for each printer-class interface. The port
     * is opened later in mReceiver when the grant arrives. A device with two printer interfaces
     * gets two requests, and device is left as the last device scanned, printer or not. With no
     * printer found, the status resets and a toast asks the user to connect.
     */
    fun connectUSB() {
        mUsbManager = context?.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = mUsbManager?.deviceList

        var checkConnection = false
        for (i in (deviceList?.values ?: emptyList()).iterator()) {
            device = i
            for (j in 0 until device!!.interfaceCount) {
                val usbInterface = device!!.getInterface(j)
                if (usbInterface.interfaceClass == UsbConstants.USB_CLASS_PRINTER) {
                    Log.d("PRINT_TAG", "vendorID--" + device!!.vendorId + "ProductId--" + device!!.productId)
                    mUsbManager!!.requestPermission(device, mPermissionIntent)
                    checkConnection = true
                }
            }
        }
        Log.d("Bluetooth", "CheckConnection $checkConnection")
        if (!checkConnection) {
            setTextConnect("","","")
            Toast.makeText(context, getString(R.string.vui_long_ket_noi), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Maps a device name to printer type and connection type, then updates the label and the saved
     * status. Exact names are checked before the btName fallback, so a Bluetooth "Printer001"
     * becomes XPrinter. Any other Bluetooth name becomes BluetoothPrint and is labelled
     * "BluetoothPrint". A non-empty name with an empty btName is taken as an HPRT USB printer.
     * Null or empty text means no connection.
     */
    fun setTextConnect(text: String?,btName:String?,btMac:String?) {
        if (text.isNullOrEmpty()) {
            updateConnectionStatus(ConnectionStatus("","",ConnectionType.NONE))
            printType = PrinterApplication.device
            mViewDataBinding.txtDeviceConnectFragmentAccount.text = getString(R.string.khong_thuc_hien_ket_noi)
            mViewDataBinding.txtDeviceConnectFragmentAccount.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_878585
                )
            )
        } else {
            if (text == "Printer001") {
                updateConnectionStatus(ConnectionStatus(btName,btMac,ConnectionType.BLUETOOTH))
                printType = DevicePrinter.XPrinter
                mViewDataBinding.txtDeviceConnectFragmentAccount.text = getString(
                    R.string.da_ket_noi
                )+" " +text
                mViewDataBinding.txtDeviceConnectFragmentAccount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_1C8E4A
                    )
                )
                Toast.makeText(context, getString(R.string.da_ket_noi), Toast.LENGTH_SHORT).show()
            } else if (text == "USB Printer Port") {
                // Skips the toast when the type is already XPrinter, for example when onResume
                // re-requests USB permission for the same printer.
                if (printType != DevicePrinter.XPrinter) {
                    Toast.makeText(context, getString(R.string.da_ket_noi), Toast.LENGTH_SHORT).show()
                }
                updateConnectionStatus(ConnectionStatus("","",ConnectionType.USB))
                printType = DevicePrinter.XPrinter
                mViewDataBinding.txtDeviceConnectFragmentAccount.text = getString(
                    R.string.da_ket_noi
                )+" "+text
                mViewDataBinding.txtDeviceConnectFragmentAccount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_1C8E4A
                    )
                )
            } else if (text == "PT-210_D754") {
                updateConnectionStatus(ConnectionStatus(btName,btMac,ConnectionType.BLUETOOTH))
                printType = DevicePrinter.PT210_D754
                mViewDataBinding.txtDeviceConnectFragmentAccount.text = getString(
                    R.string.da_ket_noi
                )+" " +text
                mViewDataBinding.txtDeviceConnectFragmentAccount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_1C8E4A
                    )
                )
                Toast.makeText(context, getString(R.string.da_ket_noi), Toast.LENGTH_SHORT).show()
            } else if (text == "BluetoothPrint") {

                updateConnectionStatus(ConnectionStatus(btName,btMac,ConnectionType.BLUETOOTH))
                printType = DevicePrinter.BluetoothPrint
                mViewDataBinding.txtDeviceConnectFragmentAccount.text = getString(
                    R.string.da_ket_noi
                ) + " " + text
                mViewDataBinding.txtDeviceConnectFragmentAccount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_1C8E4A
                    )
                )
                Toast.makeText(context, getString(R.string.da_ket_noi), Toast.LENGTH_SHORT).show()
            } else if (text == "BluetoothPrinter") {
                updateConnectionStatus(ConnectionStatus(btName,btMac,ConnectionType.BLUETOOTH))
                printType = DevicePrinter.BluetoothPrinter
                mViewDataBinding.txtDeviceConnectFragmentAccount.text = getString(
                    R.string.da_ket_noi
                ) + " " + text
                mViewDataBinding.txtDeviceConnectFragmentAccount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_1C8E4A
                    )
                )
                Toast.makeText(context, getString(R.string.da_ket_noi), Toast.LENGTH_SHORT).show()
            } else if (!btName.isNullOrEmpty()) {
                updateConnectionStatus(ConnectionStatus(btName,btMac,ConnectionType.BLUETOOTH))
                printType = DevicePrinter.BluetoothPrint
                mViewDataBinding.txtDeviceConnectFragmentAccount.text = getString(R.string.da_ket_noi) + " " + "BluetoothPrint"
                mViewDataBinding.txtDeviceConnectFragmentAccount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_1C8E4A
                    )
                )
                Toast.makeText(context, getString(R.string.da_ket_noi), Toast.LENGTH_SHORT).show()
            } else { //hprt
                // Same repeat-toast guard as the USB XPrinter branch, keyed on HPRTPrinter.
                if (printType != DevicePrinter.HPRTPrinter) {
                    Toast.makeText(context, getString(R.string.da_ket_noi), Toast.LENGTH_SHORT).show()
                }
                updateConnectionStatus(ConnectionStatus("","",ConnectionType.USB))
                printType = DevicePrinter.HPRTPrinter
                mViewDataBinding.txtDeviceConnectFragmentAccount.text = getString(
                    R.string.da_ket_noi
                ) + " " + text
                mViewDataBinding.txtDeviceConnectFragmentAccount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_1C8E4A
                    )
                )
            }
        }
        // Runs after every branch, so observers get the status just saved, even when it is NONE.
        sharedViewModel.setConnectionStatus(connectionStatus)
    }
    /**
     * Closes the port of a Bluetooth printer that went away, toasts the disconnect (not on
     * PosPrinter) and resets the status. A close that throws is logged, and the UI is still reset.
     */
    private fun closeLostBluetoothPort(context: Context) {
        try {
            Print.PortClose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (printType != DevicePrinter.PosPrinter) {
            Toast.makeText(context, getString(R.string.da_ngat_ket_noi), Toast.LENGTH_SHORT).show()
        }
        setTextConnect("","","")
    }

    /**
     * Closes any open port, not only Bluetooth, because it checks only Print.IsOpened. The bottom
     * sheet calls it with the default, so no toast is shown there. Errors are logged and the
     * status is left as it was.
     */
    private fun disconnectBluetooth(isShowToast: Boolean = false) {
        try {
            //Check if bluetooth is opened or not
            if (Print.IsOpened()) {
                //Disconnect bluetooth
                Print.PortClose()
                setTextConnect("","","")
                Log.d("Bluetooth", "Disconnected")
                if (isShowToast)
                    Toast.makeText(context, getString(R.string.da_ngat_ket_noi), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.d("Bluetooth", "Error disconnecting", e)
        }
    }
    /**
     * The dialog is kept in a field so connectBT can dismiss it after a successful open.
     */
    fun connectBluetooth() {
        mDialogBluetooth = BlueToothDialog { name: String, mac: String ->
            connectBT(name, mac)
        }
        mDialogBluetooth!!.show(childFragmentManager, "0")
    }
    /**
     * An empty MAC is ignored before the loading dialog shows. PortOpen with "Bluetooth,<mac>"
     * runs on a plain thread, and its result is handled on the main thread, where 0 means
     * connected. On success the chosen name is used as both text and btName.
     */
    private fun connectBT(name: String, mac: String) {
        if (TextUtils.isEmpty(mac))
            return
        loadingDialog.show()
        object : Thread() {
            override fun run() {
                super.run()
                try {
                    val rt = Print.PortOpen(context, "Bluetooth,$mac")
                    CoroutineScope(Dispatchers.Main).launch {
                        if (rt == 0) {
                            mDialogBluetooth?.dismiss()
                            setTextConnect(name,name,mac)
                        }
                        else {
                            Toast.makeText(context, getString(R.string.ket_noi_that_bai), Toast.LENGTH_SHORT).show()
                            setTextConnect("","","")
                        }
                    }
                    loadingDialog.dismiss()
                } catch (e: Exception) {
                    loadingDialog.dismiss()
                }
            }
        }.start()
    }

    /**
     * The click callback logs out only when isOk is true.
     */
    private fun showLogoutConfirmationDialog() {
        val title = resources.getString(R.string.thong_bao)
        val message = resources.getString(R.string.quy_khach_co_chac_muon)
        val devicePrintConfirmDialog =
            DevicePrintConfirmDialog(typeDialog = 2, title, message, click = { isOk, typeDialog ->
                if (isOk) {
                    performLogout()
                }
            })
        devicePrintConfirmDialog.show(childFragmentManager, "1234")
    }

    /**
     * The token is cleared and the login screen opened only when deleteData reports success. On
     * failure only the loading dialog closes and the user stays signed in.
     */
    private fun performLogout() {
        loadingDialog.show()
        deleteData {
            loadingDialog.dismiss()
            if (it) {
                mViewModel.setAccessToken("")
                val intent = Intent(context, LoginActivity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }
    }

    /**
     * All seven deletes start at once on the IO dispatcher, and their results are read on Main. A
     * -1 from any of them yields false: if the third returns -1, the callback gets false. Because
     * || stops early, the later results are not awaited, but those deletes still run.
     */
    private fun deleteData(callBack: (Boolean)-> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result1 = async { mViewModel.deleteAddInfo() }
            val result2 = async { mViewModel.deleteBillDetail() }
            val result3 = async { mViewModel.deleteBillInfo() }
            val result4 = async { mViewModel.deleteCustomerInfo() }
            val result5 = async { mViewModel.deleteQrCode() }
            val result6 = async { mViewModel.deleteShowPrint() }
            val result7 = async { mViewModel.deleteSetupView() }
            withContext(Dispatchers.Main) {
                if (result1.await() == -1 || result2.await() == -1 || result3.await() == -1 || result4.await() == -1
                    || result5.await() == -1 || result6.await() == -1 || result7.await() == -1) {
                    callBack.invoke(false)
                }
                else {
                    callBack.invoke(true)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun di(buildComponent: FragmentComponent) = buildComponent.inject(this)

    /**
     * Updates the in-memory copy first, then saves the JSON with apply, which writes to disk in
     * the background.
     */
    private fun updateConnectionStatus(status: ConnectionStatus) {
        connectionStatus = status
        val json = Gson().toJson(status)
        sharedPreferences.edit().putString("connectionObject", json).apply()
    }

    companion object {
        const val FONT_TIME_NEW_ROMAN = "timesnewroman.ttf"
        /**
         * The same action is used for the permission PendingIntent and the receiver's filter, so a
         * grant result only reaches mReceiver while both match.
         */
        const val ACTION_USB_PERMISSION:String = "com.PRINTSDKSample"
    }
}
