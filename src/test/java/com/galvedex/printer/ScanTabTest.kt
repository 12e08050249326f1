/*
 * Drives the app's Scan tab end to end under Robolectric. Each test issues invoices on the shared
 * test server over HTTP, writes the text the app should read as a QR PNG, and puts the PNG's path
 * in the printer.camera.image system property. It then logs in from the launcher and opens tab 2.
 * Assertions read the dialogs a scan opens, the server's invoice state, the local database through
 * the app's data manager, and events collected from EventBus. Scan handling is asynchronous, so
 * dialog and database checks poll through runner.run for up to 20000.
 */
package com.galvedex.printer

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.event.InsertTicketPrintedEvent
import com.galvedex.printer.ui.home.HomeActivity
import com.galvedex.printer.ui.home.scanticket.ScanTicketEvent
import com.galvedex.printer.ui.login.LoginActivity
import com.galvedex.printer.utils.UtilWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URL
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import javax.imageio.ImageIO

/** The Scan tab (Home page 2) fed QR images through the camera stand-in, against the server and printer stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ScanTabTest {
    /**
     * The same value serves as the Basic auth name, the login name typed on screen, the last path
     * segment of the invoice-creation calls and the second field of ticket QR texts.
     */
    private val user = "0312345678"
    private val api = "services/einvoiceapplication/api/"
    /**
     * The server comes from AppRunner's companion, so all test instances share it; runner is built
     * once per test instance.
     */
    private val server = AppRunner.server
    private val runner = AppRunner()
    /**
     * Passed to the app through printer.out.dir in setUp; the payment test waits for a .png to
     * appear here.
     */
    private val out = Files.createTempDirectory("scan-out").toFile()
    private val events = Events()
    /**
     * Captured at construction so that tearDown and unknownQrAndNoNetwork can put back the default
     * after replacing it with an unreachable proxy.
     */
    private val proxy = ProxySelector.getDefault()
    /**
     * Returned by create-or-update in setUp; tearDown deletes it and parked sends it as the item
     * note.
     */
    private lateinit var settingId: String

    /**
     * EventBus subscriber that records every ScanTicketEvent and InsertTicketPrintedEvent it
     * receives; tests only check got with any, so order and duplicates do not matter.
     */
    class Events {
        val got = mutableListOf<Any>()
        @Subscribe fun on(e: ScanTicketEvent) { got += e }
        @Subscribe fun on(e: InsertTicketPrintedEvent) { got += e }
    }

    /**
     * Sends one request and parses the whole response body as a JSON object. A status of 400 or
     * more is read from the error stream instead of throwing, so error bodies still come back
     * parsed. A body that is not a JSON object throws.
     */
    private fun call(method: String, path: String, body: String? = null): JsonObject {
        val c = URL(server.baseUrl() + api + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("$user:demo-pass-1".toByteArray()))
        if (body != null) {
            // The body is written before responseCode is read, and reading responseCode sends the
            // request; use closes the output stream.
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).reader().readText()).asJsonObject
    }

    /** A parking template of this user on the server: plate and entry-time fields, a charge of 10.000 per hour after the first, a payment QR. */
    @Before
    fun setUp() {
        // Set before the app is launched, so printing writes into this test's own temporary
        // directory.
        System.setProperty("printer.out.dir", out.path)
        // Registered before any scan, so events posted during the test are captured.
        EventBus.getDefault().register(events)
        // The metadata names match the keyLabel values that parked sends. The response's data
        // field holds the new template id.
        settingId = call("POST", "invoice-ticket-pos-setting/create-or-update", """{"hasCode":1,"buyerNotGetTicket":1,"hasQRCode":0,
            "ticketInfo":{"paymentMethodName":"TM","currencyCode":"VND","templateCode":"1/001","invoiceSeries":"C25TAA"},
            "itemInfo":{"itemName":"Gui xe scan","itemCode":"GXS","itemType":"Xe may","unitName":"Luot","priceWithTax":"5000","taxPercentage":"10","printNumber":"1"},
            "metadata":[{"name":"Biển số xe","value":"","printType":"ALL","keyTag":"plate","valueType":"text"},
                {"name":"Giờ vào","value":"","printType":"ALL","keyTag":"entry","valueType":"text"}],
            "invoiceTicketDynamicDTOS":[{"name":"calculateTicketPrice","configName":"calculateTicketPrice","configValue":"{\"block\":\"hour\",\"unitPricePerBlock\":\"10.000\",\"period\":\"1\"}"},
                {"name":"qrCodeThanhToan","configName":"QrCodeThanhToan","configValue":"{}"}]}""")["data"].asString
    }

    @After
    fun tearDown() {
        // Restoring the proxy first lets the DELETE below reach the server even if a test failed
        // while the unreachable proxy was installed.
        ProxySelector.setDefault(proxy)
        runner.stop()
        EventBus.getDefault().unregister(events)
        // Cleared so that the next test's app does not start by reading this test's image.
        System.clearProperty("printer.camera.image")
        call("DELETE", "invoice-ticket-pos-setting/delete?ids=$settingId")
    }

    /** Issues an invoice on the server (template 1/001) and returns its transactionUuid. */
    private fun issue(withPaymentQr: Boolean, extra: String = "", itemNote: String = ""): String {
        // A random transactionUuid keeps each invoice distinct, and server.invoice(uuid) finds it
        // again later.
        val uuid = UUID.randomUUID().toString()
        // withPaymentQr picks the createInvoiceQrCode endpoint. extra is spliced as raw JSON right
        // after summarizeInfo, so callers start it with a comma. The response is not checked.
        call("POST", "InvoiceAPI/InvoiceWS/" + (if (withPaymentQr) "createInvoiceQrCode/" else "createInvoice/") + user,
            """{"generalInvoiceInfo":{"transactionUuid":"$uuid","templateCode":"1/001","invoiceSeries":"C25TAA"},
            "itemInfo":[{"itemName":"Gui xe scan","itemNote":"$itemNote","itemTotalAmountWithTax":"20000"}],
            "summarizeInfo":{"totalAmountWithTax":"20000"}$extra}""")
        return uuid
    }

    /**
     * Tilde-separated ticket text. The first test expects its first field as the dialog title, and
     * the invoice number is read back from the server for uuid.
     */
    private fun ticketQr(uuid: String) = "Ve vao cong~$user~1/001~${server.invoice(uuid).get().invoiceNo()}~20000 VND~5"

    /** Points the camera stand-in at a QR of [text] (null: at nothing). */
    private fun camera(text: String?) {
        // With no property set, the camera reads nothing. Tests clear it before closing a dialog
        // so the scan does not repeat.
        if (text == null) {
            System.clearProperty("printer.camera.image")
            return
        }
        // Encodes a 400 by 400 bit matrix; each set module is painted black (0) and each clear one
        // white.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
        val f = File.createTempFile("cam", ".png").apply { deleteOnExit() }
        ImageIO.write(img, "png", f)
        // Tests change this path between dialogs and expect the next scan to show the new ticket.
        System.setProperty("printer.camera.image", f.path)
    }

    /**
     * Set by openScanTab; tab() reads it, so openScanTab must run first.
     */
    private lateinit var home: HomeActivity

    /** From the launcher: log in, Home, then the Scan tab, whose camera starts on resume. */
    private fun openScanTab() {
        // The camera permission is granted before launch, so the Scan tab's camera can start when
        // the page resumes.
        shadowOf(runner.app).grantPermissions(Manifest.permission.CAMERA)
        runner.launch()
        val login = runner.runUntil(LoginActivity::class.java)
        login.findViewById<TextInputLayout>(R.id.edt_user_name).editText!!.setText(user)
        login.findViewById<EditText>(R.id.ti_password).setText("demo-pass-1")
        login.findViewById<View>(R.id.btn_login).performClick()
        // Login goes through the server, so this waits up to 30000 rather than the default.
        home = runner.runUntil(HomeActivity::class.java, 30000)
        tab(2)
    }

    private fun tab(i: Int) {
        // Selects a Home tab by index, then lets the app run 300 so the selected page is shown.
        home.findViewById<TabLayout>(R.id.tablayout_home).getTabAt(i)!!.select()
        runner.run(300)
    }

    /** A view of the dialog on screen that holds [id], waiting for it; with [text], one whose [textId] shows it. */
    private fun dialogView(id: Int, textId: Int = id, text: String? = null): View {
        // Polls for up to 20000. lastOrNull takes the newest matching dialog, and isShowing skips
        // dialogs already closed. When text is given, the dialog's textId view must contain it.
        // With text null, textId is never read.
        var v: View? = null
        runner.run(20000) {
            v = ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && d.findViewById<View>(id)?.isShown == true &&
                (text == null || d.findViewById<TextView>(textId).text.toString().contains(text)) }?.findViewById(id)
            v != null
        }
        // Fails with the resource entry name of id and the awaited text, so a timeout names what
        // was missing.
        return checkNotNull(v) { "no dialog with ${runner.app.resources.getResourceEntryName(id)} $text" }
    }

    /**
     * Goes through rootView, so any view of a dialog reaches the other views in the same window.
     */
    private fun text(v: View, id: Int) = v.rootView.findViewById<TextView>(id).text.toString()

    /**
     * Read anew on each use from the running app's component.
     */
    private val db get() = runner.app.appComponent.getDataManager()

    /**
     * Blocks on the IO dispatcher; returns null when no printed ticket has that invoice number.
     */
    private fun ticket(invoiceNo: String): TicketPrinted? = runBlocking(Dispatchers.IO) { db.getTicketPrintedByInvoiceNo(invoiceNo) }

    /**
     * Runs the app until check passes or 20000 elapses. It ignores what run returns and asserts
     * one final call of check, so that call decides the result.
     */
    private fun until(what: String, check: () -> Boolean) = assertTrue(what, runner.run(20000) { check() }.let { check() })

    @Test
    fun ticketQrIsCheckedOnTheServerAndLogged() {
        // totalScan 2 allows two scans of this ticket; the third is expected to fail.
        val uuid = issue(false, ""","qrCodeInfo":{"totalScan":"2"}""")
        camera(ticketQr(uuid))
        openScanTab()
        val ok = dialogView(R.id.btn_accept, R.id.txt_remain, "còn lại: 1")
        assertEquals("Ve vao cong", text(ok, R.id.txt_title))
        assertEquals("Thành công", text(ok, R.id.txt_status))
        assertEquals("Giá tiền: 20.000 VNĐ", text(ok, R.id.txt_price))
        // The server's remainScan has dropped from 2 to 1, so the scan was checked against the
        // server and not only locally.
        assertEquals(1, server.invoice(uuid).get().remainScan())
        // The local scan log must hold this invoice number with status true and remainScan "1".
        until("scan logged") { runBlocking(Dispatchers.IO) { db.getScanTicketGroupUser(user) }.any { it.invoino == server.invoice(uuid).get().invoiceNo() && it.status == true && it.remainScan == "1" } }
        assertTrue(events.got.any { it is ScanTicketEvent && it.scanTicketInfor.remainScan == "1" })
        // the camera comes back on the same ticket when the dialog closes: the last scan, then used up
        ok.performClick()
        dialogView(R.id.btn_accept, R.id.txt_remain, "còn lại: 0").performClick()
        // The third scan of the same ticket, after 0 remained, shows "Hết lượt" and a failure
        // status.
        assertEquals("Thất bại", text(dialogView(R.id.btn_accept, R.id.txt_remain, "Hết lượt"), R.id.txt_status))
    }

    @Test
    fun ticketQrCancelledOrOutOfDateIsInvalid() {
        val cancelled = issue(false)
        // Cancels the first invoice on the server by invoice number, so its ticket QR should read
        // as cancelled.
        call("POST", "InvoiceAPI/InvoiceWS/cancelTransactionInvoice", """{"supplierTaxCode":"$user","invoiceNo":"${server.invoice(cancelled).get().invoiceNo()}","reasonDelete":"test"}""")
        // endDateQrcode is one day (86_400_000 ms) in the past and startDateQrcode one day ahead,
        // giving one expired and one not-yet-valid ticket.
        val old = issue(false, ""","qrCodeInfo":{"endDateQrcode":"${System.currentTimeMillis() - 86_400_000}"}""")
        val later = issue(false, ""","qrCodeInfo":{"startDateQrcode":"${System.currentTimeMillis() + 86_400_000}"}""")
        camera(ticketQr(cancelled))
        openScanTab()
        // Each pair holds the text expected in txt_remain and the invoice whose QR the camera
        // shows next. The camera is switched before the click so the scan after closing reads the
        // next ticket; null at the end stops a fourth scan.
        for ((shown, next) in listOf("cancelled" to old, "Hết hiệu lực" to later, "Chưa đến ngày" to null)) {
            val v = dialogView(R.id.btn_accept, R.id.txt_remain, shown)
            assertEquals("Thất bại", text(v, R.id.txt_status))
            camera(next?.let { ticketQr(it) })
            v.performClick()
        }
        // All three failed scans must be logged locally with status false.
        until("3 failed scans logged") { runBlocking(Dispatchers.IO) { db.getScanTicketGroupUser(user) }.count { it.status == false } == 3 }
    }

    @Test
    fun webLinkOpensTheBrowser() {
        // The URL carries a percent-encoded slash; the expected browser data has it decoded to
        // "/".
        camera("https://example.org/ve?so=1%2F001")
        openScanTab()
        until("browser opened") { runner.outside.any { it.action == Intent.ACTION_VIEW } }
        // single also asserts that exactly one ACTION_VIEW intent was recorded.
        assertEquals("https://example.org/ve?so=1/001", runner.outside.single { it.action == Intent.ACTION_VIEW }.dataString)
    }

    /** A parking invoice with a payment QR, issued at entry for the template on the server. */
    private fun parked(entry: Long) = issue(true, ""","metadata":[{"keyLabel":"Biển số xe","stringValue":"51A-99999"},""" +
        """{"keyLabel":"Giờ vào","stringValue":"${SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date(entry))}"}]""", settingId)

    @Test
    fun paymentQrConfirmedThenExtraChargePrintedThenPaid() {
        // Entry 190 minutes ago (3 h 10 min); the dialog is expected to ask for 30.000, three
        // blocks of 10.000.
        val p1 = parked(System.currentTimeMillis() - 190 * 60_000)
        camera(server.invoice(p1).get().paymentQr())
        openScanTab()
        // unpaid and 3 hours over the first: confirm the payment on the server
        val confirm = dialogView(R.id.btn_confirm_missing_payment)
        assertEquals("Chưa thanh toán", text(confirm, R.id.txt_title))
        assertEquals("Biển số xe 51A-99999 chưa thanh toán", text(confirm, R.id.txt_bsx))
        assertEquals("Số tiền còn thiếu: 30.000 VNĐ", text(confirm, R.id.txt_lack_of_money))
        assertEquals("Loại hóa đơn: Gui xe scan", text(confirm, R.id.txt_type_ticket))
        confirm.performClick()
        until("paid on the server") { server.invoice(p1).get().paymentStatus() == 1 }
        // the camera comes back on the same QR: paid, the overstay still owed; issue and print it
        val print = dialogView(R.id.btn_print_missing_payments)
        assertEquals("Số tiền còn thiếu: 30.000 VNĐ", text(print, R.id.txt_lack_of_money))
        // Cleared before printing, so the camera does not rescan the first QR once the print
        // dialog closes.
        camera(null)
        print.performClick()
        var extra: TicketPrinted? = null
        // Waits for the first printed-ticket row of this user, the overstay ticket, and keeps it
        // for the checks below.
        until("extra charge saved") { runBlocking(Dispatchers.IO) { db.getTicketPrintedGroupUser(user) }.firstOrNull().also { extra = it } != null }
        // The row stays at status 7 until its payment is confirmed; the checks further down then
        // expect 6.
        assertEquals(7, extra!!.status)
        assertEquals("30000", extra!!.money)
        assertTrue(events.got.any { it is InsertTicketPrintedEvent })
        until("printed") { out.listFiles()!!.any { it.name.endsWith(".png") } }
        // The server's transactionUuid for the overstay invoice is the device id, the row's
        // symbolTicket and its date joined. Finding it proves the saved row matches what was
        // issued.
        val p2 = server.invoice(UtilWindow.getDeviceId(runner.app, true) + extra!!.symbolTicket + extra!!.date).get()
        assertEquals(p2.invoiceNo(), extra!!.invoiceNo)
        // the printed ticket's payment QR: unpaid, no overstay; close keeps it unpaid, confirm marks it paid
        camera(p2.paymentQr())
        // Leaving the Scan tab and coming back resumes its camera, which then reads the new
        // payment QR.
        tab(1)
        tab(2)
        dialogView(R.id.btn_close, R.id.txt_title, "Chưa thanh toán").performClick()
        val confirm2 = dialogView(R.id.btn_confirm_payment)
        // Closing the unpaid dialog leaves the local status unchanged at 7.
        assertEquals(7, ticket(p2.invoiceNo())!!.status)
        confirm2.performClick()
        // Confirming moves the local status from 7 to 6 and, per the next lines, marks the invoice
        // paid on the server.
        until("confirmed") { ticket(p2.invoiceNo())!!.status == 6 }
        assertEquals("Đã xác nhận thanh toán", ticket(p2.invoiceNo())!!.paymentStatus)
        assertEquals(1, server.invoice(p2.transactionUuid()).get().paymentStatus())
        val paid = dialogView(R.id.btn_close_payment, R.id.txt_title, "Đã thanh toán")
        camera(null)
        paid.performClick()
        // Gives the app time after closing the paid dialog, so the final check would see any
        // change that close made.
        runner.run(500)
        assertEquals("Đã xác nhận thanh toán", ticket(p2.invoiceNo())!!.paymentStatus)
    }

    @Test
    fun unknownQrAndNoNetwork() {
        // A random suffix makes sure no invoice on the server matches this text.
        camera("PARKING-UNKNOWN-" + UUID.randomUUID())
        openScanTab()
        val fail = dialogView(R.id.btn_close_payment, R.id.txt_title, "Thất bại")
        assertTrue(fail.rootView.findViewById<View>(R.id.ll_fail).isShown)
        // a car that stayed over, the phone goes offline: no extra charge is issued, the lookup fails
        camera(server.invoice(parked(System.currentTimeMillis() - 130 * 60_000)).get().paymentQr())
        fail.performClick()
        val printMore = dialogView(R.id.btn_print_more_unpaid)
        // Removes the device's active network and points the JVM's default proxy at port 1 on
        // localhost, so the app's network check fails and any real request fails too.
        shadowOf(runner.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI?) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: java.io.IOException?) {}
        })
        printMore.performClick()
        assertEquals(runner.app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
        dialogView(R.id.btn_close_payment, R.id.txt_reason_fail, "Không có kết nối internet")
        camera(null)
        // Restored before running on, so tearDown's server call and any late request go direct
        // again.
        ProxySelector.setDefault(proxy)
        runner.run(1000)
        // No extra-charge ticket may be saved while offline.
        assertFalse(runBlocking(Dispatchers.IO) { db.getTicketPrintedGroupUser(user) }.any())
    }
}
