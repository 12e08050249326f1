/*
 * Waits for the deferred bill-detail query, then routes the splash screen. An empty result records
 * the first-run version code and opens setup flagged as first login. Otherwise it keeps or sets
 * the stored first-run version and opens home with the current time as a formatted string. The
 * splash activity finishes in both branches, so back navigation does not return to it.
 */
package com.galvedex.printer.ui.splash

import android.content.Intent
import android.util.Log
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.ui.home.HomeActivity
import com.galvedex.printer.ui.home.setup.SetupTicketActivity
import com.galvedex.printer.utils.UtilDate
import java.util.Calendar
import kotlinx.coroutines.Deferred

/**
 * Get list BillDetail and open the next screen from the activity
 * list = empty show [SetupTicketActivity]
 * list != empty show [HomeActivity]
 */
suspend fun startAppAfterBillDetails(
    defBillDetailByPercentGroupUser: Deferred<List<BillDetail>>,
    activity: SplashActivity
) {
    // await suspends until the query finishes; if the query failed, its exception is rethrown here
    // and no screen opens.
    if (defBillDetailByPercentGroupUser.await().isEmpty()) {
        activity.mViewModel.saveVersionCodeFirstInApp("34")
        Intent(activity, SetupTicketActivity::class.java).also {
            it.putExtra("IS_FIRST_LOGIN_APP", true)
            activity.startActivity(it)
        }
    } else {
        Intent(activity, HomeActivity::class.java).also {
            /**
             * Nếu là lần đầu ra mắt
             */
            if (activity.mViewModel.getVersionCodeFirstInApp().isNullOrEmpty()) {
                activity.mViewModel.saveVersionCodeFirstInApp("34")
            } else {
                // Writes back the value already stored, falling back to the same default only if
                // this second read returns null.
                activity.mViewModel.saveVersionCodeFirstInApp(
                    activity.mViewModel.getVersionCodeFirstInApp() ?: "34"
                )
            }
            Log.d("getVersionCo", "startApp: ${activity.mViewModel.getVersionCodeFirstInApp()}")
            it.putExtra(
                "timeUpdateFromSplash",
                UtilDate.convertLongTimeToString(
                    Calendar.getInstance().timeInMillis,
                    "HH:mm - dd/MM/yyyy"
                )
            )
            activity.startActivity(it)
        }
    }
    activity.finish()
}
