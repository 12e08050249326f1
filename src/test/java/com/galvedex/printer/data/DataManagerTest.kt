/*
 * Checks the local store that PrinterApplication's component hands out. One test saves a full
 * ticket template and a printed ticket, then reads each part back through its own query. The
 * template parts are customer, bill info, detail, extra fields, QR, view layout and print counts,
 * all under one group id. The other test stores printed tickets of different ages, runs
 * DeleteTicketPrintedWoker through WorkManager and checks which tickets remain. Both tests build
 * tickets with the same helper, which dates a ticket a given number of days before now.
 */
package com.galvedex.printer.data

import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj
import com.galvedex.printer.ui.work.DeleteTicketPrintedWoker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Calendar

/** The local store as PrinterApplication's component builds it. */
@RunWith(RobolectricTestRunner::class)
class DataManagerTest {
    /**
     * The data manager comes from the application's own component, so the tests read and write the
     * same store the screens use.
     */
    private val app = ApplicationProvider.getApplicationContext<PrinterApplication>()
    private val dataManager = app.appComponent.getDataManager()

    /**
     * Builds a printed ticket for the fixed account, dated daysAgo days before now. The date is
     * kept both as epoch millis and as a dd-MM-yyyy string. Only invoiceNo, the date and the
     * optional bitmap differ between calls.
     */
    private fun ticket(invoiceNo: String, daysAgo: Int, bitmap: String? = null): TicketPrinted {
        // Calendar.add with a negative DAY_OF_YEAR rolls back across month and year ends, so a
        // value such as 40 lands forty calendar days earlier.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }.time
        return TicketPrinted("0312345678", 1L, "0000001", "C25TAA", "1/001", "1", invoiceNo, "10.000",
            "16-12-2026", null, day.time, SimpleDateFormat("dd-MM-yyyy").format(day), 0, bitmap, null,
            null, "10.000", "1/0069", "1", null, "1/001", null)
    }

    @Test
    fun templateAndPrintedTicketAreSavedAndReadBack() = runBlocking(Dispatchers.IO) {
        val user = "0312345678"
        val customer = CustomerInfor(user, false, "Nguyen Van A", null, "KH01", "1 Le Loi", "Cong ty A",
            "0101010101", null, "0901234567", "a@example.com", null, null, null, null)
        // saveCustomerInfor returns the new row's id. Every later row is saved under it, which
        // ties them into one template group.
        val customerId = dataManager.saveCustomerInfor(customer)
        dataManager.saveBillInfor(BillInfor(user, customerId, "7", true, "Chi nhanh", "2 Le Loi", "TM", "VND",
            "1/001", "1/0069", "C25TAA", "2026-12-16", "0281234567", "1", null))
        dataManager.saveBillDetail(BillDetail(null, user, customerId, null, "Ve xe", "VX", "1", "Ve", "1",
            "10.000", "10%", "909", "10.000", 0, null, "Ve xe"))
        dataManager.saveAddInfor(AddInfor(user, customerId, arrayListOf(
            CustomField(null, 1, "plate", "text", "Biển số xe", false, false, "51A-12345", "ALL"))))
        dataManager.saveQrCodeInfo(QrCodeInfor(user, customerId, true, "2", "2026-12-16", "2026-12-31"))
        dataManager.saveSetupViewTicket(SetupViewTicket(user, customerId, arrayListOf(
            InvoiceTicketDynamicObj("Tên", "NameOfBill", null, null, null))))
        dataManager.saveShowPrint(ShowPrint(customerId, user, "08:00", 5, 2, "1", "3", "10.000", 0))
        dataManager.saveTicketPrinted(ticket("C25TAA0000001", 0))

        // Each read-back goes through a different query and checks one field that was unique to
        // its saved row.
        assertEquals("Cong ty A", dataManager.getCustomerInfoById(customerId).legalName)
        assertEquals("C25TAA", dataManager.getAllBillInfor().single().billSymbol)
        // single() also fails if the detail had been stored twice.
        assertEquals("10%", dataManager.getBillDetailByPercentGroupUser(user)!!.single().tax)
        assertEquals("51A-12345", dataManager.getAddInfor().single().customFields.single().stringValue)
        assertEquals("2026-12-31", dataManager.getQrCodeWithUser().single().endDateQrcode)
        assertEquals("NameOfBill", dataManager.getSetupViewTicket(user)!!.single().invoiceTicketDynamic!!.single().configName)
        assertEquals(5, dataManager.getShowPrintById("1").existTicket)
        assertEquals("C25TAA0000001", dataManager.getTicketPrintedGroupUser(user).single().invoiceNo)
    }

    @Test
    fun purgeJobDeletesPrintedTicketsOlderThan31Days() {
        // The three tickets straddle the cutoff. Tickets 40 and 31 days old must go and the one 30
        // days old must stay, so a ticket exactly 31 days old counts as expired.
        runBlocking { listOf(ticket("old", 40), ticket("edge", 31), ticket("new", 30)).forEach { dataManager.saveTicketPrinted(it) } }

        // The worker is enqueued directly as a one-time job, independent of any schedule the app
        // may set.
        val request = OneTimeWorkRequest.Builder(DeleteTicketPrintedWoker::class.java).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // Polls for up to 20 seconds. Idling the main looper runs work posted to the main thread,
        // and the short sleep gives the background worker time to finish.
        val deadline = System.currentTimeMillis() + 20_000
        while (workManager.getWorkInfoById(request.id).get()?.state?.isFinished != true &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // A job that ends failed or cancelled fails here, before the list check.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get().state)
        // Only the ticket 30 days old is left.
        assertEquals(listOf("new"), runBlocking(Dispatchers.IO) { dataManager.getAllTicketPrinted().map { it.invoiceNo } })
    }
}
