/*
 * Stores login credentials, the access token, version markers and feature flags in a private
 * SharedPreferences file whose name is injected, behind the PreferencesHelper interface. Each
 * getter reads one fixed key. Each setter opens an editor, writes that key and calls apply(), so
 * the write reaches disk asynchronously and the setter returns Unit. Keys are repeated string
 * literals, so a getter and its setter must keep the same spelling.
 */
package com.galvedex.printer.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

import com.galvedex.printer.di.scope.PreferenceInfor

import javax.inject.Inject

class AppPreferencesHelper @Inject constructor(val context: Context, @PreferenceInfor val prefFileName: String) : PreferencesHelper {
    /**
     * Opened once at construction with MODE_PRIVATE and shared by every method; a helper built
     * with a different prefFileName sees a separate set of values.
     */
    private var mPrefs: SharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
    /**
     * Returns the empty string rather than null when the key was never written, and the other
     * string getters use the same default.
     */
    override fun getUsername(): String? = mPrefs.getString("PREF_KEY_USERNAME", "")

    override fun setUsername(username: String) = mPrefs.edit().putString("PREF_KEY_USERNAME", username).apply()
    override fun getVersionCode() = mPrefs.getString("PREF_VERSION_CODE", "")

    override fun setVersionCode(versionCode: String) = mPrefs.edit().putString("PREF_VERSION_CODE", versionCode).apply()

    override fun getVersionCodeFirstInApp() = mPrefs.getString("PREF_VERSION_CODE_FIRST_IN_APP", "")

    override fun setVersionCodeFirstInApp(versionCodeFirstInApp: String) = mPrefs.edit().putString("PREF_VERSION_CODE_FIRST_IN_APP", versionCodeFirstInApp).apply()

    override fun getVersionName() = mPrefs.getString("PREF_VERSION_NAME", "")

    override fun setVersionName(versionName: String) = mPrefs.edit().putString("PREF_VERSION_NAME", versionName).apply()

    override fun getPassword(): String? = mPrefs.getString("PREF_KEY_PASSWORD", "")

    override fun setPassword(password: String) = mPrefs.edit().putString("PREF_KEY_PASSWORD", password).apply()
    override fun getAccessToken() = mPrefs.getString("PREF_ACCESS_TOKEN", "")
    override fun setAccessToken(accessToken: String) = mPrefs.edit().putString("PREF_ACCESS_TOKEN", accessToken).apply()
    override fun getSupportPrint(): Boolean = mPrefs.getBoolean("PREF_KEY_SUPPORT_PRINT", false)


    override fun setSupportPrint(isSupportPrint: Boolean) = mPrefs.edit().putBoolean("PREF_KEY_SUPPORT_PRINT", isSupportPrint).apply()

    /**
     * Defaults to true, so this flag reads as enabled until deleteTicketPrintedAfter31days is
     * called, whereas getSupportPrint defaults to false.
     */
    override fun getDeleteTicketPrintedAfter31days(): Boolean = mPrefs.getBoolean("PREF_DELETE_TICKETPRINTED_AFTER_31_DAYS", true)

    /**
     * Only stores the flag under the same key the getter reads; it deletes nothing itself.
     */
    override fun deleteTicketPrintedAfter31days(delete: Boolean) = mPrefs.edit().putBoolean("PREF_DELETE_TICKETPRINTED_AFTER_31_DAYS", delete).apply()

    /**
     * Written under "UPDATE_DATA_OLD" and read back by getUpdateDataOld, which yields "" until a
     * version has been set.
     */
    override fun setUpdateDataOld(version: String) = mPrefs.edit().putString("UPDATE_DATA_OLD", version).apply()

    override fun getUpdateDataOld(): String? = mPrefs.getString("UPDATE_DATA_OLD", "")
}
