/*
 * Carries the active printer link: Bluetooth name, MAC address and connection kind.
 */
package com.galvedex.printer.data.local

data class ConnectionStatus(val BtName: String?, val BTmac: String?, val connectionType: ConnectionType)
