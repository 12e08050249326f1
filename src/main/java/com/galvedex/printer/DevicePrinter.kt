/*
 * Enumerates printer device kinds; each ordinal value follows the order the constants are declared
 * in.
 */
package com.galvedex.printer

enum class DevicePrinter {
   PosPrinter, PosTable, SunMi, HPRTPrinter, XPrinter, PT210_D754, IMinSwift2, BluetoothPrint, BluetoothPrinter
}
