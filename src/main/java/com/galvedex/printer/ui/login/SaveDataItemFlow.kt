/*
 * Passes one ticket to saveDataToDb with a flag marking it as the list's last item.
 */
package com.galvedex.printer.ui.login

import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

fun LoginActivity.saveDataItemFlow(
    pos: DataInvoiceTicketPos,
    response: Response<GetTenantBranchInfo>,
    templates: ArrayList<Template>,
    data: List<DataInvoiceTicketPos>,
): Flow<Boolean> {
    // indexOf uses the first equal match, so if the last ticket equals an earlier one, no item is
    // flagged.
    return saveDataToDb(
        pos,
        response,
        templates,
        data.indexOf(pos) == data.size - 1
    )
}
