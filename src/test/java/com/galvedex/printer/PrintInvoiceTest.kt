/*
 * Checks PrintInvoice.printInvoice from start to finish under Robolectric, using the same
 * AppRunner.server that the app's API calls reach. storedTemplate logs in through the real login
 * endpoint and saves one complete template through the DataManager. It then reads the template
 * back as an InvoiceModel. printExtraCharge overwrites the total and pumps the main looper until
 * the print callback fires, and issued looks up the server-side invoice by device id, series and
 * date. The tests assert the returned status code (0, 7 or 3), the invoice number split and the
 * preview rows the printer receives.
 */
package com.galvedex.printer

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj
import com.galvedex.printer.data.remote.model.SaveInvoicePrint
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import com.galvedex.printer.ui.home.qrcodescan.InvoiceModel
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.UtilWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The extra charge of a scanned parking ticket issued through PrintInvoice against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PrintInvoiceTest {
    /**
     * Shared through AppRunner's companion, so issued() can query invoices that printInvoice
     * created through the app's own HTTP client.
     */
    private val server = AppRunner.server
    private val app = ApplicationProvider.getApplicationContext<PrinterApplication>()
    private val dataManager = app.appComponent.getDataManager()
    /**
     * Serves as the login name and as the stored tax code, which is why the preview shows it on
     * the TaxCode row.
     */
    private val user = "0312345678"

    /** Logs in as LoginActivity does and stores a parking template the way setup saves it. */
    private fun storedTemplate(symbol: String, vararg dynamic: String): InvoiceModel = runBlocking(Dispatchers.IO) {
        val login = BaseApiHelper.getOnApiRequest(app).login(
            """{"username":"$user","password":"demo-pass-1"}""".toRequestBody("application/json".toMediaTypeOrNull())).execute()
        dataManager.setUsername(user)
        dataManager.setPassword("demo-pass-1")
        // body()!! fails the test at once if login returns no body, so later steps never run
        // without a token.
        dataManager.setAccessToken(login.body()!!.access_token)
        // The returned id is the key that ties the bill info, detail, custom fields, QR info and
        // dynamic setup saved below to this customer.
        val id = dataManager.saveCustomerInfor(CustomerInfor(user, false, "isnull", null, null, "isnull", "isnull",
            "isnull", null, null, null, "4", null, null, null))
        dataManager.saveBillInfor(BillInfor(user, id, "7", true, "Bai xe Mau", "12 Example Street", "TM", "VND",
            "5/001", "5/0001", symbol, "2026-12-16", "0280000001", "1", null))
        dataManager.saveBillDetail(BillDetail(null, user, id, null, "Gui xe", "GX", "Xe may", "Luot", "1",
            "5.000", "10%", "455", "5.000", 0, null, null))
        // The plate field has a stored value and the entry field is empty; the preview drops the
        // empty field, while the printed ticket fills it with the print time.
        dataManager.saveAddInfor(AddInfor(user, id, arrayListOf(
            CustomField(null, 1, "plate", "text", "Biển số xe", false, false, "51A-12345", "ALL"),
            CustomField(null, 1, "entry", "text", "Giờ vào", false, false, "", "ALL"))))
        dataManager.saveQrCodeInfo(QrCodeInfor(user, id, false, "1", null, null))
        // Each dynamic name is used as both the name and the config name of a ticket dynamic
        // entry; passing "QrCodeThanhToan" switches printing to the payment-QR path (status 7).
        dataManager.saveSetupViewTicket(SetupViewTicket(user, id,
            dynamic.mapTo(ArrayList()) { InvoiceTicketDynamicObj(it, it, null, null, null) }))
        // Each single() throws if the table holds anything other than exactly one row, so the
        // model always matches the rows saved just above.
        InvoiceModel(dataManager.getAllCustomerInfos().single(), dataManager.getAllBillInfor().single(),
            dataManager.getAddInfor().single(), dataManager.getQrCodeWithUser().single(),
            dataManager.getAllBillDetail().single(), dataManager.getSetupViewTicket(user)!!.single())
    }

    /**
     * Holds the three arguments of the printInvoice callback so the polling loop can tell when it
     * has fired.
     */
    private class Printed(val rows: LinkedHashMap<String, ItemPreviewModel>, val save: SaveInvoicePrint, val success: Boolean)

    /** QRScanInfoDialogHandler on "print the missing payment": the charge becomes the total, then printInvoice. */
    private fun printExtraCharge(invoice: InvoiceModel, charge: String): Printed {
        /**
         * The charge replaces the after-tax total before printing, so the Price row and the issued
         * amount come from this value and not from the stored 5.000.
         */
        invoice.billDetails?.totalMoneyAfterTax = charge
        var result: Printed? = null
        PrintInvoice.printInvoice(invoice, app, user, "") { rows, save, success -> result = Printed(rows, save, success) }
        val deadline = System.currentTimeMillis() + 20_000
        /**
         * Idling the main looper runs callbacks posted from background work, and the sleep gives
         * that work time to progress; the loop gives up after 20 s, and result!! then throws.
         */
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    /**
     * The server indexes invoices by device id + series + date; the lookup returns an Optional, so
     * a refused print shows as not present.
     */
    private fun issued(save: SaveInvoicePrint) =
        server.invoice(UtilWindow.getDeviceId(app, true) + save.billModel.billInfors.billSymbol + save.date)

    @Test
    fun issuedExtraChargeGivesPreviewRowsAndStatus0() {
        val printed = printExtraCharge(storedTemplate("C25TCC"), "20.000")
        val invoice = issued(printed.save).get()
        assertTrue(printed.success)
        assertEquals(0, printed.save.statusTicket)
        assertEquals(invoice.invoiceNo(), printed.save.invoiceNo)
        // numberTicker is the issued number with the series removed, e.g. "C25TCC0000012" gives
        // "0000012".
        assertEquals(invoice.invoiceNo().removePrefix("C25TCC"), printed.save.numberTicker)
        assertTrue(printed.rows["ComboTypeBill"]!!.valueText!!.endsWith("TCC" + printed.save.numberTicker))
        assertEquals(invoice.reservationCode(), printed.rows["SecretNumber"]!!.valueText!!.trim())
        assertEquals("20.000", printed.rows["Price"]!!.valueText)
        assertEquals("Biển số xe: 51A-12345", printed.rows["plate"]!!.valueText)
        // The empty entry field is filled at print time with the current day and month, e.g. the
        // 5th of March starts with "Giờ vào: 05/03".
        assertTrue(printed.rows["entry"]!!.valueText!!.startsWith("Giờ vào: " +
            "%02d/%02d".format(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Calendar.getInstance().get(Calendar.MONTH) + 1)))
    }

    @Test
    fun paymentQrTemplateGivesStatus7WithTheServersQr() {
        val printed = printExtraCharge(storedTemplate("C25TCC", "QrCodeThanhToan"), "15.000")
        val invoice = issued(printed.save).get()
        assertTrue(printed.success)
        assertEquals(7, printed.save.statusTicket)
        assertEquals(invoice.paymentQr(), printed.rows["QrCodeThanhToan"]!!.valueText)
        assertEquals(2, invoice.paymentStatus())
    }

    @Test
    fun refusedExtraChargeGivesStatus3AndNoPrint() {
        // This series is one the server refuses, so nothing is issued, invoiceNo falls back to the
        // bare series and errorMessage carries the server's text.
        val printed = printExtraCharge(storedTemplate("C25TZZ"), "20.000")
        assertFalse(printed.success)
        assertEquals(3, printed.save.statusTicket)
        assertEquals("C25TZZ", printed.save.invoiceNo)
        assertFalse(issued(printed.save).isPresent)
        assertTrue(PrintInvoice.errorMessage, PrintInvoice.errorMessage.startsWith("Unknown template 5/001"))
    }

    @Test
    fun previewRowsOfStoredTemplate() {
        val t = storedTemplate("C25TCC")
        val rows = SetupViewPrintPage.setupDataPreview(app, BillModel(t.customerInfos, t.billInfors, t.addInfors,
            t.qrCodeInfor, t.billDetails, t.setupViewTicket?.invoiceTicketDynamic))
        // The preview shows the current two-digit year in place of the stored one: with yy = 31,
        // "C25TCC" is shown as C31TCC.
        val yy = Calendar.getInstance().get(Calendar.YEAR) % 100
        assertEquals("Bai xe Mau", rows["NameCompany"]!!.valueText)
        assertEquals("Địa chỉ: 12 Example Street", rows["AddressCompany"]!!.valueText)
        assertEquals("MST: 0312345678", rows["TaxCode"]!!.valueText)
        assertEquals("Loại mẫu: 5 Ký hiệu: C${yy}TCC", rows["ComboTypeBill"]!!.valueText)
        assertEquals("5.000", rows["Price"]!!.valueText)
        assertEquals("Biển số xe: 51A-12345", rows["plate"]!!.valueText)
        // The preview leaves out the empty entry field, and it has no payment-QR row because no
        // dynamic entry was stored.
        assertFalse(rows.containsKey("entry"))
        assertFalse(rows.containsKey("QrCodeThanhToan"))
    }
}
