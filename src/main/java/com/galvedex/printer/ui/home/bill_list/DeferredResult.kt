package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.remote.BaseApiHelper
import okhttp3.RequestBody

fun deferredResult(activity: BillListActivity, requestBody: RequestBody): Pair<Int, Int>{
    // execute() blocks, so call this off the main thread; an unsuccessful response or null fields
    // give zeros.
    val providesCheckTicketSuccess = BaseApiHelper.getOnApiRequest(activity).providesStatusUsingInvoice(requestBody).execute()
    return if(providesCheckTicketSuccess.isSuccessful) (providesCheckTicketSuccess.body()?.numOfpublishInv ?: 0) to (providesCheckTicketSuccess.body()?.totalInv ?: 0) else 0 to 0 // Pair<Int, Int> first: số hóa đơn đã sử dụng, second: tổng số hóa đơn được tạo
}
