/*
 * Drives the History tab end to end on Robolectric. Each test seeds invoices on the local HTTP
 * server through api(), stores the matching TicketPrinted or ScanTicketInfor rows in the app
 * database, and logs in through the real LoginActivity with open(). It then taps rows and dialogs
 * and checks three things together: row labels via looks(), the stored row via db(), and server
 * state via server.invoice or server.outbox. The helpers share clock and device, so every ticket's
 * transaction id can be rebuilt by uuid(). open() must run before row(), filter() and export(),
 * which all find the BuyTicketFragment of the current activity.
 */
package com.galvedex.printer

import android.app.Activity
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.ScanTicketInfor
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.event.InsertTicketPrintedEvent
import com.galvedex.printer.ui.adapter.BuyTicketAdapter
import com.galvedex.printer.ui.home.HomeActivity
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.buyticket.BuyTicketFragment
import com.galvedex.printer.ui.home.scanticket.ScanTicketEvent
import com.galvedex.printer.ui.login.LoginActivity
import com.galvedex.printer.utils.UtilBitmap
import com.galvedex.printer.utils.UtilWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date

/** The History tab (sold tickets, scan log) from the app's start, as the stand-in's own account 0377777777. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
class HistoryTest {
    /**
     * The server comes from AppRunner itself, not from the per-test runner below, so invoices
     * created by api() before launch are the ones the app later queries.
     */
    private val server = AppRunner.server
    private val runner = AppRunner()
    private val app = runner.app
    private val dm = app.appComponent.getDataManager()
    private val user = "0377777777"
    /**
     * Prefix of every transactionUuid built in ticket() and uuid(); the app is expected to derive
     * the same value for the same ticket.
     */
    private val device = UtilWindow.getDeviceId(app, true)
    /**
     * Starts ten minutes in the past and advances 1000 ms per ticket, so issue times are distinct
     * and strictly increasing in creation order; lists shown newest first are therefore the
     * reverse of creation order.
     */
    private var clock = System.currentTimeMillis() - 600_000

    @After fun stop() = runner.stop()

    /**
     * Calls the server with basic auth for the test account; a non-null body makes the request a
     * POST, otherwise it is a GET.
     */
    private fun api(path: String, body: String?): JsonObject {
        val rq = Request.Builder().url(server.baseUrl() + "services/einvoiceapplication/api/" + path)
            .header("Authorization", Credentials.basic(user, "demo-pass-3"))
        body?.let { rq.post(it.toRequestBody("application/json".toMediaType())) }
        // use closes the response; a missing body or a reply that is not a JSON object throws and
        // fails the test.
        return OkHttpClient().newCall(rq.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Rebuilds the transactionUuid sent in ticket(), device + "C25THH" + millis, from the row's
     * series and issue time.
     */
    private fun uuid(t: TicketPrinted) = device + t.symbolTicket + t.invoiceIssuedDate

    /** A TicketPrinted row as ReleaseFragment.saveTicketPrinted stores it; onServer issues its invoice with the same transaction id. */
    private fun ticket(status: Int, type: String = "Vé tham quan", onServer: Boolean = true, no: Boolean = true, image: Boolean = false): TicketPrinted {
        // also returns the current clock and then moves it on by one second, giving this ticket
        // its own millis.
        val millis = clock.also { clock += 1000 }
        // Status 7 goes to the QrCode variant of createInvoice; offline tickets get no server
        // invoice and keep just the series "C25THH" as their number.
        val invoiceNo = if (!onServer) "C25THH" else api("InvoiceAPI/InvoiceWS/createInvoice${if (status == 7) "QrCode" else ""}/$user",
            """{"generalInvoiceInfo":{"transactionUuid":"${device}C25THH$millis","templateCode":"1/003","invoiceSeries":"C25THH",
               "invoiceIssuedDate":$millis},"itemInfo":[{"itemName":"$type","itemTotalAmountWithTax":"30000"}]}""")
            .getAsJsonObject("result")["invoiceNo"].asString
        val bill = BillModel(null, BillInfor(user, 1, "7", true, "Sample Museum Tickets", "9 Gallery Street", "TM", "VND",
            "1/003", "1/0069", "C25THH", "2026-12-16", "0234000003", "1", null), null, null,
            BillDetail(null, user, 1, null, type, "VTQ", type, "Vé", "1", "27.273", "10%", "2.727", "30.000", 0, null, null), null)
        // A blank 40x60 image: its presence makes the eye icon open a dialog with the bill image,
        // while its absence produces a toast.
        val img = if (image) UtilBitmap.convertBitmapToBase64(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)) else null
        // removePrefix keeps only the part after the series; with no = false both number fields
        // stay empty, so the row shows "Số: " with nothing after it.
        return TicketPrinted(user, 1, if (no) invoiceNo.removePrefix("C25THH") else "", "C25THH", "1/003", type,
            if (no) invoiceNo else "", "30000", "$millis", "", millis, SimpleDateFormat("dd-MM-yyyy").format(Date()), status, img,
            null, null, "30000", "1/0069", "1", mapOf(6 to "Đã xác nhận thanh toán", 7 to "Chưa thanh toán")[status] ?: "", Gson().toJson(bill), "")
    }

    /** Stores the rows, starts the app from its launcher, logs in (the account has one ticket setting) and opens History. */
    private fun open(vararg tickets: TicketPrinted, scans: List<ScanTicketInfor> = listOf()): Activity {
        // The setting is created only when search returns an empty data array, so repeated open()
        // calls leave the account with exactly one setting.
        if (api("invoice-ticket-pos-setting/search", null)["data"].asJsonArray.isEmpty) api("invoice-ticket-pos-setting/create-or-update",
            """{"hasCode":0,"buyerNotGetTicket":1,"hasQRCode":0,"status":1,"ticketInfo":{"paymentMethodName":"TM","currencyCode":"VND",
               "templateCode":"1/003","invoiceSeries":"C25THH"},"itemInfo":{"itemName":"Vé tham quan","itemCode":"VTQ","itemType":"1",
               "unitName":"Vé","priceWithTax":"30000","taxPercentage":"10","printNumber":"1"},"invoiceTicketDynamicDTOS":[]}""")
        // Set an hour before the current clock, which is earlier than any ticket issued so far.
        dm.setUpdateDataOld("${clock - 3_600_000}")
        // The generated ids are written back into the caller's objects, because shown(), row() and
        // db() match rows by id.
        runBlocking(Dispatchers.IO) { tickets.forEach { it.id = dm.saveTicketPrinted(it) }; scans.forEach { dm.saveScanTicket(it) } }
        runner.launch()
        val login = runner.runUntil(LoginActivity::class.java)
        login.findViewById<TextInputLayout>(R.id.edt_user_name).editText!!.setText(user)
        login.findViewById<EditText>(R.id.ti_password).setText("demo-pass-3")
        login.findViewById<View>(R.id.btn_login).performClick()
        // Login includes server round trips, so HomeActivity gets a 30000 ms allowance.
        val home = runner.runUntil(HomeActivity::class.java, 30000)
        home.findViewById<TabLayout>(R.id.tablayout_home).getTabAt(0)!!.view.performClick()
        // The adapter exists only once the fragment has loaded its list; without this wait,
        // shown() and row() would see null.
        runner.run(5000) { frag()?.adapterBuyTicket != null }
        return home
    }

    /**
     * Searches depth-first through each fragment's child manager; returns null when the current
     * activity is not a FragmentActivity or holds no BuyTicketFragment.
     */
    private fun frag(fm: FragmentManager? = (runner.current as? FragmentActivity)?.supportFragmentManager): BuyTicketFragment? =
        fm?.fragments?.firstNotNullOfOrNull { it as? BuyTicketFragment ?: frag(it.childFragmentManager) }

    /**
     * Ids in the order the list currently shows them, after any filter or search.
     */
    private fun shown() = frag()!!.listShowTicket!!.map { it.ticketPrinted.id }

    /** The row showing [t], scrolled into view. */
    private fun row(t: TicketPrinted): BuyTicketAdapter.ViewHolder {
        val rv = frag()!!.viewDataBinding.rcvBuyTicket
        val i = frag()!!.listShowTicket!!.indexOfFirst { it.ticketPrinted.id == t.id }
        // RecyclerView binds only positions near the viewport, so the row is scrolled to and given
        // time to bind. An id absent from the list gives index -1, and the cast below then throws.
        rv.scrollToPosition(i)
        runner.run(2000) { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i) as BuyTicketAdapter.ViewHolder
    }

    /** What a row shows: number, then its visible status/action/payment labels ("@" = the e-mail arrow). */
    private fun looks(t: TicketPrinted) = row(t).itemBinding.run {
        (listOf(txtTicket, txtStatusScan, txtDelete, txtCancel, txtConfirm, txtPayment).filter { it.visibility == View.VISIBLE }
            .map { it.text } + listOfNotNull("@".takeIf { ivRespondArrow.visibility == View.VISIBLE })).joinToString("|")
    }

    /**
     * Reads the stored row back by id off the main thread; null once the app has deleted it.
     */
    private fun db(t: TicketPrinted) = runBlocking(Dispatchers.IO) { dm.getTicketPrintedId(t.id!!).firstOrNull() }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * The latest dialog's whole window, so lookups cover dialog layouts whatever their root view
     * is.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView
    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * instance of cls, or null.
     */
    private fun <V : View> View.find(cls: Class<V>): V? = if (cls.isInstance(this)) cls.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(cls) } }

    /** Taps [v]; [debounced] waits out the screen's one-second guard against double taps first. */
    private fun click(v: View, debounced: Boolean = false) { if (debounced) runner.run(1100); v.performClick(); runner.run(500) }

    /** Confirms the open DevicePrintConfirmDialog, typing [reason] in its field when it has one. */
    private fun accept(reason: String? = null) {
        reason?.let { dialog().findViewById<EditText>(R.id.edt_description).setText(it) }
        click(dialog().findViewById(R.id.btn_accept))
    }

    private fun offline(block: () -> Unit) {
        // The app is expected to test connectivity through ConnectivityManager, so clearing the
        // active network makes it act offline until the old value is put back.
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val was = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        cm.setActiveNetworkInfo(null)
        block()
        cm.setActiveNetworkInfo(was)
    }

    private fun filter(position: Int, search: String = "") {
        click(frag()!!.viewDataBinding.imgFilter)
        val list = dialog().find(ListView::class.java)!!
        // Builds the item view for the position and clicks it as if tapped. In these tests,
        // position 6 leaves only the status-2 row, 3 leaves only the status-3 row, and 0 shows
        // every row.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        // The search text is applied together with the chosen filter.
        frag()!!.viewDataBinding.edtSearch.setText(search)
    }

    private fun export(): String {
        val out = ByteArrayOutputStream()
        // Captures, in out, whatever the app writes to the content URI ending in "/1" under
        // external files.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse(MediaStore.Files.getContentUri("external").toString() + "/1"), out)
        val order = shown()
        // Waits out the one-second double-tap guard before pressing the export button.
        runner.run(1100)
        frag()!!.viewDataBinding.btnWriteExcel.performClick()
        // The export works on the list exactly as shown, in the same order.
        assertEquals(order, frag()!!.ticketPrinteds!!.map { it.id })
        runner.run(5000) { toast() == "Xuất file thành công" }
        assertEquals("Xuất file thành công", toast())
        // The display name of the newest MediaStore insert must be the account followed by
        // "_lichSuDaBan_" and end in .txt.
        val name = shadowOf(app.contentResolver).insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        assertTrue(name, name.matches(Regex("${user}_lichSuDaBan_.+\\.txt")))
        return out.toString(Charsets.UTF_8)
    }

    @Test
    fun soldTicketsListStatusesFilterSearchAndImage() {
        // Ten rows with statuses 0 to 8, status 0 twice; some have no server invoice or no number,
        // so every row variant is rendered once.
        val t = listOf(ticket(0, image = true), ticket(0, onServer = false, no = false), ticket(1), ticket(2, "Vé trẻ em"),
            ticket(3, "Vé xe", onServer = false, no = false), ticket(4), ticket(5, onServer = false, no = false), ticket(6), ticket(7), ticket(8))
        open(*t.toTypedArray())
        assertEquals(t.reversed().map { it.id }, shown())
        val n = t.map { "Số: " + it.invoiceNo }
        // One expected label string per ticket, in creation order. For example, status 5 shows
        // only its label with no e-mail arrow, and status 7 adds both the "Xác nhận" action and
        // its payment label.
        assertEquals(listOf("${n[0]}|Hủy vé|@", "Số: |Lấy lại số vé|@", "${n[2]}|Hủy vé|@", "${n[3]}|Đã hủy|@",
            "Số: |Quá thời gian phản hồi|Lấy lại số vé", "${n[5]}|Lấy lại số thành công|Hủy vé|@", "Số: |Phát hành lỗi",
            "${n[7]}|Hủy vé|Đã xác nhận thanh toán|@", "${n[8]}|Hủy vé|Xác nhận|Chưa thanh toán|@", "${n[9]}|Xóa|Hủy vé|@"), t.map { looks(it) })
        assertEquals("Loại vé: Vé trẻ em", row(t[3]).itemBinding.txtTypeTicket.text.toString())
        assertEquals("Tổng tiền: 30.000 đ", row(t[3]).itemBinding.txtTotalPrice.text.toString())

        // t[0] carries an image and opens the bill dialog; t[2] has none, so only a toast appears.
        click(row(t[0]).itemBinding.ivEye)
        assertNotNull(dialog().findViewById<ImageView>(R.id.iv_bill).drawable)
        click(row(t[2]).itemBinding.ivEye)
        assertEquals("Không hiển thị được vé", toast())

        filter(6)
        runner.run(3000) { shown() == listOf(t[3].id) }
        assertEquals(listOf(t[3].id), shown())
        // The search hint follows the chosen filter.
        assertEquals("Nhập loại vé đã hủy", frag()!!.viewDataBinding.edtSearch.hint)
        filter(3)
        runner.run(3000) { shown() == listOf(t[4].id) }
        assertEquals(listOf(t[4].id), shown())
        // Filter 0 combined with a full invoice number narrows the list to that single row.
        filter(0, t[5].invoiceNo)
        runner.run(3000) { shown() == listOf(t[5].id) }
        assertEquals(listOf(t[5].id), shown())

        filter(0)
        val issued = ticket(0).also { runBlocking(Dispatchers.IO) { it.id = dm.saveTicketPrinted(it) } }
        // Posting the same insert twice must still add one row: the wait is for 11 rows, and the
        // new row appears once, at the top.
        repeat(2) { EventBus.getDefault().post(InsertTicketPrintedEvent(issued, InsertTicketPrintedEvent.ACTION_INSERTED)) }
        runner.run(2000) { shown().size == 11 }
        assertEquals(listOf(issued.id) + t.reversed().map { it.id }, shown())
    }

    @Test
    fun invoiceNumberAgainAfterTimeOutFoundOrFailed() {
        // Exists on the server but has no local number, so "get number again" should recover it.
        val lost = ticket(3, onServer = true, no = false)
        val never = ticket(0, onServer = false, no = false)
        open(lost, never)
        // While offline, a debounced tap on the status-3 action only shows a toast, and the stored
        // status stays 3.
        offline { click(row(lost).itemBinding.txtDelete, true) }
        assertEquals("Không có kết nối mạng", toast())
        assertEquals(3, db(lost)!!.status)

        click(row(lost).itemBinding.txtDelete, true)
        // The number the server issued in ticket() is the one the app should fetch and store.
        val no = server.invoice(uuid(lost)).get().invoiceNo()
        // The printable image is saved last, so its presence means the row has been fully updated
        // to status 4.
        runner.run(5000) { db(lost)?.bitmapPrint != null }
        assertEquals("Số: $no|Lấy lại số thành công|Hủy vé|@", looks(lost))
        assertEquals(4, db(lost)!!.status)
        assertEquals(no, db(lost)!!.invoiceNo)
        assertTrue(db(lost)!!.bitmapPrint!!.isNotEmpty())

        // No invoice exists for this uuid, so the retry ends in status 5 with a toast.
        click(row(never).itemBinding.txtDelete, true)
        runner.run(5000) { db(never)?.status == 5 }
        assertEquals("Phát hành lỗi", toast())
        assertEquals("Số: |Phát hành lỗi", looks(never))
        assertEquals(5, db(never)!!.status)
    }

    @Test
    fun cancelOnServerDeleteLocallyConfirmPayment() {
        val sold = ticket(0)
        // Cancelled on the server before the app starts, so the app's cancel fails with the
        // server's message and the local status stays 0.
        val gone = ticket(0).also { api("InvoiceAPI/InvoiceWS/cancelTransactionInvoice", """{"invoiceNo":"${it.invoiceNo}","reasonDelete":"x"}""") }
        val unknown = ticket(8)
        val unpaid = ticket(7)
        val stray = ticket(7, onServer = false)
        open(sold, gone, unknown, unpaid, stray)

        offline {
            click(row(sold).itemBinding.txtCancel)
            accept("Khách trả vé")
        }
        assertEquals("Không có kết nối mạng", toast())
        // The offline attempt must not reach the server.
        assertTrue(!server.invoice(uuid(sold)).get().cancelled())
        click(row(sold).itemBinding.txtCancel)
        accept("Khách trả vé")
        runner.run(5000) { db(sold)?.status == 2 }
        assertEquals("Đã hủy vé thành công", toast())
        assertTrue(server.invoice(uuid(sold)).get().cancelled())
        assertTrue(db(sold)!!.dateCancel!!.isNotEmpty())
        assertEquals("Số: ${sold.invoiceNo}|Đã hủy|@", looks(sold))

        click(row(gone).itemBinding.txtCancel)
        accept("Khách trả vé")
        runner.run(5000) { toast().startsWith("Invoice") }
        assertEquals("Invoice ${gone.invoiceNo} is already cancelled", toast())
        assertEquals(0, db(gone)!!.status)

        // On a status-8 row, txtDelete is the delete action; once confirmed, the row is removed
        // from the database and from the list.
        click(row(unknown).itemBinding.txtDelete)
        accept()
        runner.run(3000) { db(unknown) == null }
        assertEquals(null, db(unknown))
        // The remaining rows are still newest first.
        assertEquals(listOf(stray, unpaid, gone, sold).map { it.id }, shown())

        click(row(unpaid).itemBinding.txtConfirm)
        runner.run(5000) { db(unpaid)?.status == 6 }
        assertEquals("Cập nhật thành công", toast())
        // Confirming payment sets the server's paymentStatus to 1 and the local row to status 6.
        assertEquals(1, server.invoice(uuid(unpaid)).get().paymentStatus())
        assertEquals("Đã xác nhận thanh toán", db(unpaid)!!.paymentStatus)
        assertEquals("Số: ${unpaid.invoiceNo}|Hủy vé|Đã xác nhận thanh toán|@", looks(unpaid))

        // This row's number is only the series and no server invoice matches its uuid, so the
        // server's error is shown and status stays 7.
        click(row(stray).itemBinding.txtConfirm)
        runner.run(5000) { toast().startsWith("No invoice") }
        assertEquals("No invoice for transactionUuid ${uuid(stray)}", toast())
        assertEquals(7, db(stray)!!.status)
    }

    @Test
    fun emailAndExportTheHistory() {
        val old = ticket(0)
        val back = ticket(4)
        val lost = ticket(3, onServer = false, no = false)
        val stray = ticket(0, onServer = false)
        open(old, back, lost, stray)

        click(row(old).itemBinding.ivRespondArrow)
        dialog().findViewById<EditText>(R.id.edt_email).setText("buyer@example.com")
        click(dialog().findViewById(R.id.btn_send_email))
        // Waits until the server has queued a mail for this ticket's transaction id.
        runner.run(5000) { server.outbox().any { it.transactionUuid() == uuid(old) } }
        assertEquals(listOf("buyer@example.com"), server.outbox().last().to())
        assertEquals("Gửi email thành công", toast())
        click(row(stray).itemBinding.ivRespondArrow)
        dialog().findViewById<EditText>(R.id.edt_email).setText("buyer@example.com")
        click(dialog().findViewById(R.id.btn_send_email))
        runner.run(5000) { toast().startsWith("No invoice") }
        assertEquals("No invoice for transactionUuid ${uuid(stray)}", toast())

        val file = export()
        // After export, the list the export used is newest first.
        assertEquals(listOf(stray, lost, back, old).map { it.id }, frag()!!.ticketPrinteds!!.map { it.id })
        val fmt = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        // The header range runs from the oldest ticket's issue time to the newest one's.
        assertTrue(file, file.contains("Sample Museum Tickets") && file.contains(">>>> LỊCH SỬ BÁN HOÁ ĐƠN <<<<") &&
            file.contains("( Từ Ngày ${fmt.format(Date(old.invoiceIssuedDate))}    Đến ngày ${fmt.format(Date(stray.invoiceIssuedDate))} )"))
        // Finds each ticket's single line by its unique uuid, then splits it into columns on runs
        // of two or more spaces.
        val lines = listOf(old, back, lost, stray).map { t -> file.lines().single { it.contains(uuid(t)) }.split(Regex(" {2,}")).filter { it.isNotBlank() } }
        assertEquals(listOf("1", user, "Vé tham quan", "C25THH", "30.000", fmt.format(Date(old.invoiceIssuedDate)), uuid(old), "Vé chưa hủy"), lines[0])
        assertEquals(listOf("Lấy lại số thành công", "Quá thời gian phản hồi", "Vé chưa hủy"), lines.drop(1).map { it.last() })
        // The file numbers rows from the oldest ticket, so old is 1 and the rest count up in
        // creation order.
        assertEquals(listOf("2", "3", "4"), lines.drop(1).map { it.first() })
    }

    @Test
    fun emptySoldListExportsAndScanLogNewestFirstUpdatedLive() {
        // Two scans with times clock+1 and clock+2; the second is the newer.
        val scans = (1..2).map { ScanTicketInfor(user, "Vé tham quan", "C25THH00000$it", true, "${2 - it}", "30000", "${clock + it}") }
        val home = open(scans = scans)
        assertEquals(View.VISIBLE, frag()!!.viewDataBinding.llNoData.visibility)
        val file = export()
        // With nothing sold, the file still has its end marker and no ticket line, since every
        // ticket line would contain device + "C25THH".
        assertTrue(file, file.contains(">> Hết <<") && file.lines().none { it.contains(device + "C25THH") })

        home.findViewById<TabLayout>(R.id.tablayout_history_home).getTabAt(1)!!.view.performClick()
        runner.run(3000) { home.findViewById<RecyclerView>(R.id.rcv_scan_ticket)?.adapter != null }
        val rv = home.findViewById<RecyclerView>(R.id.rcv_scan_ticket)
        // Reads only attached child views, which is enough for three short rows.
        fun numbers() = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.txt_invoino).text.toString() }
        runner.run(3000) { numbers().size == 2 }
        assertEquals(listOf("Số: C25THH000002", "Số: C25THH000001"), numbers())
        // Its time, clock, is older than both stored scans, yet it must appear first: live inserts
        // go to the top regardless of their time.
        EventBus.getDefault().post(ScanTicketEvent(ScanTicketEvent.ACTION_INSERT_DB, ScanTicketInfor(user, "Vé xe", "C25THH000003", false, "0", "10000", "$clock")))
        runner.run(1000) { numbers().size == 3 }
        assertEquals(listOf("Số: C25THH000003", "Số: C25THH000002", "Số: C25THH000001"), numbers())
    }
}
