package com.galvedex.printer.ui.home.release

import com.galvedex.printer.DevicePrinter
import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.releaseInvoice.SearchInvoiceByTransactionUuid
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.utils.Utils
import com.galvedex.printerlib.IminPrintUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReleaseFragment : BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>() {

    private lateinit var mIminPrintUtils: IminPrintUtils

    private val allCustomerInfo = ArrayList<CustomerInfor>()
    private val allBillDetails = ArrayList<BillDetail>()
    val allBillInfo = ArrayList<BillInfor>()
    private val allAddInfo = ArrayList<AddInfor>()
    private val allQrCodeInfo = ArrayList<QrCodeInfor>()
    val allShowPrints = ArrayList<ShowPrint>()
    private val allSetupView = ArrayList<SetupViewTicket>()

    var errorMessage: String? = null

    private fun getCodeOfTax(transactionUuid: String): SearchInvoiceByTransactionUuid? {
        // execute() is synchronous and blocks the calling thread until the tax service responds,
        // so this must run off the main thread.
        val response = BaseApiHelper.getOnApiRequest(requireContext())
            .searchInvoiceByTransactionUuid(
                Utils.validateTaxCode(mViewModel.userName!!),
                transactionUuid
            )
            .execute()
        if (response.isSuccessful) {
            val body = response.body()
            // Only the first entry of result decides success; a body whose first result lacks
            // codeOfTax is treated the same as a failed request.
            if (body!=null && body.result[0]!!.codeOfTax!=null) {
                return body
            }
        }
        // Reached on an HTTP error, a null body or a missing codeOfTax, and overwrites any earlier
        // message.
        errorMessage = getString(R.string.not_code_of_tax)
        return null
    }

    private fun initPrintSPI() {
        // PosTable is reset and connected over USB; every other device uses SPI and is the only
        // branch that marks printing as supported.
        if (PrinterApplication.device == DevicePrinter.PosTable) {
            mIminPrintUtils.resetDevice()
            mIminPrintUtils.initPrinter(IminPrintUtils.PrintConnectType.USB)
        } else {
            mIminPrintUtils.initPrinter(IminPrintUtils.PrintConnectType.SPI)
            mViewModel.setSupportPrint(true)
        }
    }

    fun getDataFromLocal(reload: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // All seven loads start concurrently before any await, so the total wait is roughly
            // that of the slowest load.
            val custommerDef = async { loadCustomerInfor(this@ReleaseFragment) }
            val billInforDef = async { loadBillInfor(this@ReleaseFragment) }
            val addInforDef = async { loadAddInfor(this@ReleaseFragment) }
            val qrCodeDef = async { loadQrCodeInfor(this@ReleaseFragment) }
            val billDetailDef = async { loadBillDetail(this@ReleaseFragment) }
            val showPrintDef = async { loadShowPrint(this@ReleaseFragment) }
            val setupViewDef = async { loadSetupView(this@ReleaseFragment) }
            allCustomerInfo.clear()
            allCustomerInfo.addAll(custommerDef.await())

            allBillInfo.clear()
            allBillInfo.addAll(billInforDef.await())

            allAddInfo.clear()
            allAddInfo.addAll(addInforDef.await())

            allQrCodeInfo.clear()
            allQrCodeInfo.addAll(qrCodeDef.await())

            allBillDetails.clear()
            allBillDetails.addAll(billDetailDef.await())

            allShowPrints.clear()
            allShowPrints.addAll(showPrintDef.await())

            allSetupView.clear()
            allSetupView.addAll(setupViewDef.await())
            // showLocalData runs only after every list has been refilled, and on the main thread.
            withContext(Dispatchers.Main) {
                showLocalData(this@ReleaseFragment, reload)
            }
        }
    }

    // Returns the last add-on entry whose id matches the bill's group
    private fun getAddInfors(bill: BillDetail): AddInfor? {
        // Stays null when no entry matches.
        var addInfor: AddInfor? = null
        for (add in allAddInfo) {
            if (add.id == bill.group) {
                addInfor = add
            }
        }
        return addInfor
    }

}
