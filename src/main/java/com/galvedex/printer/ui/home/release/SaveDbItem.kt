/*
 * Saves one invoice ticket through the fragment, flagging whether it is the last of data.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class SaveDbItem(
    private val fragment: ReleaseFragment,
    private val tenantBranchInfoResponse: Response<GetTenantBranchInfo>,
    private val list: ArrayList<Template>,
    private val data: List<DataInvoiceTicketPos>,
) {
    /**
     * indexOf finds the first equal item: of three items only index 2 counts as last, unless an
     * earlier duplicate equals it.
     */
    suspend operator fun invoke(pos: DataInvoiceTicketPos): Flow<Boolean> =
        fragment.saveDataToDb(
            pos,
            tenantBranchInfoResponse,
            list,
            data.indexOf(pos) == data.size - 1
        )
}
