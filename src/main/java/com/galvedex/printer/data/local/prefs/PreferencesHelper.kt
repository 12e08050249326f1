/*
 * Declares read/write pairs for stored login data, version markers and flags, so callers depend on
 * this contract rather than on the SharedPreferences-backed implementation.
 */
package com.galvedex.printer.data.local.prefs

interface PreferencesHelper {
    fun getUsername(): String?
    fun setUsername(username: String)
    fun getVersionCode(): String?
    fun setVersionCode(versionCode: String)
    fun getVersionCodeFirstInApp(): String?
    fun setVersionCodeFirstInApp(versionCodeFirstInApp: String)
    fun getVersionName(): String?
    fun setVersionName(versionName: String)
    fun getPassword(): String?
    fun setPassword(password: String)
    fun getAccessToken(): String?
    fun setAccessToken(accessToken: String)
    fun getSupportPrint(): Boolean
    fun setSupportPrint(isSupportPrint: Boolean)
    /**
     * The setter of this pair is named deleteTicketPrintedAfter31days rather than set..., and in
     * the pair below the setter is listed before its getter.
     */
    fun getDeleteTicketPrintedAfter31days(): Boolean
    fun deleteTicketPrintedAfter31days(delete: Boolean)
    fun setUpdateDataOld(version: String)
    fun getUpdateDataOld(): String?
}
