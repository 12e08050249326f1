/*
 * Runs the splash screen: it forces a Vietnamese locale, replaces the locally stored print data
 * with fresh tickets from the server, then sends the user to login or onward. Control passes along
 * a single chain. onCreate reads the local rows, deleteData clears the tables, saveDataLocal
 * fetches tickets, collectDataToSaveDb saves them one by one, and the callback then triggers
 * callAPIGetVersion and finally startApp. Each step starts the next from its own coroutine or
 * Retrofit callback, so the order comes from those callbacks rather than from sequential calls.
 * The activity's lists are shared state, filled from background coroutines while the chain runs.
 */
package com.galvedex.printer.ui.splash

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.GetInvoiceTemplatesRequest
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.ParamsByPartype
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.data.remote.model.invoiceticketpos.InvoiceTicketPos
import com.galvedex.printer.databinding.ActivitySplashBinding
import com.galvedex.printer.di.component.ActivityComponent
import com.galvedex.printer.ui.base.BaseActivity
import com.galvedex.printer.ui.login.LoginActivity
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToLong

/**
 * Activity whose view model supplies the token, the user name and the local delete operations,
 * while BaseActivity supplies loadingDialog and mViewModel.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * Tickets with status 1 from the latest server page, in reversed order; this list is what
     * collectDataToSaveDb saves.
     */
    private val listDataInvoiceTicketPos =
        mutableListOf<DataInvoiceTicketPos>()
    private val newListInvoiceTemplates =
        mutableListOf<DataInvoiceTicketPos>()
    private var allBillDetails = ArrayList<BillDetail>()
    /**
     * Snapshot of the show-print rows taken before the tables are wiped, so their ticket types
     * survive the reload in itemTypesLocal.
     */
    private var allShowPrints = ArrayList<ShowPrint>()

    /**
     * Snapshot of the bill-info rows read by getDataFromLocal before deletion.
     */
    var allBillInfor = ArrayList<BillInfor>()
    /**
     * The typeTicket of each show-print row read before deletion, kept in the same order.
     */
    var itemTypesLocal: List<String> = emptyList()

    var countItemSaved: Int = 0
    /**
     * Lazy, so the preferences file is opened only when onCreate first removes a key from it.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun di(buildComponent: ActivityComponent) {
        buildComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale()
        // When the stored update version is empty, it is seeded with the current epoch
        // milliseconds as a string.
        if (mViewModel.getUpdateVersion().toString().isEmpty()) {
            val calendar = Calendar.getInstance()
            mViewModel.setUpdateVersion(calendar.timeInMillis.toString())
        }

        // The dialog stays up through the delete and reload and is dismissed in
        // deleteAndReloadData's callback or by handleNetworkError.
        loadingDialog.show()
        // The delete-and-reload starts once the local rows have been read.
        getDataFromLocal()
        // This runs right after the background read is launched, so the key is gone before the
        // reload chain finishes.
        sharedPreferences.edit().remove("connectionObject").apply()
    }

    /**
     * With no access token it opens LoginActivity and finishes. Otherwise it starts the
     * bill-detail fetch on IO and hands the unawaited Deferred to startAppAfterBillDetails on
     * Main.
     */
    private fun startApp() {
        if (mViewModel.getAccessToken().isNullOrEmpty()) {
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            finish()
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                val defBillDetailByPercentGroupUser = async { fetchBillDetailByPercentGroupUser(this@SplashActivity) }
                withContext(Dispatchers.Main) {
                    startAppAfterBillDetails(defBillDetailByPercentGroupUser, this@SplashActivity)
                }
            }
        }
        // Runs at once in both branches, without waiting for the coroutine above.
        loadingDialog.dismiss()
    }

    private fun getDataFromLocal() {
        // Both tables are read at the same time, and both awaits finish before the lists are
        // replaced. The deletes therefore never start until both reads are done.
        CoroutineScope(Dispatchers.IO).launch {
            val allShowPrintsLocal = async { showPrintDeferredTask(this@SplashActivity) }
            val allBillInforLocal = async { billInfoDeferredTask(this@SplashActivity) }

            val showPrints = allShowPrintsLocal.await()
            val billInfors = allBillInforLocal.await()
            allShowPrints.clear()
            allShowPrints.addAll(showPrints)
            allBillInfor.clear()
            allBillInfor.addAll(billInfors)

            itemTypesLocal = allShowPrints.map { it.typeTicket }
            deleteAndReloadData()
        }
    }

    /**
     * The isSuccess value is ignored, so the version request follows whether the reload saved
     * tickets or not.
     */
    private fun deleteAndReloadData() {
        deleteData { isSuccess ->
            loadingDialog.dismiss()
            callAPIGetVersion()
        }
    }

    /**
     * Asks for the ANDROID_POS_CONFIG parameters and stores the parName of the ANDROID_VERSIONCODE
     * and ANDROID_VERSIONNAME entries. Every outcome (success, error body or network failure) ends
     * in startApp, so the app goes on even without version data.
     */
    private fun callAPIGetVersion() {
        BaseApiHelper.getOnApiRequest(this).getAppParamsByPartype("ANDROID_POS_CONFIG")
            .enqueue(object : Callback<ParamsByPartype> {
                override fun onResponse(
                    call: Call<ParamsByPartype>, response: Response<ParamsByPartype>
                ) {
                    if (response.isSuccessful && response.body()?.data != null) {
                        // Entries with any other parCode are skipped; if a code repeats, the later
                        // entry overwrites the saved value.
                        for (items in response.body()?.data!!) {
                            if (items.parCode == "ANDROID_VERSIONCODE") {
                                mViewModel.saveVersionCode(items.parName)
                            } else if (items.parCode == "ANDROID_VERSIONNAME") {
                                mViewModel.saveVersionName(items.parName)
                            }
                        }
                        startApp()
                    } else {
                        Log.d("getAppParamsByPartype", "startApp: " + response.errorBody() + " ")
                        Toast.makeText(
                            this@SplashActivity,
                            this@SplashActivity.getString(R.string.khong_tim_thay_du_lieu),
                            Toast.LENGTH_SHORT
                        ).show()
                        startApp()
                    }
                }

                override fun onFailure(call: Call<ParamsByPartype>, t: Throwable) {
                    Log.d("getAppParamsByPartype", "startApp onFailure: " + t.message + " ")
                    Toast.makeText(this@SplashActivity, t.message, Toast.LENGTH_SHORT).show()
                    startApp()
                }
            })
    }

    /**
     * All seven deletes run at the same time. joinAll holds saveDataLocal back until every one has
     * finished, so a late delete cannot remove freshly saved rows.
     */
    private fun deleteData(callBack: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val deleteAddInfo = async { mViewModel.deleteAddInfo() }
            val deleteBillDetail = async { mViewModel.deleteBillDetail() }
            val deleteBillInfo = async { mViewModel.deleteBillInfo() }
            val deleteCustomer = async { mViewModel.deleteCustomerInfo() }
            val deleteQrCode = async { mViewModel.deleteQrCode() }
            val deleteShowPrint = async { deleteShowPrintTask(this@SplashActivity) }
            val deleteSetupView = async { deleteSetupViewTask(this@SplashActivity) }
            joinAll(
                deleteAddInfo,
                deleteBillDetail,
                deleteBillInfo,
                deleteCustomer,
                deleteQrCode,
                deleteSetupView,
                deleteShowPrint
            )
            saveDataLocal(callBack)
        }
    }

    /**
     * Requests page 0 with 50 tickets in descending order. Only codes 200 and 201 lead to a save;
     * every other path calls callBack(false), with a toast except when the body or its code is
     * null.
     */
    private fun saveDataLocal(callBack: (Boolean) -> Unit) {
        Log.d("getTicketPos", "getTicketPos: " + "5")
        BaseApiHelper.getOnApiRequest(this@SplashActivity)
            .getTicketPos(0, 50, "desc")
            .enqueue(object : Callback<InvoiceTicketPos?> {
                override fun onResponse(
                    call: Call<InvoiceTicketPos?>, response: Response<InvoiceTicketPos?>
                ) {
                    if (response.body() != null && response.body()!!.code != null) {
                        val code = response.body()!!.code
                        if ((code == 200) || code == 201) {
                            if (response.body()!!.data != null && response.body()!!.data!!.size >= 1) {
                                // Example: if the page returns A(status 1), B(status 0), C(status
                                // 1), the list becomes [A, C] and after reversing [C, A], so the
                                // oldest fetched ticket is saved first.
                                response.body()?.data
                                    ?.forEach { if (it.status == 1) listDataInvoiceTicketPos.add(it) }
                                listDataInvoiceTicketPos.reverse()
                                // All tickets may have been filtered out by status, so an empty
                                // result ends the chain with false and no toast.
                                if (listDataInvoiceTicketPos.size > 0) {
                                    collectDataToSaveDb(
                                        this@SplashActivity,
                                        listDataInvoiceTicketPos,
                                        callBack
                                    )
                                } else {
                                    callBack(false)
                                }
                            } else {
                                Toast.makeText(
                                    this@SplashActivity,
                                    getString(R.string.khong_tim_thay_du_lieu),
                                    Toast.LENGTH_SHORT
                                ).show()
                                callBack(false)
                            }
                        } else if (code == 400) {
                            Toast.makeText(
                                this@SplashActivity,
                                getString(R.string.du_lieu_khong_hop_le),
                                Toast.LENGTH_SHORT
                            ).show()
                            callBack(false)
                        } else if (code == 401) {
                            Toast.makeText(
                                this@SplashActivity,
                                getString(R.string.chua_xac_thuc),
                                Toast.LENGTH_SHORT
                            ).show()
                            callBack(false)
                        } else if (code == 403) {
                            Toast.makeText(
                                this@SplashActivity,
                                getString(R.string.khong_co_quyen),
                                Toast.LENGTH_SHORT
                            ).show()
                            callBack(false)
                        } else {
                            Toast.makeText(
                                this@SplashActivity,
                                getString(R.string.khong_tim_thay_du_lieu),
                                Toast.LENGTH_SHORT
                            ).show()
                            callBack(false)
                        }
                    } else {
                        callBack(false)
                    }
                }

                override fun onFailure(call: Call<InvoiceTicketPos?>, t: Throwable) {
                    handleNetworkError(this@SplashActivity, "Error: ${t.message}")
                    callBack(false)
                }
            })
    }

    /**
     * Fetches the tenant branch info and the invoice templates once, then saves every ticket with
     * them in list order.
     */
    private fun collectDataToSaveDb(
        context: Context, data: List<DataInvoiceTicketPos>, callBack: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    fetchTenantBranchInfo(context, this@SplashActivity)
                }
                // A template error only shows a toast; the save goes on and reports once at the end.
                val listTemplate = fetchInvoiceTemplates(context) { isError ->
                    if (isError) Toast.makeText(context, getString(R.string.dong_bo_that_bai), Toast.LENGTH_SHORT).show()
                }
                // flatMapConcat finishes each ticket's flow before it starts the next one. The
                // last-item flag compares the ticket's index with size minus one; for three
                // tickets only the one at index 2 gets true.
                val newData = data
                    .asFlow()
                    .flatMapConcat { item ->
                        saveDataToDb(item, response, listTemplate, data.indexOf(item) == data.size - 1)
                    }
                    .onCompletion {}

                // callBack runs once, when the last item has been saved.
                newData.collect(CollectDataNotifyCollector(callBack, this@SplashActivity))
            } catch (e: Exception) {
                // Any exception, including a null user name in fetchInvoiceTemplates, ends the
                // chain here on the UI thread with a toast and callBack(false).
                runOnUiThread {
                    handleNetworkError(context, "Error: ${e.message}")
                    Log.e("collectDataToSaveDb", "Error: ${e.message}", e)
                    callBack(false)
                }
            }
        }
    }

    /**
     * Sends a blocking request on IO for "ALL" templates under the tax code derived from the user
     * name. The callback runs once on Main with the error flag, and the returned list is empty
     * after a non-2xx response or an exception.
     */
    private suspend fun fetchInvoiceTemplates(
        context: Context, callBack: (Boolean) -> Unit
    ): ArrayList<Template> {
        val listTemplate = ArrayList<Template>()
        // The !! sits outside the try below, so a null user name throws to the caller instead of
        // setting isError.
        val taxCodeCivil = Utils.validateTaxCode(mViewModel.getUserName()!!)
        var isError = false
        val body = Gson().toJson(
            GetInvoiceTemplatesRequest(
                "ALL", taxCodeCivil
            )
        ).toRequestBody("application/json".toMediaTypeOrNull())
        try {
            val response = withContext(Dispatchers.IO) {
                BaseApiHelper.getOnApiRequest(context).getInvoiceTemplates(body).execute()
            }
            if (response.isSuccessful) {
                // A successful response without templates also returns an empty list, but isError
                // stays false.
                response.body()?.template?.let { listTemplate.addAll(it) }
            } else {
                isError = true
            }
        } catch (e: Exception) {
            isError = true
            Log.e("fetchInvoiceTemplates", "Error: ${e.message}", e)
        }

        withContext(Dispatchers.Main) {
            callBack(isError)
        }
        return listTemplate
    }

    /**
     * Dismisses the loading dialog and always shows the generic no-network text, whatever message
     * is passed in.
     */
    private fun handleNetworkError(context: Context, errorMessage: String) {
        loadingDialog.dismiss()
        Toast.makeText(context, resources.getString(R.string.no_network), Toast.LENGTH_LONG).show()
    }

    /**
     * Cold flow: saveDataToDbFlow runs only when flatMapConcat collects it, which keeps the saves
     * strictly one after another.
     */
    internal fun saveDataToDb(
        data: DataInvoiceTicketPos,
        getTenantBranchInfo: Response<GetTenantBranchInfo>,
        listTemplate: ArrayList<Template>,
        isLastItem: Boolean
    ) = flow<Boolean> {
        saveDataToDbFlow(isLastItem, data, this@SplashActivity, getTenantBranchInfo, listTemplate)
    }

    /**
     * Turns a timestamp with milliseconds and a zone into epoch milliseconds as a string; null,
     * empty or unparsable input gives an empty string.
     */
    internal fun convertDate(date: String?): String {
        if (date.isNullOrEmpty()) {
            return ""
        }

        // Setting cal.time to the parsed Date and reading timeInMillis gives back that Date's
        // epoch value unchanged.
        val cal = Calendar.getInstance()
        // X accepts Z, +07, +0700 and +07:00; other input fails parsing and returns "".
        val ldf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        return try {
            val d1 = ldf.parse(date)
            cal.time = d1
            cal.timeInMillis.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the originalTemplateCode of the first template whose templateCode matches. A null
     * list or no match returns an empty string, never null.
     */
    internal fun getOriginalTemplateCode(
        templateCode: String?, listTemplate: List<Template>?
    ): String? {
        if (listTemplate != null) {
            for (item in listTemplate) {
                if (item.templateCode == templateCode) {
                    return item.originalTemplateCode
                }
            }
        }
        return ""
    }

    /**
     * money is a gross amount including tax percent tax. Example: tax 10 and money "110000" give
     * netPrice 110000*100/110 = 100000.0 and a tax part of 10000.0. With tax 0, the unit path
     * shows the original money string and the tax path gives "0 VNĐ". A money string that is not
     * numeric throws NumberFormatException.
     */
    internal fun getPriceUnitOrTax(tax: Int, money: String, getUnit: Boolean): String {
        // Price before tax, rounded to a whole amount
        val netPrice = ((money.toDouble() * 100) / (100 + tax)).roundToLong().toDouble()
        // netPrice is a Double, so the formatter receives text such as "100000.0" rather than an
        // integer string.
        val netPriceText = Utils.getAddDotMoney(netPrice.toString()) + " VNĐ"
        if (getUnit) {
            return if (tax > 0) netPriceText
            else Utils.getAddDotMoney(money) + " VNĐ"

        } else {
            return if (tax > 0) {
                val thueGtgia = money.toDouble() - netPrice
                Utils.getAddDotMoney(thueGtgia.toString()) + " VNĐ"
            } else {
                "0 VNĐ"
            }

        }
    }

    /**
     * Sets both the JVM default locale and the resource configuration to Vietnamese. Because
     * onCreate calls it first, every later getString and toast uses the vi resources, and
     * SimpleDateFormat in convertDate picks up this default locale.
     */
    private fun setLocale() {
        val locale = Locale("vi")
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        resources.updateConfiguration(config, null)
    }
}
