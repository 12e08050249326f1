/*
 * Drives the Report and Settings tabs of HomeActivity through AppRunner after a real login. Before
 * each test, a template is created on the test server with the app's own API client, the login
 * form is filled in, and the test waits for Home. After each test, the app stops and the template
 * is deleted. Report tests store printed tickets directly, then check the banner totals and the
 * list size under search, filters, custom dates and a rotation. Printer tests feed fake Bluetooth
 * scans, USB devices and system broadcasts to SettingFragment. They then read the port state from
 * Print and the connection kept in the MyPrefs preferences.
 */
package com.galvedex.printer.ui

import android.Manifest
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.AppRunner
import com.galvedex.printer.R
import com.galvedex.printer.SharedViewModel
import com.galvedex.printer.data.local.ConnectionStatus
import com.galvedex.printer.data.local.ConnectionType
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.event.ShowTicketModel
import com.galvedex.printer.ui.dialog.FilterReportDialog
import com.galvedex.printer.ui.dialog.bluetooth.BlueToothDialog
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.home.HomeActivity
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.release.ReleaseFragment
import com.galvedex.printer.ui.home.report.ReportFragment
import com.galvedex.printer.ui.home.settting.SettingFragment
import com.galvedex.printer.ui.login.LoginActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import print.Print
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

