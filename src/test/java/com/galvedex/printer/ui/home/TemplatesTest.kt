/*
 * Drives the template screens end to end against the test server: login, the bill list, the setup
 * form and its view step, preview, and buyer lookup on the Release tab. The http and seed helpers
 * call the server directly with the account's Basic credentials, shaping bodies as the app's own
 * requests do. That lets tests plant or remove templates as another device would and read the
 * server's copy back. Each ticket type carries a per-run tag, so rows left by earlier runs never
 * match. The frags, all and find helpers walk nested fragment managers to reach dialogs and
 * sheets, and each action is followed by runner.run before anything is asserted.
 */
package com.galvedex.printer.ui.home

import android.app.Activity
import android.graphics.RectF
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import android.view.View
import android.widget.EditText
import android.widget.Filterable
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.AppRunner
import com.galvedex.printer.R
import com.galvedex.printer.ui.dialog.DevicePrintConfirmDialog
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.home.bill_list.BillListActivity
import com.galvedex.printer.ui.home.release.ReleaseFragment
import com.galvedex.printer.ui.home.setup.SetupTicketActivity
import com.galvedex.printer.ui.login.LoginActivity
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.remote.model.createInvoice.CreateInvoiceRequest
import com.galvedex.printer.data.remote.model.infoAccordingToMST.DataInfoAccordingToMST
import com.galvedex.printer.data.remote.model.invoiceticketpos.ItemInfo
import com.galvedex.printer.data.remote.model.invoiceticketpos.TicketInfo
import com.galvedex.printer.ui.home.preview.PreviewActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl

