/*
 * Drives start-up and account flows from the launcher under Robolectric against the shared test
 * server: login errors, first login, a logged-in start, an offline start, logout and the update
 * prompt. loggedIn prepares an account directly through the API helper and data manager, writing
 * the prefs keys LoginActivity leaves. It also creates any of the test's templates missing on the
 * server. Tests then launch the app and assert on hddt_pref, the local database, WorkManager and
 * the screen on top. offline switches both the server and the device network, and freshWorkManager
 * resets shared state before and after each test.
 */
package com.galvedex.printer

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkManager
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.ui.dialog.DevicePrintConfirmDialog
import com.galvedex.printer.ui.dialog.scannerdialog.DialogUpdateVersion
import com.galvedex.printer.ui.home.HomeActivity
import com.galvedex.printer.ui.home.settting.SettingFragment
import com.galvedex.printer.ui.home.setup.SetupTicketActivity
import com.galvedex.printer.ui.login.LoginActivity
import com.galvedex.printer.ui.splash.SplashActivity
import com.galvedex.printer.ui.work.DeleteTicketPrintedWoker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the launcher: start, log in, log out, the purge scheduled by the first login, the update prompt. */
@RunWith(RobolectricTestRunner::class)
class StartAndAccountTest {
    private val runner = AppRunner()
    private val app = runner.app
    private val server = AppRunner.server
    private val dataManager = app.appComponent.getDataManager()
    /**
     * The preferences file whose keys the tests read to see what login, start and logout stored.
     */
    private val prefs = app.getSharedPreferences("hddt_pref", Context.MODE_PRIVATE)
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)
    /**
     * Captured at construction so that offline(false) can put the original network info back.
     */
    private val network = connectivity.activeNetworkInfo
    private val user = "0398765432"
    private val password = "demo-pass-2"
    /** Two templates, so that a start that reported per template would open Home twice. */
    private val mine = listOf("Vé tàu StartAndAccountTest A", "Vé tàu StartAndAccountTest B")

    /** WorkManager keeps its instance in static fields that outlive each test's app: let every app build its own. */
    @Before
    @After
    fun freshWorkManager() {
        // Resets BaseApiHelper's flag, the server's offline switch and WorkManager, which all
        // outlive a single test's app.
        BaseApiHelper.setIsAcceptAuth(true)
        server.offline = false
        runner.forgetWorkManager()
    }

    @After
    fun stop() = runner.stop()

    /**
     * Built from the app on each call, so it uses whatever token the data manager holds at that
     * moment.
     */
    private fun api() = BaseApiHelper.getOnApiRequest(app)

    /**
     * Logged in as LoginActivity leaves it (user, password, token in hddt_pref), this test's templates on the server. Their
     * buyer takes the ticket but has no e-mail or ID type on record.
     */
    private fun loggedIn() = runBlocking(Dispatchers.IO) {
        // Logs in through the API; the !! makes the test fail at once if the login body is
        // missing.
        val token = api().login("""{"username":"$user","password":"$password"}""".toRequestBody(JSON)).execute().body()!!.access_token
        dataManager.setUsername(user)
        dataManager.setPassword(password)
        dataManager.setAccessToken(token)
        // Only the first 50 templates in the server's descending order are compared. Only the
        // names in mine not already stored are created, so reruns add no duplicates.
        val stored = api().getTicketPos(0, 50, "desc").execute().body()!!.data!!.map { it.itemInfo.itemName }
        for (item in mine - stored) api().createOrUpdateInvoiceDraft("""{"hasCode":1,"buyerNotGetTicket":0,"hasQRCode":0,
                "buyerInfo":{"buyerName":"Khách StartAndAccountTest"},"ticketInfo":{"paymentMethodName":"TM","currencyCode":"VND","templateCode":"1/002","invoiceSeries":"C25TDD"},
                "itemInfo":{"itemName":"$item","itemCode":"VT","itemType":"$item","unitCode":"Vé","priceWithTax":"22000",
                "taxPercentage":"10","printNumber":"1"}}""".toRequestBody(JSON)).execute()
    }

    /** No network on the device, and the server unreachable. */
    private fun offline(on: Boolean) {
        server.offline = on
        // Both sides are switched, so the app sees no network and requests to the server fail as
        // well.
        shadowOf(connectivity).setActiveNetworkInfo(if (on) null else network)
    }

    /**
     * Item names of every stored bill detail, which is where synced templates land locally.
     */
    private fun items() = runBlocking(Dispatchers.IO) { dataManager.getAllBillDetail().map { it.merchandise } }

    private fun type(login: Activity, name: String, pass: String) {
        login.findViewById<TextInputLayout>(R.id.edt_user_name).editText!!.setText(name)
        login.findViewById<EditText>(R.id.ti_password).setText(pass)
        login.findViewById<View>(R.id.btn_login).performClick()
    }

    /**
     * ShadowToast.showedToast checks every toast shown so far, not only the latest one.
     */
    private fun toasted(id: Int) = ShadowToast.showedToast(app.getString(id))

    /**
     * Depth first over added fragments and their child managers, so dialogs and tab pages nested
     * in fragments are found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown fragment of type [F] in the screen on top, dialogs and tab pages included. */
    private inline fun <reified F : Fragment> find(top: Activity? = runner.current): F? =
        fragments((top as FragmentActivity).supportFragmentManager).filterIsInstance<F>().firstOrNull()

    /**
     * Waits until the activity on top holds a shown F, then looks it up again on that same
     * activity. It throws if the wait ends without one.
     */
    private inline fun <reified F : Fragment> await(): F = runner.run { find<F>(it) != null }.let { find<F>(it)!! }

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    @Test
    fun loginErrorsKeepTheLoginScreen() {
        runner.launch()
        val login = runner.runUntil(LoginActivity::class.java)
        type(login, "", password)
        assertTrue(toasted(R.string.vui_long_nhap_ten_dang_nhap))
        type(login, user, "")
        assertTrue(toasted(R.string.vui_long_nhap_mat_khau))
        // First iteration: a wrong password with the server online. Second: the right password
        // with the server offline. Each is expected to show its own error dialog.
        for ((pass, message) in listOf("wrong-pass" to R.string.dang_nhap_that_bai_1, password to R.string.dang_nhap_that_bai_2)) {
            offline(pass == password)
            type(login, user, pass)
            val error = await<DevicePrintConfirmDialog>()
            assertEquals(app.getString(message), error.requireView().findViewById<TextView>(R.id.txt_description).text.toString())
            error.click(R.id.btn_accept)
            runner.run(300)
        }
        assertTrue(runner.current is LoginActivity)
        // No token may be stored after any of the failed attempts.
        assertEquals("", prefs.getString("PREF_ACCESS_TOKEN", ""))
    }

    @Test
    fun firstLoginStoresTheAccountSchedulesThePurgeAndOpensHome() {
        loggedIn()
        // Clears what loggedIn stored, so the app starts as never logged in while the server keeps
        // the templates.
        prefs.edit().clear().commit()
        runner.launch()
        val login = runner.runUntil(LoginActivity::class.java)
        // The name is typed with surrounding spaces; the next checks expect it stored trimmed.
        type(login, " $user ", password)
        runner.runUntil(HomeActivity::class.java)
        assertEquals(user, prefs.getString("PREF_KEY_USERNAME", null))
        assertEquals(password, prefs.getString("PREF_KEY_PASSWORD", null))
        assertTrue(prefs.getString("PREF_ACCESS_TOKEN", "")!!.isNotEmpty())
        assertEquals("34", prefs.getString("PREF_VERSION_CODE", null))
        assertTrue(items().containsAll(mine))
        // The flag reads false once the purge is scheduled; the default passed here is true.
        assertFalse(prefs.getBoolean("PREF_DELETE_TICKETPRINTED_AFTER_31_DAYS", true))
        val purge = WorkManager.getInstance(app).getWorkInfosByTag(DeleteTicketPrintedWoker::class.java.name).get()
        // Exactly one purge job is tagged with the worker's class name, and it has not finished.
        assertEquals(1, purge.size)
        assertFalse(purge.single().state.isFinished)
    }

    @Test
    fun loggedInStartSyncsTheTemplatesAndOpensHomeOnce() {
        loggedIn()
        runner.launch()
        // Finishing Home makes the second launch a fresh start from the launcher.
        runner.runUntil(HomeActivity::class.java).finish()
        // The Release list holds the first type (as its add sheet leaves it), and a ticket is then issued on its
        // series: the next start stores what is left of the quota and what is sold.
        val (left, sold) = runBlocking(Dispatchers.IO) {
            dataManager.saveShowPrint(ShowPrint(null, user, "", 0, 0, mine[0], "1", "22.000", 1))
            api().createInvoice(user, """{"generalInvoiceInfo":{"transactionUuid":"start-${System.nanoTime()}",
                "templateCode":"1/002","invoiceSeries":"C25TDD"},"itemInfo":[{}]}""".toRequestBody(JSON)).execute()
            // left is totalInv minus numOfpublishInv and sold is numOfpublishInv, read after one
            // invoice was issued on the series.
            api().providesStatusUsingInvoice("""{"serial":"C25TDD","supplierTaxCode":"$user","templateCode":"1/002"}"""
                .toRequestBody(JSON)).execute().body()!!.let { it.totalInv - it.numOfpublishInv to it.numOfpublishInv }
        }
        // A local item not on the server; the start is expected to drop it.
        runBlocking { dataManager.saveBillDetail(BillDetail(null, user, 99L, null, "stale", "ST", "stale", "Vé", "1", "1.000", "0%", "0", "1.000", 0, null, null)) }
        runner.launch()
        val home = runner.runUntil(HomeActivity::class.java)
        runner.run(2000)
        // After 2000 more, the same Home is still on top, so no second Home was opened.
        assertSame(home, runner.current)
        assertTrue(items().containsAll(mine))
        assertFalse("stale" in items())
        val row = runBlocking(Dispatchers.IO) { dataManager.getAllShowPrint() }.single { it.typeTicket == mine[0] }
        assertEquals(left to sold, row.existTicket to row.buyedTicket)
        assertNotNull(home.intent.getStringExtra("timeUpdateFromSplash"))
        // The server does not report a newer version here, so no update prompt is shown.
        assertNull(find<DialogUpdateVersion>())
    }

    @Test
    fun offlineStartToastsNoNetworkAndMovesOn() {
        loggedIn()
        offline(true)
        runner.launch()
        // Waits until the no-network toast has been shown, then checks that the splash screen is
        // still on top.
        runner.run { toasted(R.string.no_network) }
        assertTrue(runner.current is SplashActivity)
        val setup = runner.runUntil(SetupTicketActivity::class.java)
        // The start moves on to the setup screen, flagged as a first login.
        assertTrue(setup.intent.getBooleanExtra("IS_FIRST_LOGIN_APP", false))
    }

    @Test
    fun logoutFromSettingsWipesTheTemplatesAndOpensLogin() {
        loggedIn()
        runner.launch()
        val home = runner.runUntil(HomeActivity::class.java)
        // Tab index 4 holds the settings page.
        home.findViewById<TabLayout>(R.id.tablayout_home).getTabAt(4)!!.select()
        runner.run(500)
        assertTrue(items().containsAll(mine))
        // The first logout is tried offline; it is expected to toast and stay on Home.
        offline(true)
        await<SettingFragment>().click(R.id.btn_logout_account)
        await<DevicePrintConfirmDialog>().click(R.id.btn_accept)
        runner.run(1000)
        assertTrue(toasted(R.string.no_network))
        assertSame(home, runner.current)
        offline(false)
        find<SettingFragment>()!!.click(R.id.btn_logout_account)
        await<DevicePrintConfirmDialog>().click(R.id.btn_accept)
        runner.runUntil(LoginActivity::class.java)
        assertEquals("", prefs.getString("PREF_ACCESS_TOKEN", null))
        runBlocking(Dispatchers.IO) {
            // Every local table that logout wipes must be empty, so the sum of their sizes is 0.
            assertEquals(0, dataManager.getAllBillDetail().size + dataManager.getAllBillInfor().size + dataManager.getAllCustomerInfos().size
                + dataManager.getAddInfor().size + dataManager.getQrCodeWithUser().size + dataManager.getAllShowPrint().size
                + dataManager.getAllSetupViewTicket().size)
        }
    }

    @Test
    fun newerServerVersionPromptsUpdateOrSkip() {
        // Sets the server's version parameter and keeps the previous value, which finally puts
        // back so later tests see the original.
        val before = server.appParam("ANDROID_POS_CONFIG", "ANDROID_VERSIONCODE", "35")
        try {
            loggedIn()
            runner.launch()
            runner.runUntil(HomeActivity::class.java)
            val prompt = await<DialogUpdateVersion>()
            assertTrue(prompt.requireView().findViewById<TextView>(R.id.txt_content).text.contains("(35)"))
            prompt.click(R.id.btn_update)
            runner.run(500)
            assertTrue(runner.outside.any { it.dataString!!.startsWith("market://details") })
            // Finishing and relaunching brings the prompt back, so skip can be tested as well.
            runner.current!!.finish()
            runner.launch()
            runner.runUntil(HomeActivity::class.java)
            await<DialogUpdateVersion>().click(R.id.btn_skip)
            assertEquals("35", prefs.getString("PREF_VERSION_CODE_FIRST_IN_APP", null))
        } finally {
            server.appParam("ANDROID_POS_CONFIG", "ANDROID_VERSIONCODE", before)
        }
    }
}

/**
 * Shared by both test classes' request bodies in this file; toMediaTypeOrNull returns null only
 * for a malformed type string.
 */
private val JSON = "application/json".toMediaTypeOrNull()