/** The Report tab and the printer connection in Settings, from the launcher as account 0398765432. */
@RunWith(RobolectricTestRunner::class)
class ReportSettingsTest {
    /**
     * One runner per test instance; tearDown stops it.
     */
    private val runner = AppRunner()
    private val app = runner.app
    private val dm = app.appComponent.getDataManager()
    private val user = "0398765432"
    /**
     * Lazy, so the API client is first built inside logIn, after AppRunner.server has been read.
     */
    private val api by lazy { BaseApiHelper.getOnApiRequest(app) }
    /**
     * Id of the template logIn creates. It stays null if creation never happened, and tearDown
     * then skips the delete.
     */
    private var settingId: String? = null
    private lateinit var home: HomeActivity
    /**
     * One day in milliseconds, used to place a ticket 40 days back and to compute the 32-day
     * window.
     */
    private val day = 24 * 3600_000L
    private val today = LocalDate.now()
    /**
     * Local midnight of the given date as epoch millis, in the device's time zone.
     */
    private fun ms(d: LocalDate) = d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    /**
     * previousOrSame(MONDAY) keeps today when today is Monday and otherwise goes back. On a Sunday
     * the week therefore starts six days earlier.
     */
    private val weekStart = ms(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)))
    private val monthStart = ms(today.withDayOfMonth(1))

    /** A ticket setting on the server, as Setup saves it, so that logging in leads Home. */
    @Before
    fun logIn() {
        // Reads AppRunner.server before any request is made; the value itself is not used.
        AppRunner.server
        // Print is static state shared between tests, so a port left open by an earlier test is
        // closed first.
        Print.PortClose()
        dm.setUsername(user)
        dm.setPassword("demo-pass-2")
        val setting = """{"hasCode":0,"buyerNotGetTicket":1,"hasQRCode":0,"status":1,"ticketInfo":{"paymentMethodName":"TM",
            "currencyCode":"VND","templateCode":"1/002","invoiceSeries":"C25TDD"},"itemInfo":{"itemName":"Ve xe","itemCode":"VX",
            "itemType":"Ve xe","unitName":"Ve","priceWithTax":"10000","taxPercentage":"10","printNumber":"1"}}"""
        // The reply's data field is the new template's id. The !! fails the test if the body is
        // missing.
        settingId = api.createOrUpdateInvoiceDraft(setting.toRequestBody("application/json".toMediaTypeOrNull())).execute().body()!!.data
        // launch starts the app from its launcher, and runUntil returns LoginActivity once it is
        // on top.
        val login = runner.launch().let { runner.runUntil(LoginActivity::class.java) }
        login.findViewById<TextInputLayout>(R.id.edt_user_name)!!.editText!!.setText(user)
        login.findViewById<EditText>(R.id.ti_password)!!.setText("demo-pass-2")
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        // Allows up to 30 seconds for the login round trip to end on HomeActivity.
        home = runner.runUntil(HomeActivity::class.java, 30000)
    }

    @After
    fun tearDown() {
        runner.stop()
        // Removes the server-side template so later tests and runs see the same server state.
        settingId?.let { api.deleteTicket(it).execute() }
    }

    /**
     * Selects tab i and lets the pager settle for 1.5 s. It then returns the one fragment of cls
     * whose view is attached; single() throws if none or more than one is attached.
     */
    private fun <F : Fragment> page(i: Int, cls: Class<F>): F {
        home.findViewById<TabLayout>(R.id.tablayout_home)!!.getTabAt(i)!!.select()
        runner.run(1500)
        // After a rotation the restored pages stay beside the new ones; the shown page is the attached one.
        return home.supportFragmentManager.fragments.filterIsInstance(cls).single { it.view?.isAttachedToWindow == true }
    }

    /**
     * Each click is followed by 400 ms of looper time, so posted UI work completes before the next
     * check.
     */
    private fun click(v: View) { v.performClick(); runner.run(400) }
    private fun click(f: Fragment, id: Int) = click(f.requireView().findViewById(id))

    /** Taps a row of the bottom-sheet picker [tag] shown by [host]. */
    private fun pick(host: Fragment, tag: String, row: (ListView) -> Int) {
        // The list is taken as the sheet root's second child, so this depends on the sheet's
        // layout. performItemClick fires the row listener without needing a row view.
        val sheet = host.childFragmentManager.findFragmentByTag(tag) as BottomSheetPickerUIFragment
        val list = (sheet.requireView() as ViewGroup).getChildAt(1) as ListView
        list.performItemClick(null, row(list), 0)
        runner.run(400)
    }
    /**
     * Picks the first row whose item equals name; first() throws if no row matches.
     */
    private fun pick(host: Fragment, tag: String, name: String) =
        pick(host, tag) { l -> (0 until l.count).first { l.getItemAtPosition(it) == name } }

    // ---- Report ----

    /** Printed tickets as the release path stores them (billModel JSON of the local template). */
    private fun ticket(money: Int, status: Int, date: Long, type: String = "Ve xe", symbol: String = "C25TDD", owner: String = user): TicketPrinted {
        // Every ticket carries the JSON of the first stored BillInfor as its billModel. first()
        // throws if no BillInfor has been stored yet.
        val bill = runBlocking(Dispatchers.IO) { Gson().toJson(BillModel(null, dm.getAllBillInfor().first(), null, null, null, null)) }
        // The money value is reused as the number, the invoice number suffix and the amounts.
        // Status 2 also fills the second date field with the same timestamp.
        return TicketPrinted(owner, 1L, "$money", symbol, "1/002", type, "$symbol-$money", "$money", "$date",
            if (status == 2) "$date" else "", date, "", status, null, null, null, "$money", "1/0070", "1", "", bill, "$money")
    }
    /**
     * Saves each ticket and copies the returned row id back into it.
     */
    private fun store(vararg t: TicketPrinted) = runBlocking(Dispatchers.IO) { t.forEach { it.id = dm.saveTicketPrinted(it) } }

    private fun storeTickets(): List<TicketPrinted> {
        val now = System.currentTimeMillis()
        // Nine tickets belong to the user. Statuses 1 to 5 fall in the last few minutes. A
        // status-0 ticket with another type and symbol sits just after weekStart. The remaining
        // pairs sit one second inside and one second outside the week and month starts.
        val mine = listOf(ticket(10000, 1, now - 60_000), ticket(20000, 2, now - 120_000), ticket(30000, 3, now - 180_000),
            ticket(40000, 4, now - 240_000), ticket(50000, 5, now - 300_000), ticket(6000, 0, weekStart + 1000, "Ve thang", "C25TEE"),
            ticket(7000, 1, weekStart - 1000), ticket(8000, 1, monthStart + 1000), ticket(9000, 1, monthStart - 1000))
        // Two more tickets are stored but left out of the returned list: one 40 days old and one
        // of another account. The report must never count them.
        store(*mine.toTypedArray(), ticket(100000, 1, now - 40 * day), ticket(110000, 1, now - 60_000, owner = "0312345678"))
        return mine
    }

    private fun openFilter(report: ReportFragment): FilterReportDialog {
        click(report.viewDataBinding.toolbar.getmImageButtonRight()!!)
        return report.childFragmentManager.findFragmentByTag("0") as FilterReportDialog
    }

    private fun count(report: ReportFragment) = report.viewDataBinding.rcvDataSearch.adapter!!.itemCount

    @Test
    fun reportCountsSearchFilterAndLiveUpdate() {
        storeTickets()
        val report = page(3, ReportFragment::class.java)
        val b = report.viewDataBinding
        fun banner() = listOf(b.txtValueTitleRelease, b.txtValueCountCancel, b.txtValueCountTimeOut, b.txtValueCountTimeOutGetSuccess,
            b.txtValueCountTimeOutGetFail, b.txtValueMoneyFirst, b.txtValueMoneyLastl, b.txtValueTitleGoodsBeforeCancellation,
            b.txtValueTitleGoodsAfterCancellation).joinToString(" ") { it.text }
        // the user's tickets of the last 32 days: issued (incl. cancelled and re-obtained), cancelled, timed out, re-obtained, failed
        assertEquals("7 1 1 1 1 100.000 80.000 7 6", banner())
        assertEquals("Tổng số hóa đơn đã phát hành", b.txtTitleRelease.text.toString()) // the template (1/0070) is an invoice
        assertEquals(9, count(report))

        val fresh = ticket(5000, 1, System.currentTimeMillis())
        store(fresh)
        // The ticket is stored first and then announced through EventBus with ACTION_ADD_DATA. The
        // open report updates to one more issued ticket and 5.000 more money.
        EventBus.getDefault().post(ShowTicketModel(0, fresh, ShowTicketModel.ACTION_ADD_DATA))
        runner.run(300)
        assertEquals("8 1 1 1 1 105.000 85.000 8 7", banner())
        assertEquals(10, count(report))

        // The search field reformats digits as money while typing, so 20000 reads back as 20.000.
        b.edtSearch.setText("20000")
        assertEquals("20.000", b.edtSearch.text.toString())
        // Waits 1.8 s before counting, since the search result is not applied immediately.
        runner.run(1800)
        assertEquals(1, count(report))
        // The banner still covers every ticket; the search narrows only the list.
        assertEquals("8 1 1 1 1 105.000 85.000 8 7", banner())
        b.edtSearch.setText("")
        runner.run(1800)
        assertEquals(10, count(report))

        val dialog = openFilter(report)
        click(dialog, R.id.rl_status)
        // Status row 1 leaves just the status-2 ticket of 20.000. The banner then follows the
        // filter: one issued, one cancelled, 20.000 before and 0 after.
        pick(dialog, "status") { 1 }
        click(dialog, R.id.choose)
        assertEquals(1, count(report))
        assertEquals("1 1 0 0 0 20.000 0 1 0", banner())
        runner.screenshot(File("target/screenshots/report.png"))
    }

    @Test
    fun reportFilterRules() {
        val mine = storeTickets()
        val report = page(3, ReportFragment::class.java)
        // Expected count: returned tickets whose date falls within from..to, both ends inclusive.
        fun shown(from: Long, to: Long = Long.MAX_VALUE) = mine.count { it.date.toLong() in from..to }
        // today / this week (from Monday, on a Sunday too) / this month / all = the last 32 days
        val now = System.currentTimeMillis()
        // Time-sheet rows 1, 2 and 3 are paired with the start of today, the week and the month.
        // Row 0 comes last and stands for the 32-day window, leaving the filter on it.
        for ((row, from) in listOf(1 to ms(today), 2 to weekStart, 3 to monthStart, 0 to now - 32 * day)) {
            val dialog = openFilter(report)
            click(dialog, R.id.rl_time)
            pick(dialog, "time") { row }
            click(dialog, R.id.choose)
            assertEquals("period $row", shown(from), count(report))
        }
        // Close drops the changes
        var dialog = openFilter(report)
        click(dialog, R.id.rl_status)
        pick(dialog, "status") { 1 }
        click(dialog, R.id.close)
        // Still nine, so the status picked before Close had no effect.
        assertEquals(9, count(report))
        dialog = openFilter(report)
        assertEquals(app.getString(R.string.tat_ca), dialog.requireView().findViewById<TextView>(R.id.txt_value_status)!!.text.toString())
        // status "not cancelled" (0 and 1), then type, then symbol
        click(dialog, R.id.rl_status)
        // Status row 2 keeps statuses 0 and 1: the 6000 ticket plus 10000, 7000, 8000 and 9000,
        // five in all.
        pick(dialog, "status") { 2 }
        click(dialog, R.id.choose)
        assertEquals(5, count(report))
        dialog = openFilter(report)
        click(dialog, R.id.rl_type_ticket)
        // With status 0/1 still set, only the 6000 ticket has this type.
        pick(dialog, "typeTicket", "Ve thang")
        click(dialog, R.id.choose)
        assertEquals(1, count(report))
        dialog = openFilter(report)
        click(dialog, R.id.rl_type_ticket)
        // Type row 0 clears the type. Symbol C25TDD with status 0/1 then keeps the four status-1
        // tickets, since the 6000 ticket uses C25TEE.
        pick(dialog, "typeTicket") { 0 }
        click(dialog, R.id.rl_symbol)
        pick(dialog, "symbolTicket", "C25TDD")
        click(dialog, R.id.choose)
        assertEquals(4, count(report))

        // custom dates: pickers limited to the last 32 days; from after to and to before from are refused
        dialog = openFilter(report)
        click(dialog, R.id.rl_status)
        // Status, symbol and time are reset before the custom dates are tried.
        pick(dialog, "status") { 0 }
        click(dialog, R.id.rl_symbol)
        pick(dialog, "symbolTicket") { 0 }
        click(dialog, R.id.rl_time)
        pick(dialog, "time") { 1 }
        // Taps a from/to field, sets the date dialog and then the time dialog that follows it, and
        // confirms both. It returns the date dialog so its limits can be read.
        fun dateTime(field: Int, d: LocalDate, h: Int, m: Int): DatePickerDialog {
            click(dialog, field)
            val date = ShadowDialog.getLatestDialog() as DatePickerDialog
            date.updateDate(d.year, d.monthValue - 1, d.dayOfMonth)
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            runner.run(200)
            val time = ShadowDialog.getLatestDialog() as TimePickerDialog
            time.updateTime(h, m)
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            runner.run(200)
            return date
        }
        // A from time of today 23:59 comes after the current to time and is refused with the
        // tu_ngay_more toast.
        val picker = dateTime(R.id.rl_from_time, today, 23, 59).datePicker
        assertEquals(app.getString(R.string.tu_ngay_more), ShadowToast.getTextOfLatestToast())
        // The 60 000 ms tolerance absorbs the time passed since now was read.
        assertEquals((now - 32 * day).toDouble(), picker.minDate.toDouble(), 60_000.0)
        assertEquals(now.toDouble(), picker.maxDate.toDouble(), 60_000.0)
        // A to time of yesterday 23:00 falls before today 23:59 and is refused with den_ngay_less.
        dateTime(R.id.rl_to_time, today.minusDays(1), 23, 0)
        assertEquals(app.getString(R.string.den_ngay_less), ShadowToast.getTextOfLatestToast())
        // Clearing the toasts lets the null check below prove that the next pair raised none.
        ShadowToast.reset()
        dateTime(R.id.rl_from_time, today.minusDays(20), 0, 0)
        dateTime(R.id.rl_to_time, today.minusDays(1), 23, 59)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        click(dialog, R.id.choose)
        // The range ends at today's midnight minus 60 000 ms, which is yesterday 23:59:00, counted
        // inclusively.
        assertEquals(shown(ms(today.minusDays(20)), ms(today) - 60_000), count(report))

        // A rotation with the filter and its picker open closes both; the filter opens again.
        click(openFilter(report), R.id.rl_time)
        // Recreating destroys the old activity, so home is read again from the runner.
        runner.recreate()
        home = runner.current as HomeActivity
        val rotated = page(3, ReportFragment::class.java)
        // No child fragments survive, so neither the filter nor its open picker came back.
        assertTrue(rotated.childFragmentManager.fragments.isEmpty())
        // The reopened filter applies its defaults and shows all nine tickets.
        click(openFilter(rotated), R.id.choose)
        assertEquals(9, count(rotated))
    }

    // ---- Printer connection ----

    private val prefs get() = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    /**
     * Parses the ConnectionStatus stored as JSON in MyPrefs; it is null when nothing was stored.
     */
    private fun kept() = Gson().fromJson(prefs.getString("connectionObject", null), ConnectionStatus::class.java)
    /**
     * Opens the connection sheet and taps a row. The tests use row 0 for Bluetooth, 1 for USB and
     * 2 for no connection.
     */
    private fun choose(setting: SettingFragment, row: Int) {
        click(setting.viewDataBinding.rlChooseConnectFragmentAccount)
        pick(setting, "time") { row }
    }

    /** Bluetooth is chosen; the scan finds a printer (imaging class) and a phone; the printer's row is tapped. */
    private fun connectBluetooth(setting: SettingFragment, mac: String) {
        // Grants every permission the scan path may ask for, so no permission request interrupts
        // the flow.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        // The adapter starts disabled, and choosing Bluetooth must switch it on, as the next line
        // checks.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        choose(setting, 0)
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled)
        // Sends two ACTION_FOUND broadcasts with different device classes; the dialog must list
        // only the first.
        for ((address, name, cls) in listOf(Triple(mac, "BluetoothPrinter", 0x0680), Triple("00:11:22:33:44:99", "Phone", 0x020C))) {
            val device = ShadowBluetoothDevice.newInstance(address)
            shadowOf(device).setName(name)
            shadowOf(device).setBluetoothClass(BluetoothClass(cls))
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        }
        runner.run(300)
        val list = (setting.childFragmentManager.findFragmentByTag("0") as BlueToothDialog).requireView()
            .findViewById<RecyclerView>(R.id.rcv_bluetooth)
        // Exactly one row, so the second device was left out.
        assertEquals(1, list.adapter!!.itemCount)
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.txtinfo))
        // Gives the port a second to open after the row is tapped.
        runner.run(1000)
    }

    @Test
    fun printerConnectionBluetoothKeptForPrinting() {
        val setting = page(4, SettingFragment::class.java)
        connectBluetooth(setting, "00:11:22:33:44:55")
        assertTrue(Print.IsOpened())
        // The kept connection holds the device name, the MAC address and the Bluetooth type.
        assertEquals(ConnectionStatus("BluetoothPrinter", "00:11:22:33:44:55", ConnectionType.BLUETOOTH), kept())
        assertEquals("Đã kết nối BluetoothPrinter", setting.viewDataBinding.txtDeviceConnectFragmentAccount.text.toString())
        // The activity's shared view model exposes the same connection that the preferences hold.
        assertEquals(kept(), ViewModelProvider(home)[SharedViewModel::class.java].getConnectionStatus().value)
        // the release screen, which prints, takes its printer from the kept connection
        val release = page(1, ReleaseFragment::class.java)
        assertEquals("Đã kết nối BluetoothPrinter", release.viewDataBinding.txtDeviceConnect.text.toString())
        assertEquals("Đã kết nối BluetoothPrinter", page(4, SettingFragment::class.java).viewDataBinding.txtDeviceConnectFragmentAccount.text.toString())
        assertEquals("00:11:22:33:44:55", kept().BTmac)
        runner.screenshot(File("target/screenshots/printer-bluetooth.png"))
    }

    /**
     * Builds a device with one configuration whose single interface has the printer class. The
     * vendor and product numbers are given as they stand.
     */
    private fun usbPrinter() = UsbDevice.Builder("/dev/bus/usb/001/002", 0x0483, 0x5720, 0, 0, 0, "Maker", "USB Printer Port", "1.0",
        arrayOf(UsbConfiguration(1, "c", 0, 0).apply { setInterfaces(arrayOf(UsbInterface(0, 0, "p", UsbConstants.USB_CLASS_PRINTER, 1, 2))) }),
        "SN1", false, false, false, false, false).build(android.hardware.usb.IUsbSerialReader.Default())

    @Test
    fun printerConnectionRules() {
        val setting = page(4, SettingFragment::class.java)
        val label = setting.viewDataBinding.txtDeviceConnectFragmentAccount
        // What is kept after any disconnect: empty name and MAC with type NONE.
        val none = ConnectionStatus("", "", ConnectionType.NONE)
        // USB with no printer attached
        choose(setting, 1)
        // With no device attached, choosing USB shows the vui_long_ket_noi toast and keeps
        // nothing.
        assertEquals(app.getString(R.string.vui_long_ket_noi), ShadowToast.getTextOfLatestToast())
        assertEquals(none, kept())
        // a printer-class device: permission asked, granted → PortOpen(device), kept as USB
        val usb = app.getSystemService(UsbManager::class.java)
        val device = usbPrinter()
        // The second argument marks the device as permitted in the shadow manager.
        shadowOf(usb).addOrUpdateUsbDevice(device, true)
        choose(setting, 1)
        // the system answers through the PendingIntent the app handed to requestPermission: mutable, so that
        // the grant extras reach the app (an immutable one would arrive without them)
        val permission = Intent(SettingFragment.ACTION_USB_PERMISSION).setPackage(app.packageName)
        // FLAG_NO_CREATE only looks up an existing PendingIntent. Null for the immutable lookup
        // and a match for the mutable one show which flag the app registered. Sending the match
        // with the extras plays the system's grant.
        assertNull(PendingIntent.getBroadcast(app, 0, permission, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE))
        PendingIntent.getBroadcast(app, 0, permission, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)!!
            .send(app, 0, Intent().putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        runner.run(300)
        assertTrue(Print.IsOpened())
        // USB is kept with an empty name and MAC, while the label shows the device's product name.
        assertEquals(ConnectionStatus("", "", ConnectionType.USB), kept())
        assertEquals("Đã kết nối USB Printer Port", label.text.toString())
        // Bluetooth switched off (turning off, then off, as the system sends them) leaves the USB printer open
        val bluetoothOff = {
            for (state in listOf(BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF))
                app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
            runner.run(300)
        }
        // Both state broadcasts arrive, yet a USB port stays open and stays kept.
        bluetoothOff()
        assertTrue(Print.IsOpened())
        assertEquals(ConnectionStatus("", "", ConnectionType.USB), kept())
        // the device gone → port closed, nothing kept
        shadowOf(usb).removeUsbDevice(device)
        // The shadow's device list and the detach broadcast are both updated, as the system would
        // do on unplugging.
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        runner.run(300)
        assertFalse(Print.IsOpened())
        assertEquals(none, kept())
        assertEquals(app.getString(R.string.da_ngat_ket_noi), ShadowToast.getTextOfLatestToast())
        // Bluetooth switched off closes the Bluetooth printer's port
        connectBluetooth(setting, "00:11:22:33:44:66")
        assertEquals(ConnectionType.BLUETOOTH, kept().connectionType)
        bluetoothOff()
        assertFalse(Print.IsOpened())
        assertEquals(none, kept())
        assertEquals(app.getString(R.string.khong_thuc_hien_ket_noi), label.text.toString())
        // the link to the printer lost (out of range, switched off) closes its port too
        connectBluetooth(setting, "00:11:22:33:44:88")
        // The broadcast carries a new device object with the same address as the connected
        // printer.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, ShadowBluetoothDevice.newInstance("00:11:22:33:44:88")))
        runner.run(300)
        assertFalse(Print.IsOpened())
        assertEquals(none, kept())
        // "no connection" closes an open port
        connectBluetooth(setting, "00:11:22:33:44:77")
        // Row 2 is the no-connection choice.
        choose(setting, 2)
        assertFalse(Print.IsOpened())
        assertEquals(none, kept())
    }
}
