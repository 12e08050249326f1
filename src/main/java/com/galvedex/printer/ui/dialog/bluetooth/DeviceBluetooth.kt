/*
 * Holds one listed device's name and MAC address.
 */
package com.galvedex.printer.ui.dialog.bluetooth

data class DeviceBluetooth(var BTName: String, var BTMac: String)
