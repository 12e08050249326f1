/*
 * Shows the bills stored in the local database as a list, and can replace them with tickets
 * downloaded from the server. On start it loads the stored show-print types and six local tables
 * on the IO dispatcher, then builds one BillModel per index on the main thread and binds the
 * RecyclerView. The toolbar's left button runs the reload chain in order: saveDataLocal fetches
 * tickets, collectDataToSaveDb fetches branch info and templates, reloadData clears the tables,
 * and each ticket is then written through a flow. The all* lists and billModels are filled in
 * place and shared with the helper classes through internal members. Deleting a bill calls the
 * server through deleteRemote and the database through deleteDB, both addressed by list position.
 */
package com.galvedex.printer.ui.home.bill_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.GetInvoiceTemplates
import com.galvedex.printer.data.remote.model.GetInvoiceTemplatesRequest
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.data.remote.model.invoiceticketpos.InvoiceTicketPos
import com.galvedex.printer.databinding.ActivityBillListBinding
import com.galvedex.printer.di.component.ActivityComponent
import com.galvedex.printer.ui.adapter.BillListAdapter
import com.galvedex.printer.ui.base.BaseActivity
import com.galvedex.printer.ui.dialog.DevicePrintConfirmDialog
import com.galvedex.printer.ui.home.HomeActivity
import com.galvedex.printer.ui.home.setup.SetupTicketActivity
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BillListActivity : BaseActivity<ActivityBillListBinding, BillListActivityViewModel>() {
    /**
     * Replaced by a new adapter each time initRv runs.
     */
    internal var billAdapter: BillListAdapter? = null
    internal var countItemSaved = 0
    private lateinit var manager: RecyclerView.LayoutManager
    /**
     * The all* lists are cleared and refilled in place by getDataFromLocal, and setDataBill reads
     * them by shared index.
     */
    private val allCustomerInfos: ArrayList<CustomerInfor> = ArrayList()
    private val allBillDetails: ArrayList<BillDetail> = ArrayList()
    internal val allBillInfors: ArrayList<BillInfor> = ArrayList()
    private val allAddInfors: ArrayList<AddInfor> = ArrayList()
    private val allQrCodeInfor: ArrayList<QrCodeInfor> = ArrayList()
    private val allSetupView: ArrayList<SetupViewTicket> = ArrayList()
    /**
     * The rows on screen: at most 50, and reversed after filtering. Both deleteRemote and deleteDB
     * index into this list by position.
     */
    internal val billModels: ArrayList<BillModel> = ArrayList()
    /**
     * Holds the "HH:mm - dd/MM/yyyy" text of the last reload, or empty when there has been none.
     * It is passed on to HomeActivity and SetupTicketActivity.
     */
    internal var timeUpdate: String = ""
    /**
     * Holds only the status-1 tickets from the last download, in the reverse of the order the
     * server returned.
     */
    internal val listDataInvoiceTicketPos: MutableList<DataInvoiceTicketPos> = mutableListOf()
    /**
     * Holds the typeTicket of each stored ShowPrint and is refreshed by
     * getDataShowPrintsFromLocal.
     */
    internal var listItemTypesLocal: List<String> = listOf()

    private val allShowPrints: ArrayList<ShowPrint> = ArrayList()
    /**
     * Set to true in initRv once any bill's template code yields 5 from Utils.checkTypeTicket.
     * Nothing in this class sets it back to false.
     */
    private var haveInvoice = false
    /**
     * Set by the toolbar reload button, and it changes what onBackPressed does.
     */
    private var isButtonLeftClicked = false
    /**
     * Each new save cancels the previous job, and onDestroy cancels the current one, so only the
     * job stored here is cancelled.
     */
    private var saveDbJob: Job? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_bill_list
    }

    override fun di(buildComponent: ActivityComponent) {
        buildComponent.inject(this)
    }

    override fun onBackPressed() {
        // After a reload, back starts HomeActivity carrying timeUpdate, then closes this screen.
        if (isButtonLeftClicked) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("timeUpdate", timeUpdate)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Stops the reload coroutine when the screen goes away. Its CancellationException is
        // rethrown rather than reported as a network error.
        saveDbJob?.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes "", which keeps the update label hidden.
        timeUpdate =
            if (intent.getStringExtra("timeUpdate") == null) "" else intent.getStringExtra("timeUpdate")!!
        if (timeUpdate.isNotEmpty()) {
            viewDataBinding.tvDateUpdateBillList.text =
                resources.getString(R.string.updated) + " " + timeUpdate
        }

        // The show-print types and the bill tables load in separate coroutines, and neither waits
        // for the other.
        getDataShowPrintsFromLocal()

        // Passing false means a first load: no per-type replacement, no new timestamp and no
        // dialog to dismiss.
        getDataFromLocal(false)
        viewDataBinding.btnCreate.setOnClickListener {
            // Clears the shared companion flag before the setup screen opens.
            isUpdateData = false
            // Returns early unless UtilWindow.isClickEvent(1000) accepts this tap.
            if (!UtilWindow.isClickEvent(1000)) return@setOnClickListener
            // Fifty is also the cap that setDataBill enforces. When it is reached, a notice dialog
            // is shown instead of opening the setup screen.
            if (billModels.size >= 50) {
                DevicePrintConfirmDialog(
                    1, resources.getString(R.string.thong_bao),
                    resources.getString(R.string.item_50)
                ) { _, _ -> }.show(supportFragmentManager, "1234")
            } else {
                val intentSetup = Intent(this, SetupTicketActivity::class.java)
                intentSetup.putExtra("timeUpdateFromBillList", timeUpdate)
                startActivity(intentSetup)
            }
        }
        viewDataBinding.btnBack.setOnClickListener {
            onBackPressed()
        }
        viewDataBinding.toolbar.getmImageButtonLeft().setOnClickListener {
            isButtonLeftClicked = true
            // The dialog cannot be dismissed with back. setDataBill with reload true,
            // handleNetworkError and the request-failure path dismiss it.
            loadingDialog.setIsDimissOnBackPress(false).show(true)
            getDataShowPrintsFromLocal()
            // SyncResultHandler receives false from every failed branch in saveDataLocal and
            // collectDataToSaveDb.
            saveDataLocal(SyncResultHandler(this))
        }

    }

    /**
     * Starts the seven table deletions at once and returns when all have finished. If any of them
     * throws, the others are cancelled and the exception reaches the catch in collectDataToSaveDb.
     */
    private suspend fun reloadData() {
        coroutineScope {
            val deleteAddInfo = async { DeleteAddInfoRunner(this@BillListActivity)() }
            val deleteBillDetail = async { DeleteBillDetailRunner(this@BillListActivity)() }
            val deleteBillInfo = async { DeleteBillInfoRunner(this@BillListActivity)() }
            val deleteCustomer = async { reloadDataDeleteCustomer() }
            val deleteQrCode = async { reloadDataDeleteQrCode() }
            val deleteShowprint = async { reloadDataDeleteShowPrint() }
            val deleteSetupView = async { reloadDataDeleteSetupView() }

            // All seven tables must be cleared before fresh rows are written, or a late delete
            // could remove newly saved data. Runs only once the download has succeeded.
            joinAll(
                deleteAddInfo,
                deleteBillDetail,
                deleteBillInfo,
                deleteCustomer,
                deleteQrCode,
                deleteSetupView,
                deleteShowprint,
            )
        }

    }

    /**
     * Requests page 0, size 50, sorted "desc". Each response path that does not lead to saving
     * passes false to callBack. onFailure only dismisses the dialog and shows a toast, without
     * calling callBack.
     */
    private fun saveDataLocal(callBack: (Boolean) -> Unit) {
        Log.d("getTicketPos", "getTicketPos: 1")
        val token = BaseApiHelper.getOnApiRequest(this)
        // Retrofit's enqueue delivers these callbacks on Android's main thread, so the toasts and
        // the dialog can be used directly.
        token.getTicketPos(0, 50, "desc").enqueue(object : Callback<InvoiceTicketPos> {
            override fun onResponse(
                call: Call<InvoiceTicketPos>,
                response: Response<InvoiceTicketPos>
            ) {
                val data = response.body()
                // Branches on the code field inside the body, not on the HTTP status. A null body
                // gives false with no message.
                if (data != null && data.code != null) {
                    when (data.code) {
                        200, 201 -> {
                            if (data.data != null && data.data!!.size >= 1) {
                                listDataInvoiceTicketPos.clear()
                                data.data?.forEach {
                                    // Only tickets with status 1 are kept for saving.
                                    if (it.status == 1) {
                                        listDataInvoiceTicketPos.add(it)
                                    }
                                }
                                // Reversing sets the save order, and the last element in that
                                // order is the one flagged isLastItem.
                                listDataInvoiceTicketPos.reverse()
                                if (listDataInvoiceTicketPos.size > 0) {
                                    // toList hands over a copy, so a later clear of the field does
                                    // not change the list being saved.
                                    collectDataToSaveDb(
                                        this@BillListActivity,
                                        listDataInvoiceTicketPos.toList(),
                                        callBack
                                    )
                                } else {
                                    callBack.invoke(false)
                                }

                            } else {
                                Toast.makeText(
                                    this@BillListActivity,
                                    getString(R.string.khong_tim_thay_du_lieu),
                                    Toast.LENGTH_SHORT
                                ).show()
                                callBack.invoke(false)
                            }
                        }

                        400 -> {
                            Toast.makeText(
                                this@BillListActivity,
                                getString(R.string.du_lieu_khong_hop_le),
                                Toast.LENGTH_SHORT
                            ).show()
                            callBack.invoke(false)
                        }

                        401 -> {
                            Toast.makeText(
                                this@BillListActivity,
                                getString(R.string.chua_xac_thuc),
                                Toast.LENGTH_SHORT
                            ).show()
                            callBack.invoke(false)
                        }


                        403 -> {
                            Toast.makeText(
                                this@BillListActivity,
                                getString(R.string.khong_co_quyen),
                                Toast.LENGTH_SHORT
                            ).show()
                            callBack.invoke(false)
                        }
                        else -> {
                            Toast.makeText(
                                this@BillListActivity,
                                getString(R.string.khong_tim_thay_du_lieu),
                                Toast.LENGTH_SHORT
                            ).show()
                            callBack.invoke(false)
                        }
                    }
                } else {
                    callBack.invoke(false)
                }
            }

            override fun onFailure(call: Call<InvoiceTicketPos>, t: Throwable) {
                loadingDialog.dismiss()
                Toast.makeText(
                    this@BillListActivity,
                    this@BillListActivity.resources.getString(
                        R.string.no_network
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Runs the whole save on Dispatchers.Default: branch info, templates, table wipe, then one
     * flow per ticket. Any exception other than cancellation leads to the network-error toast and
     * callBack(false).
     */
    private fun collectDataToSaveDb(
        context: Context,
        data: List<DataInvoiceTicketPos>, callBack: (Boolean) -> Unit
    ) {
        saveDbJob?.cancel()
        saveDbJob = CoroutineScope(Dispatchers.Default).launch {
            try {
                // If this call throws, the old tables have not yet been touched, because
                // reloadData runs only afterwards.
                val getTenantBranchInfo = withContext(Dispatchers.IO) {
                    FetchTenantBranchInfo(context, this@BillListActivity)()
                }

                // Returns the templates it found, or an empty list on error. Saving still
                // continues with that result.
                val listTemplate = fetchInvoiceTemplates(context,ListCallback(callBack))

                // The old rows are wiped only now that the download succeeded.
                withContext(Dispatchers.IO) { reloadData() }




                // flatMapConcat runs each ticket's flow to completion before starting the next, so
                // rows are written in list order.
                val flow = data.asFlow()
                    .flatMapConcat { dataInvoiceTicketPos ->
                        val isLastItem = dataInvoiceTicketPos == data.last()
                        saveDataToDb(
                            dataInvoiceTicketPos,
                            getTenantBranchInfo,
                            listTemplate,
                            isLastItem
                        )
                    }.onCompletion { cause -> cause?.let { CollectErrorHandler()(this, it) } }

                flow.collect(SavedCountCollector(callBack, this@BillListActivity))
            } catch (e: Exception) {
                // Rethrown so that cancellation by a newer save or by onDestroy is not shown as a
                // network error.
                if (e is CancellationException) throw e
                runOnUiThread {
                    // runOnUiThread đảm bảo an toàn khi tương tác với giao diện người dùng.
                    handleNetworkError(context)
                    Log.e("collectDataToSaveDb", "Error: ${e.message}", e)
                    callBack.invoke(false)
                }
            }
        }
    }

    /**
     * Posts a JSON body built from "ALL" and the tax code, then copies any returned templates. A
     * non-2xx response or an exception sets hasError, which goes to FetchInvoiceTemplatesTask on
     * the main thread; the method itself never throws for these.
     */
    private suspend fun fetchInvoiceTemplates(context: Context, callBack: (Boolean) -> Unit): ArrayList<Template> {
        val listTemplate: ArrayList<Template> = ArrayList()
        // This sits outside the try, so a null userName throws here and is caught by
        // collectDataToSaveDb.
        val taxCode = Utils.validateTaxCode(mViewModel.userName!!)
        var hasError = false
        val invoiceTemplatesRequest =
            GetInvoiceTemplatesRequest("ALL", taxCode)

        // Gson turns the request object into the JSON string sent as the body.
        val gson = Gson()
        val jsonString = gson.toJson(invoiceTemplatesRequest)
        val body =
            jsonString.toRequestBody("application/json".toMediaTypeOrNull())

        try {
            val response = withContext(Dispatchers.IO) {
                FetchInvoiceTemplatesRequest(context, body)()
            }
            // A successful response with no template list gives an empty result without setting
            // hasError.
            if (response.isSuccessful) {
                val getInvoiceTemplate: GetInvoiceTemplates? = response.body()
                val template = getInvoiceTemplate?.template
                if (template != null) {
                    listTemplate.addAll(template)
                }
            } else {
                hasError = true
            }
        } catch (e: Exception) {
            hasError = true
            Log.e("fetchInvoiceTemplates", "Error: ${e.message}", e)
        }
        withContext(Dispatchers.Main) {
            FetchInvoiceTemplatesTask(hasError, context,this@BillListActivity, callBack)()
        }
        return listTemplate
    }

    /**
     * Dismisses the loading dialog and shows the no-network toast.
     */
    private fun handleNetworkError(context: Context) {
        loadingDialog.dismiss()
        Toast.makeText(
            context,
            this@BillListActivity.resources.getString(R.string.no_network),
            Toast.LENGTH_LONG
        ).show()

    }

    /**
     * A cold flow: saveDataToDbFlow runs only when flatMapConcat collects it, once for each
     * ticket.
     */
    internal fun saveDataToDb(
        data: DataInvoiceTicketPos,
        getTenantBranchInfo: Response<GetTenantBranchInfo>,
        listTemplate: ArrayList<Template>,
        isLastItem: Boolean
    ): Flow<Boolean> = flow<Boolean> {
        saveDataToDbFlow(isLastItem,data,this@BillListActivity,getTenantBranchInfo,listTemplate)
    }

    /**
     * Parses the server date with the pattern below and returns epoch milliseconds as text. A null
     * or empty input, or any text the pattern cannot parse, returns "".
     */
    internal fun convertDate(date: String?): String {
        if (date.isNullOrEmpty())
            return ""
        val cal = Calendar.getInstance()
        // "Z" expects a numeric offset such as +0700, so a string without milliseconds or an
        // offset fails and gives "".
        val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        val dateFormat: DateFormat = SimpleDateFormat(pattern)
        try {
            val date = dateFormat.parse(date)
            cal.time = date
            return "${cal.timeInMillis}"
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }


    /**
     * Returns the originalTemplateCode of the first template whose templateCode matches, or "" for
     * a null list or no match. If the matching field is null, the cast throws.
     */
    internal fun getOriginalTemplateCode(templateCode: String?, listTemplate: List<Template>?): String {
        listTemplate?.forEach {
            if (it.templateCode == templateCode) {
                return it.originalTemplateCode as String
            }
        }
        return ""
    }

    /**
     * Treats money as a tax-inclusive total. The unit price is round(100 * money / (tax + 100))
     * and the tax is the remainder. With tax 10 and money "110000", the unit price is 100000 and
     * the tax part is 10000. When tax is 0 or below, the unit is money itself and the tax is "0
     * VNĐ". A non-numeric money value throws NumberFormatException.
     */
    internal fun getPriceUnitOrTax(tax: Int, money: String, getUnit: Boolean): String {
        val moneyDouble = money.toDouble()
        val priceUnit = (100 * moneyDouble / (tax + 100)).roundToLong().toDouble()
        val priceUnitStr = Utils.getAddDotMoney(priceUnit.toString()) + " VNĐ"
        if (getUnit)
            return if (tax > 0) priceUnitStr else Utils.getAddDotMoney(money) + " VNĐ"
        else {
            return if (tax > 0) {
                val priceTax = moneyDouble - priceUnit
                Utils.getAddDotMoney(priceTax.toString()) + " VNĐ"
            } else {
                "0 VNĐ"
            }
        }
    }


    /**
     * Reads the stored ShowPrints on IO. The async is awaited at once, so it runs as a plain
     * sequential load.
     */
    private fun getDataShowPrintsFromLocal() {
        CoroutineScope(Dispatchers.IO).launch {
            val listItem = async { ShowPrintDeferredLoader(this@BillListActivity)() }.await()
            allShowPrints.clear()
            allShowPrints.addAll(listItem)
            listItemTypesLocal = allShowPrints.map { it.typeTicket }
        }
    }

    /**
     * Starts all six table reads at once. Each list is cleared only just before its own result is
     * added, and SetDataBillTask then runs on the main thread with the reload flag.
     */
    internal fun getDataFromLocal(reload: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val deferredCustomerInfor = async { DefCustomerInforLoader(this@BillListActivity)() }
            val deferredBillInfor = async { GetBillInforTask(this@BillListActivity)() }
            val deferredAddInfor = async { GetAddInforTask(this@BillListActivity)() }
            val deferredQrCodeInfor = async { DefQrCodeInforLoader(this@BillListActivity)() }
            val deferredBillDetail = async { GetBillDetailTask(this@BillListActivity)() }
            val deferredSetupView = async { DefSetupViewLoader(this@BillListActivity)() }

            allCustomerInfos.clear()
            val listCustomerInforFromDb = deferredCustomerInfor.await()
            allCustomerInfos.addAll(listCustomerInforFromDb)

            allBillInfors.clear()
            val listBillInforFromDb = deferredBillInfor.await()
            allBillInfors.addAll(listBillInforFromDb)

            allAddInfors.clear()
            val listAddInforFromDb = deferredAddInfor.await()
            allAddInfors.addAll(listAddInforFromDb)

            allQrCodeInfor.clear()
            val listQrCodeInforFromDb = deferredQrCodeInfor.await()
            allQrCodeInfor.addAll(listQrCodeInforFromDb)

            allBillDetails.clear()
            val listBillDetailFromDb = deferredBillDetail.await()
            allBillDetails.addAll(listBillDetailFromDb)

            allSetupView.clear()
            val listSetupView = deferredSetupView.await()
            allSetupView.addAll(listSetupView)


            withContext(Dispatchers.Main) {
                SetDataBillTask(reload, this@BillListActivity)()
            }
        }

    }

    internal fun setDataBill(reload: Boolean) {
        // Rebuilt from the tables each time, so a reload leaves no stale rows and keeps the order.
        billModels.clear()
        // The tables are paired by index, so allBillDetails, allBillInfors and allQrCodeInfor must
        // be at least as long as allCustomerInfos. Only bills whose detail groupUser equals the
        // current userName are built.
        for (i in allCustomerInfos.indices) if (allBillDetails[i].groupUser == mViewModel.userName) {
            // The customer id is used as the group key for looking up the setup view, and a null
            // id throws.
            val setupViewTicket: SetupViewTicket? =
                if (allSetupView.size > 0) setupViewByGroup(
                    allCustomerInfos[i].id!!,
                    allSetupView
                ) else null
            var base64
                    = ""
            var qrThanhToan = false
            var qrCongDoan = false
            if (setupViewTicket != null) {
                // If several elements share a config name, the last one wins. When base64Logo is
                // null, toString() stores the text "null".
                for (element in setupViewTicket.invoiceTicketDynamic!!) {
                    if (element.configName == "QrCodeText")
                        base64 =
                            element.configValue?.base64Logo.toString()

                    if (element.configName == "QrCodeThanhToan")
                        qrThanhToan = true

                    if (element.configName == "QrCodebanthehien")
                        qrCongDoan = true
                }
            }
            val billModel = BillModel(
                customerInfos = allCustomerInfos[i],

                billInfors = allBillInfors[i],

                addInfors = getAddInfors(allBillDetails[i]),

                qrCodeInfor = allQrCodeInfor[i],

                billDetails = allBillDetails[i],

                listSetupView = setupViewTicket?.invoiceTicketDynamic,

                setupView = setupViewTicket,

                valueQrInputText = base64,

                createQrCodePayment = qrThanhToan,

                createQrShown = qrCongDoan,
            )
            // On reload, only the newest model of each typeTicket is kept. For types A, B, A the
            // list goes [A0], then [A0, B1], then [B1, A2].
            if (reload)
                billModels.removeAll { it.billDetails?.typeTicket == allBillDetails[i].typeTicket }
            billModels.add(billModel)
        }
        // Drops the oldest entries from the front before reversing. Fifty-three models lose their
        // first three.
        if (billModels.size > 50) {
            val countDel = billModels.size - 50
            for (i in 0 until countDel) {
                if (i < billModels.size) {
                    billModels.removeAt(0)
                }
            }
        }
        // After reversing, the highest table index comes first in the list.
        billModels.reverse()
        initRv()

        // Only a reload stamps a new update time and closes the loading dialog that the toolbar
        // button opened.
        if (reload) {
            timeUpdate = UtilDate.convertLongTimeToString(
                Calendar.getInstance().timeInMillis,
                "HH:mm - dd/MM/yyyy"
            )
            viewDataBinding.tvDateUpdateBillList.text =
                resources.getString(R.string.updated) + " " + timeUpdate
            loadingDialog.dismiss()
        }

    }

    /**
     * Returns the last AddInfor whose group equals the bill's group, or null if none matches.
     */
    private fun getAddInfors(bill: BillDetail): AddInfor? {
        var addInfor: AddInfor? = null
        for (i in allAddInfors.indices)
            if (allAddInfors[i].group == bill.group)
                addInfor = allAddInfors[i]
        return addInfor
    }

    /**
     * Creates a new layout manager and adapter on each call, which also resets the scroll
     * position.
     */
    private fun initRv() {
        manager = LinearLayoutManager(this)
        for (i in billModels.indices) {
            billModels[i].billInfors.originalTemplateCode?.let {
                if (Utils.checkTypeTicket(
                        it
                    ) == 5
                ) {
                    haveInvoice = true
                }
            }
        }
        if (haveInvoice) {
            viewDataBinding.toolbar.setTitleText(getString(R.string.list_of_invoice_types))
        }

        viewDataBinding.rcvBillList.apply {
            billAdapter = BillListAdapter(
                context,
                billModels,
                BillItemActionListener(this, this@BillListActivity)
            )
            adapter = billAdapter
            layoutManager = manager
        }
    }

    /**
     * Returns the first entry whose non-null group equals the given value. Entries with a null
     * group are skipped.
     */
    private fun setupViewByGroup(
        group: Long,
        allSetupView: ArrayList<SetupViewTicket>
    ): SetupViewTicket? {
        for (element in allSetupView) {
            if (element.group != null) {
                if (element.group != group) continue
                return element
            }
        }
        return null
    }

    /**
     * The loading dialog stays up until DeleteRemoteCallback handles the reply. The ticket is
     * addressed by the idRemote of the bill at this position.
     */
    internal fun deleteRemote(position: Int,callBack: (Boolean) -> Unit) {
        loadingDialog.show()
        BaseApiHelper.getOnApiRequest(this)
            .deleteTicket(billModels[position].billInfors.idRemote)
            .enqueue(DeleteRemoteCallback(callBack,this))
    }

    /**
     * Starts four deletions for this position at once and removes the group's show prints through
     * the view model. The pending results are then handed to DeleteAfterConfirm on the main
     * thread.
     */
    internal fun deleteDB(pos: Int) {
        CoroutineScope(Dispatchers.IO).launch {

            val defCustomer = async { DeleteCustomerInforTask(this@BillListActivity, pos)() }

            val defBillInfor = async { DeleteBillInforTask(this@BillListActivity, pos)() }

            val defBillDetail = async { DeleteBillDetailAction(this@BillListActivity, pos)() }

            val defQrCodeInfor = async { DeleteQrCodeInforTask(this@BillListActivity, pos)() }

            billModels[pos].billDetails?.group?.let {
                mViewModel.deleteShowPrintByGroup(it)
            }


            // When the bill has no AddInfor, no delete runs and this keeps its initial value.
            var defAddInfor = 1234
            if (billModels[pos].addInfors != null) {
                val deferredAddInfor = async { DeleteAddInforAction(this@BillListActivity, pos)() }
                // Throws if DeleteAddInforAction returns null.
                defAddInfor = deferredAddInfor.await()!!

            }
            withContext(Dispatchers.Main) {
                DeleteAfterConfirm(
                    defCustomer, defBillInfor, defAddInfor, defBillDetail, defQrCodeInfor, this@BillListActivity, pos
                )()
            }
        }


    }

    /**
     * Static flags shared by every instance. isUpdateData is cleared when create is tapped, and
     * createTemplate is not changed in this class.
     */
    companion object {
        var createTemplate = false
        var isUpdateData = false
    }


}
