/*
 * Passes settings-screen reads, writes and deletes straight through to DataManager and keeps no
 * state of its own. The username property reads a missing name as an empty string, and each
 * suspend delete call returns DataManager's Int unchanged.
 */
package com.galvedex.printer.ui.home.settting

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.ui.base.BaseViewModel

class SettingFragmentViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {
    var username: String
        get() = dataManager.getUsername() ?: ""
        set(value) {
            dataManager.setUsername(value)
        }

    /**
     * Every delete method is suspend, so callers must run it from a coroutine.
     */
    suspend fun deleteSetupView(): Int {
        return dataManager.deleleSetupView()
    }

    /**
     * Stores the given string as versionCodeFirstInApp.
     */
    fun saveVersionCodeFirstInApp(versionCodeFirstInApp: String) {
        dataManager.setVersionCodeFirstInApp(versionCodeFirstInApp)
    }

    suspend fun deleteAddInfo(): Int {
        return dataManager.deleteAddInfo()
    }

    suspend fun deleteCustomerInfo(): Int {
        return dataManager.deleteCustomerInfo()
    }

    suspend fun deleteBillDetail(): Int {
        return dataManager.deleteBillDetail()
    }

    suspend fun deleteBillInfo(): Int {
        return dataManager.deleteBillInfo()
    }
    suspend fun deleteQrCode(): Int {
        return dataManager.deleteQrCode()
    }
    suspend fun deleteShowPrint(): Int {
        return dataManager.deleteShowPrint()
    }

    fun setAccessToken(accessToken: String) {
        dataManager.setAccessToken(accessToken)
    }
}