/** Ticket templates through the app's own screens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
class TemplatesTest {
    private val runner = AppRunner()
    private val dataManager get() = runner.app.appComponent.getDataManager()
    /**
     * The last six digits of nanoTime, appended to each ticket type so this run's templates are
     * told apart on the shared server.
     */
    private val tag = System.nanoTime().toString().takeLast(6)

    @After
    fun stop() = runner.stop()

    /**
     * Depth-first list of every fragment, children included, in manager order.
     */
    private fun frags(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + frags(it.childFragmentManager) }
    private inline fun <reified F : Fragment> Activity.all(): List<F> =
        frags((this as FragmentActivity).supportFragmentManager).filterIsInstance<F>()
    /**
     * last() returns the most recently added match, such as the newest confirm dialog, and throws
     * if there is none.
     */
    private inline fun <reified F : Fragment> Activity.find(): F = all<F>().last()

    /** Taps the row [text] of the open bottom sheet. */
    private fun Activity.pick(text: String) {
        val list = (find<BottomSheetPickerUIFragment>().view as android.view.ViewGroup).getChildAt(1) as ListView
        // The row is found by its adapter item. getChildAt(i) counts visible children only, so the
        // list itself is passed when that child is missing.
        val i = (0 until list.count).first { list.adapter.getItem(it) == text }
        list.performItemClick(list.getChildAt(i) ?: list, i, i.toLong())
        runner.run(300)
    }

    private fun Activity.accept() {
        // Presses accept inside the newest confirm dialog's window.
        find<DevicePrintConfirmDialog>().dialog!!.findViewById<View>(R.id.btn_accept).performClick()
        runner.run(300)
    }

    /** The stand-in server as the second account sees it, bypassing the app. */
    private fun http(method: String, path: String, body: String? = null, root: String = SETTINGS): JsonObject {
        // The path is appended to root, which defaults to the settings API.
        val c = URL(AppRunner.server.baseUrl() + root + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        // Basic authentication with USER:PASS, Base64-encoded.
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("$USER:$PASS".toByteArray()))
        c.setRequestProperty("Content-Type", "application/json")
        // A body is sent only when one is given; doOutput is set before the stream is written.
        body?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
        // Replies of 400 or more are read from errorStream, so error bodies are parsed too. A body
        // that is not a JSON object throws.
        return JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).reader().readText()).asJsonObject
    }

    /** A template made on the server (another device), as the app's save request shapes it; returns its id. */
    private fun seed(type: String, price: Int = 11000, status: Int = 1) = http("POST", "create-or-update", Gson().toJson(
        CreateInvoiceRequest(null, 1, 1, 0, status, null, TicketInfo("TM/CK", "VND", "1/002", "C25TDD", null),
            ItemInfo("1", "Gui xe", "GX", type, "Luot", "Luot", "$price", "10", "1", null, null), null)))["data"].asString

    /**
     * Lists up to 500 templates, newest first; any beyond that are not seen.
     */
    private fun serverTemplates() = http("GET", "search?page=0&size=500&sort=desc")["data"].asJsonArray.map { it.asJsonObject }

    private fun details() = runBlocking(Dispatchers.IO) { dataManager.getAllBillDetail() }

    /** The row of the bill list showing ticket type [type]. */
    private fun BillListActivity.row(type: String): View {
        // An absent type gives -1, and the test then fails on this lookup.
        val i = billModels.indexOfFirst { it.billDetails?.typeTicket == type }
        // Scrolls first, because RecyclerView only binds holders for rows that are laid out.
        viewDataBinding.rcvBillList.scrollToPosition(i)
        runner.run(300)
        return viewDataBinding.rcvBillList.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The enlarged ticket [rcv] shows whole, centred on the screen: its scaled box lies inside each ancestor that
     * its parent clips to its bounds, and inside the padding of each padded parent that clips to it, up to the
     * scrolling view, which brings it into sight.
     */
    private fun assertWholeTicketShows(rcv: View) {
        val page = rcv.parent as View
        assertTrue(page.scaleX > 1)
        // box gives a view's window rectangle scaled by its scale; the ticket takes its page's
        // scale, since the page is what is enlarged. With inner, the scaled padding is removed.
        // For example, position 100, width 300, scale 1.5 and padding 10 on each side give left
        // 115 and right 535.
        fun box(v: View, inner: Boolean): RectF {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            val s = if (v === rcv) page.scaleX else v.scaleX
            val pad = if (inner) s else 0f
            return RectF(at[0] + pad * v.paddingLeft, at[1] + pad * v.paddingTop,
                at[0] + s * (v.width - (if (inner) v.paddingRight else 0)), at[1] + s * (v.height - (if (inner) v.paddingBottom else 0)))
        }
        val ticket = box(rcv, false)
        var v: View = rcv
        // Walks up from the ticket to the first NestedScrollView. At each step, a parent that
        // clips its children must contain the child's box. A parent that clips to non-zero padding
        // must hold the ticket inside its padded box.
        while (v !is NestedScrollView) {
            val parent = v.parent as ViewGroup
            // A NestedScrollView parent is not checked for padding, since it scrolls its content
            // into sight.
            val padded = parent.clipToPadding && parent !is NestedScrollView && parent.run { paddingLeft + paddingTop + paddingRight + paddingBottom > 0 }
            for ((clips, area) in listOf(parent.clipChildren to v, padded to parent))
                // Each box grows by 1 px on every side to absorb rounding.
                if (clips) assertTrue("$ticket outside $area", box(area, area === parent).apply { inset(-1f, -1f) }.contains(ticket))
            v = parent
        }
        // The ticket's centre must lie within 2 px of half the root width.
        assertEquals(rcv.rootView.width / 2f, ticket.centerX(), 2f)
    }

    private fun login(): Activity {
        runner.launch()
        val login = runner.runUntil(LoginActivity::class.java)
        login.findViewById<TextInputLayout>(R.id.edt_user_name).editText!!.setText(USER)
        login.findViewById<EditText>(R.id.ti_password).setText(PASS)
        login.findViewById<View>(R.id.btn_login).performClick()
        // Login may end on Home or on the setup screen. run returns whichever comes first, or null
        // after 20 s, which fails at !!.
        return runner.run(20000) { it is HomeActivity || it is SetupTicketActivity }!!
    }

    private fun billList(home: Activity): BillListActivity {
        // The Release tab's right toolbar button opens the bill list, and the extra second lets
        // the list load.
        home.find<ReleaseFragment>().viewDataBinding.toolbar.getmImageButtonRight().performClick()
        return runner.runUntil(BillListActivity::class.java).also { runner.run(1000) }
    }

    private fun billList() = login().also { runner.run(1200) }.let { billList(it) }

    private fun setup(): SetupTicketActivity {
        val top = login()
        // When login lands on setup directly, that screen is used as it is.
        if (top is SetupTicketActivity) return top.also { runner.run(1500) }
        runner.run(1200)
        billList(top).viewDataBinding.btnCreate.performClick()
        return runner.runUntil(SetupTicketActivity::class.java).also { runner.run(1500) }
    }

    @Test
    fun createTemplate() {
        val type = "Ve Create $tag"
        seed(type, status = 0) // a disabled template of the same type, which the app does not list
        val setup = setup()
        val info = setup.setupInfoFragment.viewDataBinding
        val bd = info.blockBillDetail
        info.blockInfoUser.edtBuyer.setText("Tran Thi B")
        info.blockInfoUser.edtEmail.setText("b@example.com")
        bd.edtTypeTicket.setText(type)
        bd.edtMerchandise.setText("Gui xe")
        bd.edtCalcUnit.setText("Luot")
        bd.edtAmount.setText("1")
        // Tax is chosen from a sheet rather than typed.
        bd.edtTax.performClick()
        runner.run(300)
        setup.pick("10%")
        // The first extra-info row; the server keeps its value as the first metadata entry.
        info.blockAdditionalInfo.rvInforAdd.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edt).setText("Cong 2")
        bd.edtMoneyAfterTax.setText("11000")
        // 11000 including 10% tax gives a unit price of 11000 / 1.1 = 10.000.
        assertEquals("10.000", bd.edtPriceUnit.text.toString())
        setup.viewDataBinding.btnContinue.performClick()
        runner.run(1500)
        val view = setup.setupViewFragment.viewDataBinding
        assertTrue(view.rcvSetupView.adapter!!.itemCount > 0)
        assertWholeTicketShows(view.blockPreview.rcvPreview)
        view.btnSettingTicket.performClick()
        // Waits up to 5 s for the confirm dialog that the save button brings up.
        runner.run(5000) { setup.all<DevicePrintConfirmDialog>().isNotEmpty() }
        setup.accept()
        runner.runUntil(HomeActivity::class.java)
        // Found by the tagged type; first() throws if the server never received it.
        val saved = serverTemplates().first { it["itemInfo"].asJsonObject["itemType"].asString == type }
        assertEquals("Cong 2", saved["metadata"].asJsonArray[0].asJsonObject["value"].asString)
        assertTrue(saved["invoiceTicketDynamicDTOS"].asJsonArray.size() > 0) // the printed layout
        val detail = details().single { it.typeTicket == type }
        assertEquals("11.000", detail.totalMoneyAfterTax)
        // The local BillInfor in the detail's group holds the server id, which links the two
        // copies.
        val bill = runBlocking(Dispatchers.IO) { dataManager.getAllBillInfor() }.single { it.group == detail.group }
        assertEquals(saved["id"].asString, bill.idRemote)
    }

    @Test
    fun listNewestFirst() {
        // Seeded in order, so the second type is the newer one.
        val (older, newer) = listOf("Ve J7a $tag", "Ve J7b $tag").onEach { seed(it) }
        val list = billList()
        val types = list.billModels.map { it.billDetails?.typeTicket }
        // Newer must come before older. The range check also fails if either type is missing.
        assertTrue(types.indexOf(newer) in 0 until types.indexOf(older))
        assertEquals(types.size, list.viewDataBinding.rcvBillList.adapter!!.itemCount)
        // endsWith, because the row prefixes the type with a label.
        assertTrue(list.row(newer).findViewById<TextView>(R.id.txt_type_ticket).text.endsWith(newer))
    }

    @Test
    fun editTemplate() {
        val type = "Ve Edit $tag"
        val id = seed(type)
        val list = billList()
        list.row(type).findViewById<View>(R.id.txt_fix).performClick()
        val setup = runner.runUntil(SetupTicketActivity::class.java).also { runner.run(1500) }
        val bd = setup.setupInfoFragment.viewDataBinding.blockBillDetail
        assertEquals(type, bd.edtTypeTicket.text.toString())
        bd.edtMoneyAfterTax.setText("22000")
        setup.viewDataBinding.btnContinue.performClick()
        runner.run(1500)
        val view = setup.setupViewFragment.viewDataBinding
        // Opening an existing template labels the save button with the update string.
        assertEquals(setup.getString(R.string.update), view.btnSettingTicket.findViewById<TextView>(R.id.btn_text)?.text?.toString())
        view.btnSettingTicket.performClick()
        runner.run(5000) { setup.all<DevicePrintConfirmDialog>().isNotEmpty() }
        setup.accept()
        runner.runUntil(HomeActivity::class.java)
        assertEquals("22.000", details().single { it.typeTicket == type }.totalMoneyAfterTax)
        val saved = serverTemplates().filter { it["itemInfo"].asJsonObject["itemType"].asString == type }.single()
        // Same id, so the template was updated in place. The server keeps the price unformatted as
        // 22000, while the local copy shows 22.000.
        assertEquals(id to "22000", saved["id"].asString to saved["itemInfo"].asJsonObject["priceWithTax"].asString)
    }

    @Test
    fun deleteTemplate() {
        val type = "Ve Delete $tag"
        val id = seed(type)
        val home = login().also { runner.run(1200) }
        // The same list object is checked again after the delete, so the Release tab must drop the
        // type from its own list.
        val released = home.find<ReleaseFragment>().releaseModelV1s
        assertTrue(released.any { it.typeTicket == type })
        val list = billList(home)
        list.row(type).findViewById<View>(R.id.txt_delete).performClick()
        runner.run(300)
        list.accept()
        // Waits up to 3 s for the row to disappear.
        runner.run(3000) { list.billModels.none { it.billDetails?.typeTicket == type } }
        assertTrue(list.billModels.none { it.billDetails?.typeTicket == type } && released.none { it.typeTicket == type })
        assertTrue(serverTemplates().none { it["id"].asString == id })
        assertTrue(details().none { it.typeTicket == type })
    }

    @Test
    fun syncFromServer() {
        seed("Ve Sync $tag")
        val home = login().also { runner.run(1200) }
        val release = home.find<ReleaseFragment>()
        val first = "Ve J10a $tag"
        seed(first)
        release.viewDataBinding.toolbar.getmImageButtonLeft().performClick() // the Release tab's sync
        // A new type is offered in the Release tab's add sheet.
        runner.run(10000) { release.typeTicket.any { it.name == first } && !release.loadingDialog.isShowing }
        assertTrue(release.typeTicket.any { it.name == first } && !release.loadingDialog.isShowing)
        val list = billList(home)
        assertTrue(list.billModels.any { it.billDetails?.typeTicket == first })
        val later = "Ve J10b $tag"
        seed(later)
        // The Release list holds the first type (as its add sheet leaves it), and a ticket is issued elsewhere:
        // the sync stores what is left of the quota.
        runBlocking(Dispatchers.IO) { dataManager.saveShowPrint(ShowPrint(null, USER, "", 0, 0, first, "1", "11.000", 1)) }
        // An invoice issued straight through the invoice API under this series uses up part of the
        // quota.
        http("POST", "InvoiceWS/createInvoice/$USER", """{"generalInvoiceInfo":{"transactionUuid":"j10-$tag",
            "templateCode":"1/002","invoiceSeries":"C25TDD"},"itemInfo":[{}]}""", INVOICE_API)
        // The quota left is totalInv minus numOfpublishInv, as the server reports it.
        val left = http("POST", "InvoiceUtilsWS/getProvidesStatusUsingInvoice",
            """{"serial":"C25TDD","supplierTaxCode":"$USER","templateCode":"1/002"}""", INVOICE_API)
            .let { it["totalInv"].asInt - it["numOfpublishInv"].asInt }
        // Clears earlier toasts so the success and failure checks see only this sync.
        ShadowToast.reset()
        list.viewDataBinding.toolbar.getmImageButtonLeft().performClick()
        runner.run(10000) { list.billModels.any { it.billDetails?.typeTicket == later } && !list.loadingDialog.isShowing }
        runner.run(1000)
        assertTrue(list.billModels.any { it.billDetails?.typeTicket == later })
        assertTrue(ShadowToast.showedToast(list.getString(R.string.dong_bo_thanh_cong)))
        assertFalse(ShadowToast.showedToast(list.getString(R.string.dong_bo_that_bai)) || ShadowToast.showedToast(list.getString(R.string.no_network)))
        assertEquals(left, runBlocking(Dispatchers.IO) { dataManager.getAllShowPrint() }.single { it.typeTicket == first }.existTicket)
        assertTrue(list.viewDataBinding.tvDateUpdateBillList.text.startsWith(list.getString(R.string.updated)))
        // The server refuses the next sync: the dialog closes and the stored templates stay.
        runner.app.getSharedPreferences("hddt_pref", 0).edit().putString("PREF_ACCESS_TOKEN", "x").putString("PREF_KEY_PASSWORD", "x").commit()
        list.viewDataBinding.toolbar.getmImageButtonLeft().performClick()
        runner.run(3000) { !list.loadingDialog.isShowing }
        assertFalse(list.loadingDialog.isShowing)
        assertEquals(list.getString(R.string.dong_bo_that_bai), ShadowToast.getTextOfLatestToast())
        // The refused sync leaves the stored templates in place.
        assertTrue(details().any { it.typeTicket == later })
    }

    @Test
    fun previewTemplate() {
        val type = "Ve Preview $tag"
        seed(type, price = 15000)
        billList().row(type).findViewById<View>(R.id.txt_preview).performClick()
        val preview = runner.runUntil(PreviewActivity::class.java).also { runner.run(1000) }
        assertWholeTicketShows(preview.viewDataBinding.blockPreview.rcvPreview)
        assertEquals("Gui xe", preview.listValueExtra["Merchandise"]!!.valueText)
        // The seeded 15000 is shown as 15.000, followed by the unit.
        assertEquals("Đơn giá: 15.000 VNĐ/Luot", preview.listValueExtra["UnitPrice"]!!.valueText)
        // One preview row for each extra value.
        assertEquals(preview.listValueExtra.size, preview.viewDataBinding.blockPreview.rcvPreview.adapter!!.itemCount)
    }

    @Test
    fun buyerLookup() {
        val type = "Ve Buyer $tag"
        seed(type)
        val home = login().also { runner.run(2000) }
        // Without focus the suggestion popup would not appear.
        Shadow.extract<ShadowViewRootImpl>(home.window.decorView.parent).callWindowFocusChanged(true) // the popup shows only in a focused window
        val release = home.find<ReleaseFragment>()
        // Same scroll-before-lookup step as the bill list rows.
        val i = release.releaseModelV1s.indexOfFirst { it.typeTicket == type }
        val rcv = release.viewDataBinding.rcvRelease
        rcv.scrollToPosition(i)
        runner.run(300)
        rcv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.rl_block_info_user).performClick()
        runner.run(500)
        // Rows of the buyer block: 0 name, 1 unit, 2 tax code; re-read, as a pick rebuilds them.
        fun rows() = rcv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<RecyclerView>(R.id.rcvAddInfoAdapter)
        fun field(row: Int) = rows().findViewHolderForAdapterPosition(row)!!.itemView.findViewById<AutoCompleteTextView>(R.id.edt_tax_code)
        fun typeAndPick(row: Int, vararg texts: String): DataInfoAccordingToMST {
            val edit = field(row).apply { requestFocus() }
            // Each text is typed with the cursor at its end and given 1.5 s to settle.
            texts.forEach { edit.setText(it); edit.setSelection(it.length); runner.run(1500) }
            (edit.adapter as Filterable).filter.filter(texts.last()) // the field's own filtering, as on a next key
            runner.run(300)
            // Exactly one suggestion must be offered.
            assertTrue(edit.isPopupShowing && edit.adapter.count == 1)
            // The popup is read from the private mPopup field through reflection to reach its
            // list.
            val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(edit) as ListPopupWindow
            // Clicking popup row 0 picks the suggestion, and the extra second lets the fields
            // fill.
            return (edit.adapter.getItem(0) as DataInfoAccordingToMST).also { popup.listView!!.performItemClick(popup.listView!!.getChildAt(0), 0, 0); runner.run(1000) }
        }
        fun shown() = (0..2).map { field(it).text.toString() }
        // Typing a name (3+ letters) finds the buyer by name; picking fills the buyer fields.
        assertEquals("0309876543", typeAndPick(0, "Blu", "Blue").taxCode)
        assertEquals(listOf("Blue River Logistics JSC", "Blue River Logistics", "0309876543"), shown())
        // Typing a tax code (8+ digits) finds the company by its code.
        typeAndPick(2, "0101234", "01012345")
        assertEquals(listOf("Green Valley Trading Co.", "Green Valley Trading", "0101234567"), shown())
        // The pick also set the buyer code on the row's model.
        assertEquals("KH001", release.releaseModelV1s[i].customerInfos!!.buyerCode)
    }

    @Test
    fun formChecks() {
        val stored = "Ve Dup $tag"
        seed(stored)
        val setup = setup()
        val info = setup.setupInfoFragment.viewDataBinding
        val bd = info.blockBillDetail
        val qr = info.blockQrCode
        val next = setup.viewDataBinding.btnContinue
        fun canGoOn() = next.isEnabled
        // Continue starts disabled on the empty form.
        assertFalse(canGoOn())
        bd.edtTypeTicket.setText(stored)
        // Typing a type that already exists shows the duplicate warning.
        assertTrue(bd.txtExsitTypeTicket.isShown)
        bd.edtTypeTicket.setText("Ve Checks $tag")
        bd.edtMerchandise.setText("Gui xe")
        bd.edtCalcUnit.setText("Luot")
        bd.edtAmount.setText("2")
        bd.edtTax.performClick()
        runner.run(300)
        setup.pick("8%")
        assertFalse(canGoOn()) // no price yet
        // Continue with a required field missing stays on the form.
        next.performClick()
        runner.run(1000)
        assertTrue(setup.setupInfoFragment.isVisible && next.isShown)
        bd.edtMoneyAfterTax.setText("10800")
        // 10800 including 8% tax gives a unit price of 10800 / 1.08 = 10.000.
        assertTrue(canGoOn())
        bd.edtMoneyAfterTax.setText("10.800x") // not money: rolled back
        assertEquals("10.800", bd.edtMoneyAfterTax.text.toString())
        assertEquals("10.000", bd.edtPriceUnit.text.toString())
        info.blockInfoUser.edtEmail.setText("b@example")
        assertTrue(info.blockInfoUser.tvEmailInvalidate.isShown)
        assertFalse(canGoOn())
        info.blockInfoUser.edtEmail.setText("b@example.com; c@example.com")
        // Several addresses separated by a semicolon are accepted.
        assertTrue(canGoOn())
        qr.cbCreateQr.isChecked = true
        qr.edtTimeScan.setText("0")
        // A scan time of 0 shows its error.
        assertTrue(qr.txtErrorTimeScan.isShown)
        qr.edtTimeScan.setText("3")
        // Expiries of 0 and 100 days both block continuing; 7 is accepted.
        for (days in listOf("0", "100")) {
            qr.edtExpiryNumber.setText(days)
            assertFalse(days, canGoOn())
        }
        qr.edtExpiryNumber.setText("7")
        assertTrue(canGoOn())
        // The expected date is the QR start plus 7 days. Cloning leaves the fragment's calendar
        // untouched.
        val expiry = (setup.setupInfoFragment.calendarStartTimeQR.clone() as java.util.Calendar).apply { add(java.util.Calendar.DAY_OF_MONTH, 7) }
        assertTrue(qr.txtExpiryDateV1.text.startsWith(java.text.SimpleDateFormat("dd/MM/yyyy").format(expiry.time)))
    }

    @Test
    fun fiftyTemplatesAtMost() {
        val home = login().also { runner.run(1200) }
        runBlocking(Dispatchers.IO) {
            // Fifty templates are written straight to the store. Each gets its own customer group
            // with info, detail and QR rows, typed Cap 0 to Cap 49.
            repeat(50) { n ->
                val group = dataManager.saveCustomerInfor(CustomerInfor(USER, true, null, null, null, null, null, null, null, null, null, null, null, null, null))
                dataManager.saveBillInfor(BillInfor(USER, group, "", true, "", "", "TM/CK", "VND", "1/002", "1/0070", "C25TDD", "", "", "1", null))
                dataManager.saveBillDetail(BillDetail(null, USER, group, null, "Gui xe", "GX", "Cap $n", "Luot", "1", "10.000 VNĐ", "10%", "1.000 VNĐ", "11.000", 1, null, null))
                dataManager.saveQrCodeInfo(QrCodeInfor(USER, group, false, null, null, null))
            }
        }
        val list = billList(home)
        assertEquals(50, list.viewDataBinding.rcvBillList.adapter!!.itemCount)
        // Newest first: Cap 49, the last one saved, heads the list.
        assertEquals("Cap 49", list.billModels.first().billDetails!!.typeTicket)
        list.viewDataBinding.btnCreate.performClick()
        runner.run(500)
        // At 50 templates the create button shows the item_50 message instead of opening setup.
        assertEquals(list.getString(R.string.item_50), list.find<DevicePrintConfirmDialog>().dialog!!.findViewById<TextView>(R.id.txt_description).text)
        assertTrue(runner.current is BillListActivity)
    }

    @Test
    fun serverRefusesDeleteAndSave() {
        val type = "Ve Gone $tag"
        val id = seed(type)
        val list = billList()
        http("DELETE", "delete?ids=$id") // deleted on another device
        list.row(type).findViewById<View>(R.id.txt_delete).performClick()
        runner.run(300)
        list.accept()
        runner.run(1500)
        // The server's error text reaches the toast unchanged.
        assertEquals("No ticket setting with id $id", ShadowToast.getTextOfLatestToast())
        // The refused delete keeps the row both in the list and in the store.
        assertTrue(list.billModels.any { it.billDetails?.typeTicket == type } && details().any { it.typeTicket == type })
        list.row(type).findViewById<View>(R.id.txt_fix).performClick()
        val setup = runner.runUntil(SetupTicketActivity::class.java).also { runner.run(1500) }
        setup.setupInfoFragment.viewDataBinding.blockBillDetail.edtMoneyAfterTax.setText("12000")
        setup.viewDataBinding.btnContinue.performClick()
        runner.run(1500)
        setup.setupViewFragment.viewDataBinding.btnSettingTicket.performClick()
        runner.run(1500)
        assertEquals("No ticket setting with id $id", ShadowToast.getTextOfLatestToast())
        // The refused save keeps the setup screen on top with no confirm dialog.
        assertTrue(runner.current === setup && setup.all<DevicePrintConfirmDialog>().isEmpty())
        // The local price stays at the seeded 11.000.
        assertEquals("11.000", details().single { it.typeTicket == type }.totalMoneyAfterTax)
    }

    companion object {
        /**
         * The account used both for the app login and for the direct http calls.
         */
        const val USER = "0398765432"
        const val PASS = "demo-pass-2"
        /**
         * SETTINGS and INVOICE_API are path roots appended to the server's base URL.
         */
        const val SETTINGS = "services/einvoiceapplication/api/invoice-ticket-pos-setting/"
        const val INVOICE_API = "services/einvoiceapplication/api/InvoiceAPI/"
    }
}
