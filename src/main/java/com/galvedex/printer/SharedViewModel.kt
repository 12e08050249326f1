/*
 * Holds a single connection status in LiveData so that every screen using this ViewModel observes
 * the same value. Updates go through setConnectionStatus.
 */
package com.galvedex.printer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.printer.data.local.ConnectionStatus

class SharedViewModel : ViewModel() {
    private val connectionStatus = MutableLiveData<ConnectionStatus>()

    fun setConnectionStatus(status: ConnectionStatus) {
        // Setting value directly must happen on the main thread, and active observers receive it
        // synchronously.
        connectionStatus.value = status
    }

    fun getConnectionStatus(): MutableLiveData<ConnectionStatus> {
        return connectionStatus
    }

    // Read-only view of the same connection status
    fun getConnectionStatusLiveData(): LiveData<ConnectionStatus> {
        return connectionStatus
    }
}
