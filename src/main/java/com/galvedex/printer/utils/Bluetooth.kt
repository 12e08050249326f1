/*
 * Scans for nearby Bluetooth devices and reports only those whose major device class is imaging to
 * a ToData callback. A caller gets the instance, sets the callback with getData, then calls
 * doDiscovery, which registers the receiver, asks for permissions, and either starts discovery or
 * turns the adapter on first. The receiver reports each matching device through succeed, calls
 * failed when discovery finishes, and starts a deferred scan once the adapter reports it is on.
 * disReceiver stops this and unregisters the receiver.
 */
package com.galvedex.printer.utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.widget.Toast

import com.tbruyelle.rxpermissions.RxPermissions

/**
 * Kept for the latest context passed in; that context must be an Activity, or the RxPermissions
 * cast fails on construction.
 */
class Bluetooth private constructor(private val context: Context) {

    interface ToData {
        fun succeed(btName: String, btMac: String)
        fun failed()
    }

    companion object {
        private var instance: Bluetooth? = null
        fun getInstance(context: Context): Bluetooth {
            // Contexts are compared by identity, so a different context object always replaces the
            // stored instance.
            if (instance?.context !== context) instance = Bluetooth(context)
            return instance!!
        }
    }

    private var mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private val rxPermissions = RxPermissions((context as Activity))
    private var mToData: ToData? = null
    /**
     * Set when a scan was asked for while the adapter was off; the STATE_ON broadcast reads and
     * clears it.
     */
    private var pendingDiscovery = false

    private fun registerBroadcast() {
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        context.registerReceiver(mReceiver, filter)
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    // A missing device extra yields null and nothing is reported.
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        ?.let { device ->
                            if (device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.IMAGING) {   //过滤蓝牙打印机
                                // Results are dropped if getData has not been called yet.
                                mToData?.let { t ->
                                    t.succeed(device.name ?: "Unknown", device.address)
                                }
                            }
                        }
                }
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // Other states, such as turning on, are ignored; a missing state extra
                    // defaults to ERROR and never matches STATE_ON.
                    if (pendingDiscovery && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                        pendingDiscovery = false
                        mBluetoothAdapter?.startDiscovery()
                    }
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    // Runs at the end of every scan, even one that already reported devices
                    // through succeed.
                    mToData?.let { t -> t.failed() }
                }
            }
        }

    }

    /**
     * 扫描蓝牙
     */
    fun doDiscovery() {
        // Returns before the receiver is registered, so a later disReceiver hits the caught
        // IllegalArgumentException.
        if (mBluetoothAdapter == null) { // Device does not support Bluetooth
            Toast.makeText(context, "Device does not support Bluetooth", Toast.LENGTH_SHORT).show()
            return
        }
        //注册广播接收者
        registerBroadcast()

        // From Android 12 on, scanning and connecting need their own runtime permissions.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        // RxPermissions emits a single boolean for the whole set, which is true only when every
        // permission is granted.
        rxPermissions.request(
            *permissions
        ).subscribe { granted ->
            if (granted) {
                mBluetoothAdapter?.let { bluetoothAdapter ->
                    if (!bluetoothAdapter.isEnabled) {  //蓝牙未打开
                        // The scan starts later, from the receiver, when the adapter reports
                        // STATE_ON.
                        pendingDiscovery = true
                        bluetoothAdapter.enable()
                        return@let
                    }
                    // A scan already running is cancelled first, so startDiscovery begins a fresh
                    // one.
                    if (bluetoothAdapter.isDiscovering) {    //已经在搜索，关闭
                        bluetoothAdapter.cancelDiscovery()
                    }
                    bluetoothAdapter.startDiscovery()
                }
            } else {
                Toast.makeText(context, "No Bluetooth permission", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun getData(toData: ToData) {
        mToData = toData
    }

    fun disReceiver() {
        try {
            pendingDiscovery = false
            // If this throws because the receiver is not registered, the catch skips the discovery
            // cancel below.
            context.unregisterReceiver(mReceiver)
            if (mBluetoothAdapter?.isDiscovering == true) {
                mBluetoothAdapter?.cancelDiscovery()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
