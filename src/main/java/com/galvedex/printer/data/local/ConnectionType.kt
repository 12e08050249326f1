/*
 * Lists the printer connection kinds: Bluetooth, USB, or none.
 */
package com.galvedex.printer.data.local

enum class ConnectionType{
    BLUETOOTH,
    USB,
    NONE
}
