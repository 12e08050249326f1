/*
 * Lists Bluetooth devices in a RecyclerView, with one row for each DeviceBluetooth that shows its
 * name above its MAC address. Tapping the text of a row passes that device's name and MAC to the
 * callback given at construction. The adapter holds the caller's ArrayList, so the item count
 * follows whatever that list contains when the RecyclerView asks.
 */
package com.galvedex.printer.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvedex.printer.databinding.ItemBluetoothBinding
import com.galvedex.printer.ui.dialog.bluetooth.DeviceBluetooth

class BlueToothAdapter(private val listDevice: ArrayList<DeviceBluetooth>, private val click: (String, String) -> Unit) :
    RecyclerView.Adapter<BlueToothAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemBluetoothBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(data: DeviceBluetooth, click: (String, String) -> Unit) {
            val newData = data.BTName +"\n"+ data.BTMac
            itemBinding.txtinfo.text = newData
            // The listener captures data, so each tap reports the device that was bound to the row
            // at that moment.
            itemBinding.txtinfo.setOnClickListener {
                click.invoke(data.BTName, data.BTMac)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemBluetoothBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = listDevice[position]
        holder.bind(device, click)
    }

    override fun getItemCount(): Int {
        return listDevice.size
    }

}
