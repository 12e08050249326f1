/*
 * Runs the login screen: it checks the typed username and password, posts them as JSON to the
 * login endpoint, and on receiving a token stores the credentials and token through the view
 * model. After a good login, calls run in a fixed chain: login, then the ANDROID_POS_CONFIG
 * parameter fetch, then the ticket-record fetch. The result of that last fetch picks HomeActivity
 * or SetupTicketActivity before the screen finishes. The loading dialog is shown when login starts
 * and is dismissed before each error dialog or navigation. Focus, touch and IME listeners toggle
 * the viewScroll overlay, the keyboard and the clear-password icon.
 */
package com.galvedex.printer.ui.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Login
import com.galvedex.printer.data.remote.model.LoginRequest
import com.galvedex.printer.data.remote.model.ParamsByPartype
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.data.remote.model.invoiceticketpos.InvoiceTicketPos
import com.galvedex.printer.databinding.ActivityLoginBinding
import com.galvedex.printer.di.component.ActivityComponent
import com.galvedex.printer.ui.base.BaseActivity
import com.galvedex.printer.ui.dialog.DevicePrintConfirmDialog
import com.galvedex.printer.ui.home.HomeActivity
import com.galvedex.printer.ui.home.setup.SetupTicketActivity
import com.galvedex.printer.ui.work.DeleteTicketPrintedWoker
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * viewDataBinding, mViewModel and loadingDialog are used throughout but are not declared in this
 * class; they come with BaseActivity and its type parameters.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {
    var countItemSaved = 0
    /**
     * Ticket records with status 1, filled and reversed in getInvoiceTicketPos and then handed
     * whole to collectDataToSaveDb.
     */
    private val listDataInvoiceTicketPos = mutableListOf<DataInvoiceTicketPos>()
    override fun di(buildComponent: ActivityComponent) {
        buildComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission request runs first, then the field listeners and click handlers, all on
        // the already-bound views.
        checkPermisstion()
        listenView()
        onclickView()
    }

    private fun onclickView() {
        viewDataBinding.btnLogin.setOnClickListener {
            login()
        }
        viewDataBinding.imgClearPass.setOnClickListener {
            viewDataBinding.edtPassWord.editText?.setText("")
        }

        viewDataBinding.imgEyePass.setOnClickListener {
            togglePasswordVisibility()
        }
        // A tap on the overlay or on the main layout ends editing the same way: it hides
        // viewScroll and the keyboard and drops focus from both fields. Dropping focus also fires
        // the focus listeners in listenView, which trim the username and hide the clear icon.
        viewDataBinding.viewScroll.setOnClickListener {
            viewDataBinding.viewScroll.visibility = View.GONE
            UtilWindow.hideKeyboard(this@LoginActivity)
            viewDataBinding.edtPassWord.editText?.clearFocus()
            viewDataBinding.edtUserName.editText?.clearFocus()
        }
        viewDataBinding.llMain.setOnClickListener {
            viewDataBinding.viewScroll.visibility = View.GONE
            UtilWindow.hideKeyboard(this@LoginActivity)
            viewDataBinding.edtPassWord.editText?.clearFocus()
            viewDataBinding.edtUserName.editText?.clearFocus()
        }
    }

    private fun listenView() {
        // Pressing Done on the password keyboard starts login and then ends editing. Because the
        // request is queued asynchronously, this cleanup runs straight away. Returning true
        // consumes the action, while any other action returns false and keeps the default
        // handling.
        viewDataBinding.edtPassWord.editText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login()
                viewDataBinding.viewScroll.visibility = View.GONE
                UtilWindow.hideKeyboard(this@LoginActivity)
                viewDataBinding.edtPassWord.editText?.clearFocus()
                viewDataBinding.edtUserName.editText?.clearFocus()
                true
            } else {
                false
            }
        }

        // Returning false leaves the touch unconsumed, so the username field still receives it and
        // takes focus as usual.
        viewDataBinding.edtUserName.editText?.setOnTouchListener { v, event ->
            viewDataBinding.viewScroll.visibility = View.VISIBLE
            false
        }

        // When focus leaves the field, the username is written back trimmed, so stray spaces
        // disappear from the field itself and not only from the request.
        viewDataBinding.edtUserName.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    viewDataBinding.edtUserName.editText?.setText(viewDataBinding.edtUserName.editText?.text.toString().trim())
                }
            }
        // On focus, the clear icon appears only if text is already present. Losing focus hides
        // both the icon and viewScroll.
        viewDataBinding.edtPassWord.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (!viewDataBinding.edtPassWord.editText?.text.isNullOrEmpty())
                        viewDataBinding.imgClearPass.visibility = View.VISIBLE
                    viewDataBinding.viewScroll.visibility = View.VISIBLE
                } else {
                    viewDataBinding.imgClearPass.visibility = View.GONE
                    viewDataBinding.viewScroll.visibility = View.GONE
                }

            }
        // Keeps the clear icon in step with the text on every edit, whatever the focus state,
        // including the setText("") from the clear button. Empty or null text hides the icon.
        viewDataBinding.edtPassWord.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    viewDataBinding.imgClearPass.visibility = View.GONE
                } else {
                    viewDataBinding.imgClearPass.visibility = View.VISIBLE
                }
            }

        })
    }

    /**
     * Switches tiPassword between the masked and the visible password type and swaps the eye icon
     * to match.
     */
    private fun togglePasswordVisibility() {
        val inputType = viewDataBinding.tiPassword.inputType
        val HIDE_IME = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val SHOW_IME = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // Any type other than the visible one, including the field's starting type, counts as
        // hidden, so the first tap reveals the text.
        if (inputType == SHOW_IME) {
            viewDataBinding.tiPassword.inputType = (HIDE_IME)
        } else {
            viewDataBinding.tiPassword.inputType = (SHOW_IME)
        }
        // Puts the cursor at the end of the text after the type change. A null text skips this.
        val length = viewDataBinding.tiPassword.text?.length
        if (length != null) {
            viewDataBinding.tiPassword.setSelection(length)
        }
        // The icon is chosen from the type read before the switch. If the text was visible, it is
        // now masked and gets ic_eye_black; otherwise it gets ic_close_eye.
        val src: Int =
            if (inputType == SHOW_IME) R.drawable.ic_eye_black else R.drawable.ic_close_eye
        viewDataBinding.imgEyePass.setImageResource(src)
    }

    /**
     * The loading dialog is shown before validation, so each early return below has to dismiss it
     * itself.
     */
    private fun login() {
        loadingDialog.show()
        // Both values are trimmed before the empty check, so input made only of spaces counts as
        // empty.
        val username = viewDataBinding.edtUserName.editText?.text.toString().trim()
        val password = viewDataBinding.edtPassWord.editText?.text.toString().trim()
        if (username.isEmpty()) {
            Toast.makeText(
                this@LoginActivity,
                resources.getString(R.string.vui_long_nhap_ten_dang_nhap),
                Toast.LENGTH_SHORT
            ).show()
            loadingDialog.dismiss()
            return
        }

        if (password.isEmpty()) {
            Toast.makeText(
                this@LoginActivity,
                resources.getString(R.string.vui_long_nhap_mat_khau),
                Toast.LENGTH_SHORT
            ).show()
            loadingDialog.dismiss()
            return
        }
        val data = LoginRequest(username, password)
        val requestJson = Gson().toJson(data)
        // The BaseApiHelper flag is false while this request runs and becomes true only after a
        // non-empty access_token arrives.
        BaseApiHelper.setIsAcceptAuth(false)
        val requestBody = requestJson.toRequestBody("application/json".toMediaTypeOrNull())
        BaseApiHelper.getOnApiRequest(this@LoginActivity).login(requestBody).enqueue(object :
            Callback<Login> {
            override fun onResponse(call: Call<Login>, response: Response<Login>) {
                // Success needs both a 2xx status and a non-empty token. A 2xx reply without a
                // token falls to the else branch and, not being 401, shows error type 2.
                if (response.isSuccessful && !response.body()?.access_token.isNullOrEmpty()) {
                    BaseApiHelper.setIsAcceptAuth(true)
                    mViewModel.saveUsername(username)
                    mViewModel.savePassword(password)
                    mViewModel.saveAccessToken(response.body()!!.access_token)
                    // The view-model flag is cleared before scheduling, so the cleanup worker is
                    // enqueued only on a login where the flag reads true, not on every login.
                    if (mViewModel.getDeleteTicketPrintedAfter31days()) {
                        mViewModel.deleteTicketPrintedAfter31days(false)
                        deleteTicketPrintedAfter31Days()
                    }
                    // The loading dialog stays open here; loginSuccess dismisses it later.
                    callAPIGetVersion()

                } else {
                    loadingDialog.dismiss()
                    if (response.raw().code == 401) {
                        loginError(1)
                    } else {
                        loginError(2) // Lỗi server
                    }
                }
            }

            // Transport failures, such as no connection, a timeout or a body that cannot be
            // converted, also map to error type 2.
            override fun onFailure(call: Call<Login>, t: Throwable) {
                loadingDialog.dismiss()
                loginError(2) // Lỗi server
            }

        })
    }

    /**
     * Every outcome here ends in loginSuccess: stored data, an empty body, an HTTP error or a
     * transport failure. So this step can show a toast but never stops the login.
     */
    private fun callAPIGetVersion() {
        BaseApiHelper.getOnApiRequest(this@LoginActivity)
            .getAppParamsByPartype("ANDROID_POS_CONFIG")
            .enqueue(object : Callback<ParamsByPartype> {
                override fun onResponse(
                    call: Call<ParamsByPartype>,
                    response: Response<ParamsByPartype>
                ) {
                    if (response.isSuccessful && response.body()?.data != null) {
                        val data = response.body()!!.data!!
                        // Items are matched by parCode and other codes are ignored. If a code
                        // repeats, the last parName saved wins.
                        for (item in data) {
                            when (item.parCode) {
                                "ANDROID_VERSIONCODE" -> {
                                    mViewModel.saveVersionCode(item.parName)
                                }

                                "ANDROID_VERSIONNAME" -> {
                                    mViewModel.saveVersionName(item.parName)
                                }
                            }
                        }
                        loginSuccess()
                    } else {
                        Log.d("getAppParamsByPartype", "startApp: ${response.errorBody()} ")
                        Toast.makeText(
                            this@LoginActivity,
                            this@LoginActivity.getString(R.string.khong_tim_thay_du_lieu),
                            Toast.LENGTH_SHORT
                        ).show()
                        loginSuccess()
                    }
                }

                override fun onFailure(call: Call<ParamsByPartype>, t: Throwable) {
                    Log.d("getAppParamsByPartype", "startApp onFailure: ${t.message} ")
                    Toast.makeText(
                        this@LoginActivity,
                        t.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    loginSuccess()
                }
            })
    }


    /**
     * Repeats DeleteTicketPrintedWoker every 15 minutes, the shortest period WorkManager accepts.
     * A plain enqueue adds a new request on each call instead of replacing an earlier one, so only
     * the view-model flag checked in login limits how many are queued.
     */
    private fun deleteTicketPrintedAfter31Days() {
        val certificateWork =
            PeriodicWorkRequest.Builder(DeleteTicketPrintedWoker::class.java, 15, TimeUnit.MINUTES)
                .build()
        WorkManager.getInstance(applicationContext)
            .enqueue(certificateWork)
    }


    /**
     * Requests ticket records with the arguments 0, 50 and "desc", keeps those with status 1, and
     * saves them. callBack gets true only when collectDataToSaveDb reports true; every other
     * outcome reports false.
     */
    private fun getInvoiceTicketPos(callBack: (Boolean) -> Unit) {
        Log.d("getTicketPos", "getTicketPos: 4")
        BaseApiHelper.getOnApiRequest(this@LoginActivity).getTicketPos(0, 50, "desc")
            .enqueue(
                object : Callback<InvoiceTicketPos> {
                    override fun onResponse(
                        call: Call<InvoiceTicketPos>,
                        response: Response<InvoiceTicketPos>
                    ) {
                        // Success is judged by the code field inside the body, not by the HTTP
                        // status: 200 and 201 pass. A missing body or code reports false with no
                        // message.
                        if ((response.body()?.code != null)
                            && (response.body()!!.code == 200 || response.body()!!.code == 201)
                        ) {
                            val data: List<DataInvoiceTicketPos>? = response.body()!!.data
                            if (data.isNullOrEmpty() || data.size < 1) {
                                Toast.makeText(
                                    this@LoginActivity,
                                    this@LoginActivity.getString(R.string.khong_tim_thay_du_lieu),
                                    Toast.LENGTH_SHORT
                                ).show()
                                callBack(false)
                                return
                            }
                            // Example: records arriving as A (status 1), B (status 0), C (status
                            // 1) leave A, C in the list, and the reverse below turns this into C,
                            // A before saving.
                            for (itemDataInvoiceTicketPos in data) {
                                if (itemDataInvoiceTicketPos.status == 1) {
                                    listDataInvoiceTicketPos.add(itemDataInvoiceTicketPos)
                                }
                            }
                            listDataInvoiceTicketPos.reverse()
                            // When no record has status 1, the result is the same not-found toast
                            // and false as an empty response.
                            if (listDataInvoiceTicketPos.size > 0) {
                                collectDataToSaveDb(
                                    this@LoginActivity,
                                    listDataInvoiceTicketPos
                                ) {
                                    if (it) {
                                        callBack(true)
                                    } else {
                                        callBack(false)
                                    }
                                }
                            } else {
                                Toast.makeText(
                                    this@LoginActivity,
                                    this@LoginActivity.getString(R.string.khong_tim_thay_du_lieu),
                                    Toast.LENGTH_SHORT
                                ).show()
                                callBack(false)
                            }
                        } else if (response.body()?.code != null) {
                            // Body codes 400, 401 and 403 each get their own message, and any
                            // other code gets the not-found message. All of them report false.
                            when (response.body()!!.code) {
                                400 -> {
                                    Toast.makeText(
                                        this@LoginActivity,
                                        getString(R.string.du_lieu_khong_hop_le),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    callBack(false)
                                }

                                401 -> {
                                    Toast.makeText(
                                        this@LoginActivity,
                                        getString(R.string.chua_xac_thuc),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    callBack(false)
                                }

                                403 -> {
                                    Toast.makeText(
                                        this@LoginActivity,
                                        getString(R.string.khong_co_quyen),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    callBack(false)
                                }

                                else -> {
                                    Toast.makeText(
                                        this@LoginActivity,
                                        getString(R.string.khong_tim_thay_du_lieu),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    callBack(false)
                                }
                            }
                        } else {
                            callBack(false)
                        }
                    }

                    // A transport failure reports false without a toast, which sends the user to
                    // setup rather than home.
                    override fun onFailure(call: Call<InvoiceTicketPos>, t: Throwable) {
                        callBack(false)
                    }
                })
    }

    /**
     * With saved ticket records the user goes to HomeActivity; otherwise to SetupTicketActivity,
     * with IS_FIRST_LOGIN_APP set to true. On both paths the dialog is dismissed and this activity
     * finishes, so Back does not return to login.
     */
    private fun loginSuccess() {
        getInvoiceTicketPos { isSuccess ->
            if (isSuccess) {
                val versionCodeFirstInApp = mViewModel.getVersionCodeFirstInApp()
                // A missing or empty stored value becomes "34". A present value is written back
                // unchanged, so this path never replaces an existing value.
                if (versionCodeFirstInApp.isNullOrEmpty()) {
                    mViewModel.saveVersionCodeFirstInApp("34")
                } else {
                    mViewModel.saveVersionCodeFirstInApp(mViewModel.getVersionCodeFirstInApp() ?: "34")
                }
                loadingDialog.dismiss()
                val intent =
                    Intent(this@LoginActivity, HomeActivity::class.java)
                startActivity(intent)
            } else {
                // On the setup path the value is set to "34", whatever was stored before.
                mViewModel.saveVersionCodeFirstInApp("34")
                loadingDialog.dismiss()
                val intent =
                    Intent(this@LoginActivity, SetupTicketActivity::class.java)
                intent.putExtra("IS_FIRST_LOGIN_APP", true)
                startActivity(intent)
            }
            finish()
        }
    }


    /**
     * Maps 1 and 2 to their failure messages; any other value gives an empty message. The callback
     * passed to the dialog ignores its arguments, so the dialog's result starts nothing further
     * here.
     */
    private fun loginError(typError: Int) {
        val message: String = when (typError) {
            1 -> resources.getString(R.string.dang_nhap_that_bai_1)
            2 -> resources.getString(R.string.dang_nhap_that_bai_2)
            else -> ""
        }
        val title = this@LoginActivity.resources.getString(R.string.thong_bao)
        val mDialog: (Boolean, String?) -> Unit = { _, _ -> }
        val dialog =
            DevicePrintConfirmDialog(
                1,
                title,
                message,
                mDialog
            )
        dialog.show(this@LoginActivity.supportFragmentManager, "login")
    }

    /**
     * Returns the originalTemplateCode of the first template whose templateCode equals the
     * argument. A null list, an empty list or no match gives an empty string.
     */
    fun getOriginalTemplateCode(templateCode: String?, listTemplate: List<Template>?): String{
        var originalTemplateCode = ""
        if (listTemplate != null) {
            for (item in listTemplate) {
                if (item.templateCode == templateCode) {
                    originalTemplateCode = item.originalTemplateCode
                    break
                }
            }
        }
        return originalTemplateCode
    }

    /**
     * Moves the save onto Dispatchers.Default and delegates to the four-argument
     * collectDataToSaveDb with this activity. The scope is created on each call with no parent
     * job, so it is not tied to the activity's lifecycle.
     */
    private fun collectDataToSaveDb(
        context: Context,
        data: List<DataInvoiceTicketPos>,
        callBack: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            collectDataToSaveDb(context, this@LoginActivity, data, callBack)
        }
    }


    /**
     * Returns a cold flow: saveDataToDbFlow runs only when the flow is collected, once per
     * collection, with isLastItem passed through unchanged.
     */
    fun saveDataToDb(
        data: DataInvoiceTicketPos,
        getTenantBranchInfo: Response<GetTenantBranchInfo>,
        listTemplate: ArrayList<Template>,
        isLastItem: Boolean
    ): Flow<Boolean> = flow { saveDataToDbFlow(isLastItem, data, this@LoginActivity, getTenantBranchInfo, listTemplate) }


    /**
     * Splits a tax-inclusive amount into its net part and its tax part, each formatted by
     * Utils.getAddDotMoney with " VNĐ" added. Example with tax 10 and money "110000": the net is
     * 110000 × 100 / 110 = 100000. getUnit true formats "100000.0", and getUnit false formats
     * 110000.0 − 100000.0 = 10000.0.
     */
    fun getPriceUnitOrTax(tax: Int, money: String, getUnit: Boolean): String {
        val originalMoney = ((money.toDouble() * 100) / (100 + tax)).roundToLong()
        val unitMoney = "${Utils.getAddDotMoney(originalMoney.toDouble().toString())} VNĐ"
        return if (getUnit){
            // With zero or negative tax, the unit price is the input string formatted as given and
            // the tax part is the literal "0 VNĐ".
            if (tax > 0){
                unitMoney
            }else{
                "${Utils.getAddDotMoney(money.toString())} VNĐ"
            }
        }else{
            if (tax > 0){
                val taxMount = money.toDouble() - originalMoney.toDouble()
                "${Utils.getAddDotMoney(taxMount.toString())} VNĐ"
            }else{
                "0 VNĐ"
            }
        }
    }

    /**
     * Parses a timestamp with milliseconds and a zone (X accepts forms such as Z or +0700) and
     * returns its epoch milliseconds as a decimal string. Null, empty or unparseable input gives
     * an empty string, and the parse error is printed, not thrown.
     */
    fun convertDate(date: String?): String {
        if (date.isNullOrEmpty()) {
            return ""
        }
        val calendar = Calendar.getInstance()
        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        try {
            val mDate: Date = sdf.parse(date)!!
            // The Calendar round trip leaves the value unchanged: timeInMillis equals the parsed
            // Date's time.
            calendar.time = mDate
            return calendar.timeInMillis.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun onBackPressed() {
        // Hides the overlay before the default back handling closes the screen.
        viewDataBinding.viewScroll.visibility = View.GONE
        super.onBackPressed()
    }
    /**
     * Asks only when write access is not yet granted. Read access and the
     * MOUNT_UNMOUNT_FILESYSTEMS string are requested together with it under request code 0, and
     * this check runs on every onCreate.
     */
    private fun checkPermisstion() {
        if (ContextCompat.checkSelfPermission(
                this@LoginActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE!!
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // request permisstion
            ActivityCompat.requestPermissions(
                this@LoginActivity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    "android.permission.MOUNT_UNMOUNT_FILESYSTEMS"
                ),
                0
            )
        }
    }
}
