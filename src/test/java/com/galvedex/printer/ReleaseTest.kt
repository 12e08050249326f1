/*
 * Runs the Release tab end to end: each test stores ticket settings on AppRunner.server through
 * its REST API, logs in through LoginActivity and waits for the app's sync to fill
 * ReleaseFragment. The test then drives the fragment's rows, keypad, buttons and dialogs. Results
 * are checked three ways: server counts through api(), local rows through the DataManager, and
 * printer output written to a temp directory. setOnline toggles Robolectric's connectivity state,
 * and failingRequests sends every proxied request to a dead port, which exercises the offline and
 * failure paths. tearDown stops the runner and deletes the settings each test created.
 */
package com.galvedex.printer

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Filterable
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvedex.printer.event.InsertTicketPrintedEvent
import com.galvedex.printer.ui.adapter.ReleaseFragmentAdapter
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.home.HomeActivity
import com.galvedex.printer.ui.home.release.ReleaseFragment
import com.galvedex.printer.ui.login.LoginActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URL
import java.nio.file.Files
import java.util.Base64

/** The Release tab from login on, against the server, printer and text-recognition stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
class ReleaseTest {
    private val user = "0312345678"
    /**
     * Launches and drives the app's activities; it is stopped in tearDown before the settings are
     * deleted.
     */
    private val runner = AppRunner()
    /**
     * Ids returned by setting(); tearDown deletes them all in one request so later tests start
     * from the server's other settings only.
     */
    private val created = mutableListOf<String>()
    /**
     * The system property is set while the test object is built, before anything prints, so the
     * PNGs and pos.txt for this test land in a fresh directory.
     */
    private val out = Files.createTempDirectory("release-out").toFile().also { System.setProperty("printer.out.dir", it.path) }
    /**
     * An EventBus subscriber held as an anonymous object; the list is synchronized because print
     * events may be posted from a thread other than the test's.
     */
    private val events = object {
        val got = java.util.Collections.synchronizedList(mutableListOf<InsertTicketPrintedEvent>())
        @Subscribe fun on(e: InsertTicketPrintedEvent) { got += e }
    }

    private fun api(method: String, path: String, json: String? = null): JsonObject {
        // Proxy.NO_PROXY keeps these helper calls working while failingRequests has replaced the
        // default ProxySelector.
        val c = URL(AppRunner.server.baseUrl() + "services/einvoiceapplication/api/" + path).openConnection(Proxy.NO_PROXY) as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("$user:demo-pass-1".toByteArray()))
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        // Error bodies are read from errorStream, so a 4xx answer still parses as JSON rather than
        // throwing.
        return JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).readBytes().decodeToString()).asJsonObject
    }

    /** A ticket setting stored on the server as the setup screens send it (fuel templates 1/001, 2/001). */
    private fun setting(type: String, tpl: String = "1/001", series: String = "C25TAA", meta: String = "[]", dyn: String = "[]",
                        buyer: String = """"buyerNotGetTicket":1,"buyerInfo":null""") {
        // The response's data field is the new setting id, which is recorded for cleanup.
        created += api("POST", "invoice-ticket-pos-setting/create-or-update", """{"id":null,"hasCode":0,$buyer,
            "hasQRCode":0,"status":1,"ticketInfo":{"paymentMethodName":"TM","currencyCode":"VND",
            "templateCode":"$tpl","invoiceSeries":"$series","issuedDate":null},"itemInfo":{"selection":"1","itemName":"$type",
            "itemCode":"X1","itemType":"$type","unitCode":"L","unitName":"Lit","priceWithTax":"20000","taxPercentage":"10",
            "printNumber":"1","priceWithoutTax":null,"taxAmount":null},"qrCode":null,"metadata":$meta,
            "invoiceTicketDynamicDTOS":$dyn}""")["data"].asString
    }

    /** Remaining and sold counts of a template as the server reports them. */
    private fun counts(tpl: String = "1/001", series: String = "C25TAA") =
        api("POST", "InvoiceAPI/InvoiceUtilsWS/getProvidesStatusUsingInvoice",
            """{"supplierTaxCode":"$user","templateCode":"$tpl","serial":"$series"}""")
            .let { it["totalInv"].asInt - it["numOfpublishInv"].asInt to it["numOfpublishInv"].asInt }

    /**
     * Issues one invoice on 1/001 C25TAA outside the app, with a nanoTime-based uuid so repeated
     * calls are distinct; it moves that template's counts by one each way.
     */
    private fun issueElsewhere() = api("POST", "InvoiceAPI/InvoiceWS/createInvoice/$user", """{"generalInvoiceInfo":{
        "transactionUuid":"release-${System.nanoTime()}","templateCode":"1/001","invoiceSeries":"C25TAA"},"itemInfo":[{"itemName":"x"}]}""")

    @After
    fun tearDown() {
        runner.stop()
        EventBus.getDefault().unregister(events)
        // Skipped when no setting was created, so no DELETE is sent with an empty id list.
        if (created.isNotEmpty()) api("DELETE", "invoice-ticket-pos-setting/delete?ids=" + created.joinToString(","))
    }

    /** Logs in through LoginActivity; the app's own sync stores the settings and opens the Release tab. */
    private fun login(): ReleaseFragment {
        runner.launch()
        val login = runner.runUntil(LoginActivity::class.java)
        login.findViewById<TextInputLayout>(R.id.edt_user_name).editText!!.setText(user)
        login.findViewById<EditText>(R.id.ti_password).setText("demo-pass-1")
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        val home = runner.runUntil(HomeActivity::class.java)
        var f: ReleaseFragment? = null
        // Polls for up to 20 s until the fragment exists, has at least one row and its loading
        // dialog is closed; events are registered only afterwards, so only tickets printed later
        // are counted.
        runner.run(20000) { f = release(home); (f?.adapterRelease?.itemCount ?: 0) > 0 && !f!!.loadingDialog.isShowing }
        EventBus.getDefault().register(events)
        return f!!
    }

    private fun release(a: Activity): ReleaseFragment? {
        // ReleaseFragment can sit inside another fragment, so the search walks child fragment
        // managers recursively.
        fun all(l: List<Fragment>): List<Fragment> = l + l.flatMap { all(it.childFragmentManager.fragments) }
        return all((a as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<ReleaseFragment>().firstOrNull()
    }

    /**
     * The view holder only exists for rows on screen, which is why the tests scroll before reading
     * row 1.
     */
    private fun row(f: ReleaseFragment, i: Int = 0) =
        (f.viewDataBinding.rcvRelease.findViewHolderForAdapterPosition(i) as ReleaseFragmentAdapter.ViewHolder).itemBinding

    /** Taps keys of the row's money keyboard (digit pad: 0-8 = "1".."9", 9 = "0", 10 = "00", 11 = "000"). */
    private fun keys(f: ReleaseFragment, vararg keys: Int) = keys.forEach {
        // Each tap is followed by 50 ms of running so the row's text and the button states update
        // before the next key.
        row(f).rcvKeyBoardMoney.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
        runner.run(50)
    }

    private fun click(v: android.view.View) {
        Thread.sleep(1100) // the buttons ignore taps within a second of the last one
        v.performClick()
    }

    /**
     * The printed-ticket table is read on Dispatchers.IO because the DAO call blocks.
     */
    private fun printed() = runBlocking(Dispatchers.IO) { runner.app.appComponent.getDataManager().getAllTicketPrinted() }

    private fun pngs() = out.list { _, n -> n.endsWith(".png") }!!.size

    private fun setOnline(on: Boolean) {
        val cm = runner.app.getSystemService(ConnectivityManager::class.java)
        // Falls back to the first known network when none is active, for example after a previous
        // setOnline(false).
        shadowOf(cm.activeNetworkInfo ?: cm.allNetworkInfo[0]).setConnectionStatus(on)
    }

    private fun failingRequests(block: () -> Unit) {
        val direct = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))
            override fun connectFailed(uri: URI?, sa: SocketAddress?, e: IOException?) {}
        })
        // The previous selector is restored in finally, so a failing block cannot leave later
        // tests without network.
        try { block() } finally { ProxySelector.setDefault(direct) }
    }

    /** Adds a type to the Release list from the add sheet; returns the names the sheet offered. */
    private fun addFromSheet(f: ReleaseFragment, type: String): List<Any> {
        f.viewDataBinding.btnAddNew.performClick()
        runner.run(500)
        // The picker is found by its tag "3", and its ListView is the second child of the sheet's
        // root view.
        val sheet = f.childFragmentManager.findFragmentByTag("3") as BottomSheetPickerUIFragment
        val list = (sheet.view as ViewGroup).getChildAt(1) as ListView
        val names = (0 until list.count).map { list.adapter.getItem(it) }
        // If the type is not offered, indexOf returns -1 and the wait below times out with the
        // list still at one row.
        list.performItemClick(null, names.indexOf(type), 0)
        runner.run(5000) { f.releaseModelV1s.size == 2 }
        return names
    }

    @Test
    fun typesShowServerCountsAddFromSheetAndRefresh() {
        setting("Ve List A", "2/001", "C25TBB")
        setting("Ve List B")
        val f = login()
        val (left, sold) = counts()
        // Only the newest setting starts in the Release list; the other one can only be added from
        // the sheet.
        assertEquals(listOf("Ve List B"), f.releaseModelV1s.map { it.typeTicket })
        assertEquals("$left/$sold", "${row(f).txtLoadTicketExist.text}/${row(f).txtLoadTicketBuy.text}")

        // The sheet offers only types that are not already in the list.
        assertFalse(addFromSheet(f, "Ve List A").contains("Ve List B"))
        val (leftA, soldA) = counts("2/001", "C25TBB")
        f.viewDataBinding.rcvRelease.scrollToPosition(1)
        runner.run(300)
        assertEquals("$leftA/$soldA", "${row(f, 1).txtLoadTicketExist.text}/${row(f, 1).txtLoadTicketBuy.text}")
        f.viewDataBinding.rcvRelease.scrollToPosition(0)
        runner.run(300)
        val stored = { runBlocking(Dispatchers.IO) { runner.app.appComponent.getDataManager().getAllShowPrint() } }
        // The added type is written to the local show-print table asynchronously, so the test
        // waits for it before asserting.
        runner.run(3000) { stored().any { it.typeTicket == "Ve List A" } }
        assertTrue(stored().any { it.typeTicket == "Ve List A" })

        // An invoice issued elsewhere: the row's refresh icons fetch the new counts and store them.
        issueElsewhere()
        // Each refresh icon fetches only its own count; sold should rise by one and remaining fall
        // by one after issueElsewhere.
        click(row(f).imgLoadTicketBuy)
        runner.run(2000) { row(f).txtLoadTicketBuy.text.toString() == "${sold + 1}" }
        click(row(f).imgLoadTicketExist)
        runner.run(2000) { row(f).txtLoadTicketExist.text.toString() == "${left - 1}" }
        assertEquals("${left - 1}/${sold + 1}", "${row(f).txtLoadTicketExist.text}/${row(f).txtLoadTicketBuy.text}")
        val b = { stored().single { it.typeTicket == "Ve List B" }.let { it.existTicket to it.buyedTicket } }
        // The refreshed counts are also saved on the stored show-print row of that type.
        runner.run(3000) { b() == left - 1 to sold + 1 }
        assertEquals(left - 1 to sold + 1, b())
    }

    @Test
    fun printIssuesTicketsPrintsThemAndRecordsThem() {
        setting("Xang Print")
        val f = login()
        val sold = counts().second
        val buttons = { listOf(f.viewDataBinding.btnRelease.isEnabled, f.viewDataBinding.btnPrint.isEnabled) }
        assertEquals(listOf(false, false), buttons()) // nothing selected
        row(f).imgStatus.performClick()
        assertEquals(listOf(false, false), buttons()) // fuel row without an amount
        // Keys 4, 9 and 11 enter "5", "0" and "000", giving 50.000; at the setting's priceWithTax
        // of 20000 this is 2,5 litres.
        keys(f, 4, 9, 11) // 5 0 000
        assertEquals("50.000", row(f).edtTotalPrice.text.toString())
        assertEquals("2,5", row(f).edtQuantityPetro.text.toString()) // 50.000 / 20.000 a litre
        assertEquals(listOf(true, true), buttons())
        // A bill quantity of 2 makes one Print run issue and print two tickets.
        row(f).imgPlus.performClick()
        assertEquals("2", row(f).edtQuantityBill.text.toString())

        click(f.viewDataBinding.btnPrint)
        // Waits for both InsertTicketPrintedEvents and for the row's total to be reset, which
        // happens after issuing.
        runner.run(20000) { events.got.size == 2 && f.releaseModelV1s[0].totalPrice == "" }
        assertEquals(sold + 2, counts().second)
        val tickets = printed()
        // Invoice numbers are the series followed by a 7-digit sequence: with 3 already sold, the
        // new ones are C25TAA0000004 and C25TAA0000005.
        assertEquals(listOf("C25TAA%07d".format(sold + 1), "C25TAA%07d".format(sold + 2)), tickets.map { it.invoiceNo }.sorted())
        // Stored values drop the display formatting: "50.000" becomes "50000" and "2,5" becomes
        // "2.5".
        assertTrue(tickets.all { it.status == 0 && it.totalPrice == "50000" && it.quantity == "2.5" && it.typeTicket == "Xang Print" })
        assertEquals(tickets.map { it.id }.toSet(), events.got.map { it.ticketPrinted.id }.toSet())
        assertEquals(2, pngs())
        // Each printed ticket ends with one "[cut]" marker, so splitting on it gives one part more
        // than the number of tickets.
        assertEquals(2, File(out, "pos.txt").readText().split("[cut]").size - 1)
        assertEquals("Phát hành thành công", ShadowToast.getTextOfLatestToast())
        // A fuel row is emptied after issuing, so another run needs a new amount.
        assertEquals(listOf(false, false), buttons())
    }

    @Test
    fun plateReadFromCameraPhotoIntoTheRow() {
        // Two custom fields: a plate field filled from the camera, and a color field whose value
        // lists its choices separated by "|".
        setting("Gui xe Plate", meta = """[{"id":null,"name":"Biển số xe","value":"","printType":"1","keyTag":"plate","valueType":"text"},
            {"id":null,"name":"Mau xe","value":"Xanh|Do|Vang","printType":"1","keyTag":"color","valueType":"text"}]""")
        val f = login()
        // Registers a camera activity so the ACTION_IMAGE_CAPTURE intent resolves and the app
        // actually sends it.
        shadowOf(runner.app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        row(f).icLicensePlate.performClick()
        runner.run(500)
        // runner.outside records intents sent outside the app; the last capture intent carries the
        // EXTRA_OUTPUT uri the app expects the photo at.
        val capture = runner.outside.last { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val photo = Bitmap.createBitmap(1400, 300, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.WHITE)
            drawText("30A-123.45", 150f, 200f, Paint().apply { textSize = 120f; typeface = Typeface.DEFAULT_BOLD; color = Color.BLACK })
        }
        // The photo is written under the uri's last path segment in the external Pictures
        // directory before RESULT_OK is delivered, so the app finds it when it handles the result.
        val file = File(runner.app.getExternalFilesDir("Pictures"), capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(runner.current).receiveResult(capture, Activity.RESULT_OK, Intent())
        // Text recognition can take a while, so the wait allows up to 40 s; the drawn "30A-123.45"
        // is read with the dash and dot removed.
        runner.run(40000) { row(f).edtLicensePlate.text.toString().isNotEmpty() }
        assertEquals("30A12345", row(f).edtLicensePlate.text.toString())
        assertEquals("30A12345", f.releaseModelV1s[0].addInfors!!.customFields.first().stringValue)

        // The other custom field suggests its listed values, narrowed to those that match what is typed.
        row(f).rlBlockInfoUser.performClick()
        runner.run(500)
        val fields = row(f).rcvAddInfoAdapter
        val color = (0 until fields.childCount).map { fields.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.txtInfo)?.text.toString() == "Mau xe" }.findViewById<AutoCompleteTextView>(R.id.edtInfo)
        (color.adapter as Filterable).filter.filter("Do")
        runner.run(300)
        assertEquals(listOf("Do"), (0 until color.adapter.count).map {
            color.adapter.getView(it, null, fields).findViewById<TextView>(R.id.txt_item_complete).text.toString() })
    }

    @Test
    fun checksKeepReleaseAndPrintOffUntilTheRowIsValid() {
        setting("Xang Check")
        val f = login()
        val enabled = { f.viewDataBinding.btnRelease.isEnabled && f.viewDataBinding.btnPrint.isEnabled }
        // Drives the adapter's click callback directly with an action code for row 0, then reports
        // whether both Release and Print are enabled.
        val edit = { code: Int, key: String?, value: String? -> f.adapterRelease!!.click(code, 0, key, value, null, null); enabled() }
        row(f).imgStatus.performClick()
        keys(f, 4, 9, 11)
        assertTrue(enabled())
        assertFalse(edit(15, "8", "nguyen@")) // bad e-mail typed in the buyer block
        assertTrue(edit(15, "8", "nguyen@example.com"))
        // An e-mail made bad while the row is off counts once, when the row is picked again.
        row(f).imgStatus.performClick()
        edit(15, "8", "nguyen@")
        row(f).imgStatus.performClick()
        assertTrue(edit(15, "8", "nguyen@example.com"))
        val m = f.releaseModelV1s[0]
        // With no ticket price the row fails validation, even though an amount is entered.
        m.priceTicket = null
        assertFalse(edit(16, null, null))
        m.priceTicket = "20.000"
        row(f).btnClearMoney.performClick()
        assertFalse(enabled())
        keys(f, 4, 9, 11)
        // QR validity: 1-99 days and not yet expired.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        m.qrCodeInfor!!.isCreate = true
        // Cases: ending 5 days from now passes, ending yesterday fails, 120 days exceeds the
        // 99-day limit and fails, and no end date (stored as "isnull") fails.
        for ((end, ok) in listOf(now + 5 * day to true, now - day to false, now + 120 * day to false, null to false)) {
            m.qrCodeInfor!!.startDateQrcode = "$now"
            m.qrCodeInfor!!.endDateQrcode = end?.toString() ?: "isnull"
            assertEquals("end $end", ok, edit(16, "16", null))
        }
        // The quantity stops at the remaining quota.
        m.existTicket = 2
        f.adapterRelease!!.notifyItemChanged(0)
        runner.run(200)
        repeat(3) { row(f).imgPlus.performClick() }
        assertEquals("2" to "2", row(f).edtQuantityBill.text.toString() to m.quantity)
        // Deleting the picked row leaves nothing to print.
        m.qrCodeInfor!!.isCreate = false
        assertTrue(edit(16, null, null))
        // Action 10 opens the delete confirmation tagged "1234"; accepting it removes the only
        // row.
        f.adapterRelease!!.click(10, 0, null, null, null, null)
        runner.run(300)
        (f.childFragmentManager.findFragmentByTag("1234") as DialogFragment).requireView().findViewById<android.view.View>(R.id.btn_accept).performClick()
        runner.run(300)
        assertEquals(0, f.releaseModelV1s.size)
        assertFalse(enabled())
    }

    @Test
    fun releaseOutcomesOfflineRefusedAndPaymentQr() {
        // This dynamic config makes Release issue through the payment-QR path, which yields status
        // 7 and prints nothing.
        setting("Ve Pay QR", dyn = """[{"name":"ticketInfo","configName":"QrCodeThanhToan","configValue":"{}"}]""")
        val f = login()
        row(f).imgStatus.performClick()
        keys(f, 4, 9, 11)
        val sold = counts().second
        val release = { click(f.viewDataBinding.btnRelease) }

        setOnline(false)
        // With no network, Release only shows the no_network toast and sends nothing.
        release()
        runner.run(500)
        assertEquals(runner.app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
        setOnline(true)

        val bill = f.releaseModelV1s[0].billInfors
        // The server refuses this series, so the attempt is stored locally with status 3 and the
        // server's sold count stays the same.
        bill.billSymbol = "C25TZZ"
        release()
        runner.run(10000) { printed().isNotEmpty() && !f.loadingDialog.isShowing }
        assertEquals("Unknown template 1/001 with series C25TZZ", ShadowToast.getTextOfLatestToast())
        assertEquals(3, printed().single().status)
        // The series is restored so that the next Release succeeds.
        bill.billSymbol = "C25TAA"
        assertEquals(sold, counts().second)

        release() // the payment-QR template issues through createInvoiceQrCode; Release prints nothing
        // After a success the row's total and quantity are cleared once the bill is read back; wait for that too.
        runner.run(15000) { printed().size == 2 && !f.loadingDialog.isShowing && f.releaseModelV1s[0].quantityPetro.isNullOrEmpty() }
        // The non-refused ticket carries status 7 and the unpaid payment label.
        val paid = printed().single { it.status != 3 }
        assertEquals(7 to runner.app.getString(R.string.chua_thanh_toan), paid.status to paid.paymentStatus)
        assertEquals(sold + 1, counts().second)
        assertEquals(0, pngs())

        // The network drops between two tickets of one run: the second is not sent.
        keys(f, 4, 9, 11)
        // Two tickets in one run: the test waits until the first is counted on the server, then
        // drops the network so the second is never sent.
        row(f).imgPlus.performClick()
        release()
        runner.run(15000) { counts().second == sold + 2 }
        setOnline(false)
        runner.run(8000) { !f.loadingDialog.isShowing }
        assertEquals(runner.app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
        assertEquals(sold + 2, counts().second)
    }

    @Test
    fun syncAndStatusRefreshWithoutNetwork() {
        // The buyer of T takes the ticket but has no e-mail or ID type on record.
        setting("Ve List T", "2/001", "C25TBB", buyer = """"buyerNotGetTicket":0,"buyerInfo":{"buyerName":"Khach List"}""")
        setting("Ve List S")
        issueElsewhere() // so that remaining and total differ
        val f = login()
        addFromSheet(f, "Ve List T")
        val (left, sold) = counts()
        val dm = runner.app.appComponent.getDataManager()
        val shows = { runBlocking(Dispatchers.IO) { dm.getAllShowPrint() } }
        // The toolbar's left button starts the sync of settings and counts.
        val sync = { click(f.viewDataBinding.toolbar.getmImageButtonLeft()) }
        runner.run(3000) { shows().size == 2 }
        sync()
        // Both Release types stay stored, each with the server's remaining and issued counts.
        val counted = { listOf("Ve List S", "Ve List T").map { t -> shows().singleOrNull { it.typeTicket == t }?.let { it.existTicket to it.buyedTicket } } }
        // S uses the default 1/001 C25TAA template and T uses 2/001 C25TBB, so each stored pair
        // comes from its own template.
        val expected = listOf(left to sold, counts("2/001", "C25TBB"))
        runner.run(10000) { ShadowToast.getTextOfLatestToast() == runner.app.getString(R.string.dong_bo_thanh_cong) }
        runner.run(3000) { counted() == expected }
        assertEquals(expected, counted())

        failingRequests { // offline: no network and no answer
            setOnline(false)
            sync()
            runner.run(2000)
            setOnline(true)
        }
        assertEquals(runner.app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
        assertFalse(f.loadingDialog.isShowing)
        // A failed sync must keep the locally stored settings.
        assertTrue(runBlocking(Dispatchers.IO) { dm.getAllBillInfor() }.isNotEmpty()) // nothing wiped

        // Connected but every request fails: the row keeps its stored counts and the list is shown.
        val before = f.adapterRelease
        failingRequests {
            f.getDataFromLocal(false)
            runner.run(10000) { f.adapterRelease !== before && !f.loadingDialog.isShowing }
        }
        assertTrue(f.adapterRelease !== before)
        // With every request failing, the row shows the counts stored by the earlier successful
        // sync.
        assertEquals("$left/$sold", "${row(f).txtLoadTicketExist.text}/${row(f).txtLoadTicketBuy.text}")
    }
}
