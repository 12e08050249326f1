package com.galvedex.printer

import android.content.Context
import android.widget.Toast
import com.galvedex.printer.data.remote.model.SaveInvoicePrint
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import com.galvedex.printer.ui.home.qrcodescan.InvoiceModel
import java.util.LinkedHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun printInvoice(context: Context, invoiceModel: InvoiceModel, userName: String, valueAfterAdjustAmount20: String, callbackData:(LinkedHashMap<String, ItemPreviewModel>,SaveInvoicePrint, Boolean) -> Unit){
    try {
        // Thực hiện xử lý không đồng bộ trong IO Dispatcher
        val resultPrint = withContext(Dispatchers.IO) {
            performPrintInvoiceResult(invoiceModel, context, userName, valueAfterAdjustAmount20)
        }
        // On null, neither a toast nor the callback is shown.
        if (resultPrint != null) {
            val listItemPreview = resultPrint.first
            val model = resultPrint.second

            // The shared error message is matched by exact text against the resources. Otherwise
            // success means the invoice was issued (status other than 3).
            when (PrintInvoice.errorMessage) {
                context.getString(R.string.time_out) -> {
                    Toast.makeText(
                        context,
                        "${PrintInvoice.errorMessage} loại hoá đơn: ${invoiceModel.billDetails?.typeTicket}",
                        Toast.LENGTH_LONG
                    ).show()
                    // Preview data is still delivered, flagged as not successful.
                    callbackData(listItemPreview, model,false)
                }
                context.getString(R.string.check_account_again)->{
                    Toast.makeText(context, PrintInvoice.errorMessage, Toast.LENGTH_LONG).show()
                    callbackData(listItemPreview, model,false)
                }else -> {
                callbackData(listItemPreview, model, model.statusTicket != 3)
            }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Also catches exceptions thrown inside callbackData.
        e.printStackTrace()
        // Hiển thị Toast hoặc thông báo lỗi nếu cần
        Toast.makeText(context, "An error occurred: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
