/*
 * Binds the branch response, templates and ticket list so each ticket can be saved through the
 * activity.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

internal class SaveTicketToDb(private val activity: BillListActivity, private val response: Response<GetTenantBranchInfo>, private val list: ArrayList<Template>, private val dataList: List<DataInvoiceTicketPos>) {
  operator fun invoke(pos: DataInvoiceTicketPos): Flow<Boolean> {
    // The last flag is true for the final ticket. If an equal ticket appears earlier, indexOf
    // returns that earlier index, so the flag is false.
    return activity.saveDataToDb(pos, response, list, dataList.indexOf(pos) == dataList.size - 1)
  }

}
