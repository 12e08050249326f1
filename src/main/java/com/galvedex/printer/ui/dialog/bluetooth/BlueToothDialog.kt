/*
 * Shows a non-cancelable dialog that lists nearby Bluetooth devices and passes the picked device's
 * name and MAC to the callback given at construction. Once the view exists, it builds the
 * RecyclerView over listDevice, gets the Bluetooth helper and starts a scan. Each reported device
 * is appended to that list in place and followed by notifyDataSetChanged. Pull-to-refresh clears
 * the list and scans again, and onDestroy calls disReceiver on the helper.
 */
package com.galvedex.printer.ui.dialog.bluetooth

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvedex.printer.R
import com.galvedex.printer.databinding.DialogBluetoothBinding
import com.galvedex.printer.ui.adapter.BlueToothAdapter
import com.galvedex.printer.utils.Bluetooth

class BlueToothDialog(private val click: (Name: String, Mac: String) -> Unit) : DialogFragment() {
    /** For the framework, which re-creates a shown dialog this way after a rotation or process restore; see onCreate. */
    constructor() : this({ _, _ -> })

    /**
     * Null until onCreateView assigns it, so every later access goes through it safely or via !!
     * right after inflation.
     */
    private var binding: DialogBluetoothBinding? = null
    /**
     * Devices in arrival order, at most one entry per MAC address; cleared at the start of each
     * scan.
     */
    private val listDevice = arrayListOf<DeviceBluetooth>()
    private var bluetoothAdapter: BlueToothAdapter? = null
    /**
     * Assigned only in initRecyclerView, which runs before anything reads it.
     */
    private lateinit var manager: RecyclerView.LayoutManager
    private var bluetooth: Bluetooth? = null

    /**
     * A re-created dialog has lost the data and callback it was built with, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            // size the dialog relative to the screen
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // For example, a 1080x1920 screen gives a 972x1440 dialog.
            val width = (displayMetrics.widthPixels * 0.9).toInt()
            val height = (displayMetrics.heightPixels * 0.75).toInt()
            // Back press and outside taps are ignored, so the Accept button is the only way to
            // close it.
            dialog.setCancelable(false)
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bluetooth, container, false)
        binding?.lifecycleOwner = this
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires the button before the scan starts.
        onClick()
        listBluetoothDevice()
    }

    private fun onClick() {
        binding?.btnAccept?.setOnClickListener {
            dismiss()
        }
    }

    private fun listBluetoothDevice() {
        // Runs before initBluetooth so the adapter exists when the first results call
        // notifyDataSetChanged.
        initRecyclerView()
        bluetooth = Bluetooth.getInstance(requireContext())
        initBluetooth()
        binding?.swBluetooth?.setOnRefreshListener {
            initBluetooth()
            // Stops the spinner right after the new scan starts, without waiting for results.
            binding?.swBluetooth?.isRefreshing = false
        }
    }

    private fun initBluetooth() {
        listDevice.clear()
        // Tells the adapter the list is empty now, so devices from the previous scan disappear.
        bluetoothAdapter?.notifyDataSetChanged()
        bluetooth?.apply {
            doDiscovery()
            getData(object : Bluetooth.ToData {

                override fun succeed(btName: String, btMac: String) {
                    // Skips entries whose name or MAC is empty; a MAC already listed, such as a
                    // second report of the same device, is ignored.
                    if (!btName.isNullOrEmpty() && !btMac.isNullOrEmpty() && !listDevice.any { it.BTMac == btMac }) {
                        listDevice.add(DeviceBluetooth(btName, btMac))
                        bluetoothAdapter?.notifyDataSetChanged()
                    }
                }

                override fun failed() {
                    Toast.makeText(
                        requireContext(),
                        "No devices found",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            })
        }
    }

    private fun initRecyclerView() {
        manager = LinearLayoutManager(context)
        binding?.rcvBluetooth?.also {
            // Picking a row only forwards the name and MAC to the constructor callback; this
            // lambda does not dismiss the dialog.
            bluetoothAdapter = BlueToothAdapter(listDevice, click = { btName, btMac ->
                click.invoke(btName, btMac)
            })
            it.adapter = bluetoothAdapter
            it.layoutManager = manager
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bluetooth?.disReceiver()
    }
}
