/*
 * Runs a two-step setup flow in one container. It opens on SetupInfoFragment, and the continue
 * button asks that fragment to build the data, hands the result to SetupViewFragment, then
 * switches to that fragment and hides the button. The IS_FIRST_LOGIN_APP intent flag is passed on
 * to the info fragment. While the button is visible, that flag also makes back need a second press
 * within two seconds. Other intent extras supply an update timestamp for the view fragment and a
 * JSON BillModel whose isUpdate flag changes the toolbar title.
 */
package com.galvedex.printer.ui.home.setup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.google.gson.Gson
import com.galvedex.printer.R
import com.galvedex.printer.databinding.ActivitySetupTicketBinding
import com.galvedex.printer.di.component.ActivityComponent
import com.galvedex.printer.ui.base.BaseActivity
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.setup.setupinfo.SetupInfoFragment
import com.galvedex.printer.ui.home.setup.setupview.SetupViewFragment
import com.galvedex.printer.utils.Common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetupTicketActivity : BaseActivity<ActivitySetupTicketBinding, SetupTicketActivityViewModel>() {
    /**
     * Time in ms of the last back press on the double-press path. It starts at 0, so the first
     * press always shows the toast, because 0 + 2000 is smaller than the current time.
     */
    private var backPressTime: Long = 0
    private var mToast: Toast? = null
    private var isFirstLoginApp: Boolean = false
    /**
     * Holds the job from the continue handler. Its scope is not tied to the activity lifecycle, so
     * onDestroy cancels it by hand.
     */
    private var createDataJob: Job? = null
    lateinit var setupInfoFragment: SetupInfoFragment
    /**
     * Stays empty unless the intent carries timeUpdateFromBillList. It is filled in onCreate,
     * before any click can pass it to the view fragment.
     */
    var timeUpdateSetupInvoice = ""
    lateinit var setupViewFragment: SetupViewFragment
    override fun di(buildComponent: ActivityComponent) {
        buildComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setup_ticket
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lateinit fragments are created first because the click handler and the argument
        // bundle below use them.
        setupInfoFragment = SetupInfoFragment()
        setupViewFragment = SetupViewFragment()

        isFirstLoginApp = intent.getBooleanExtra("IS_FIRST_LOGIN_APP", false)
        val bundle = Bundle().apply {
            putBoolean("IS_FIRST_LOGIN_APP", isFirstLoginApp)
        }
        setupInfoFragment.arguments = bundle
        // Only the info fragment is placed here; the view fragment is shown later by the continue
        // handler.
        Common.replaceFragment(this, R.id.container, setupInfoFragment)

        // The button starts disabled and stays that way until enableBtnContinue is called.
        disableBtnContinue()
        getDataIntent()
        viewDataBinding.btnContinue.setOnClickListener {
            loadingDialog.show()
            // processCreateData runs on the IO dispatcher. Its callback fills the view fragment
            // with data before the fragment switch below, so the view step already has its data
            // when it appears.
            createDataJob = CoroutineScope(Dispatchers.IO).launch {
                val created = setupInfoFragment.processCreateData { billModel, createInvoiceRequest, flag, blockConfiguration, newDetailsInfo ->
                    setupViewFragment.setDataSetupView(
                        this@SetupTicketActivity,
                        billModel,
                        timeUpdateSetupInvoice,
                        flag,
                        blockConfiguration,
                        newDetailsInfo
                    )
                    setupViewFragment.setCreateInvoiceRequest(createInvoiceRequest)
                }
                // Dialog, fragment change and button visibility touch views, so they run on the
                // main thread. The button is hidden once the view step is shown; an incomplete form
                // stays on the info step.
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    if (created) {
                        Common.changeFragment(this@SetupTicketActivity, R.id.container, setupViewFragment)
                        viewDataBinding.btnContinue.isVisible = false
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        createDataJob?.cancel()
        super.onDestroy()
    }

    private fun getDataIntent() {
        // A missing extra becomes an empty string through orEmpty.
        timeUpdateSetupInvoice = intent.getStringExtra("timeUpdateFromBillList").orEmpty()
        if (intent.hasExtra("listValueFix")) {
            val listValueFix = intent.getStringExtra("listValueFix")
            // The title changes only when isUpdate is exactly true; null or false keep the default
            // title.
            val billModel = Gson().fromJson(listValueFix, BillModel::class.java)
            if (billModel.isUpdate == true) {
                viewDataBinding.toolbar.setTitleText(getString(R.string.update_information))
            }
        }
    }

    /**
     * Swaps the background as well as the enabled state, so the button's look matches whether it
     * can be clicked.
     */
    fun enableBtnContinue() {
        viewDataBinding.btnContinue.background =
            ResourcesCompat.getDrawable(resources, R.drawable.bg_ui_btn, null)
        viewDataBinding.btnContinue.isEnabled = true
    }


    fun disableBtnContinue() {
        viewDataBinding.btnContinue.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_bg_color_33c4c4c4_radius_4dp,
                null
            )
        viewDataBinding.btnContinue.isEnabled = false
    }

    override fun onBackPressed() {
        // The double press applies only on first login while the button is still visible. For
        // example, a press at 10000 ms shows the toast, and a second press at 11500 ms exits
        // because 12000 > 11500. A second press at 13000 ms instead shows the toast again.
        if (isFirstLoginApp && viewDataBinding.btnContinue.isVisible) {
            // Nếu thời gian nút back của bạn đang nhỏ hơn thời gian bấm quay lại + 2s -> cho phép thoát lớp con
            if (backPressTime + 2000 > System.currentTimeMillis()) {
                // Hủy đi hiện thông báo đã bấm nút trở lại một lần
                mToast?.cancel()
                super.onBackPressed()
                viewDataBinding.btnContinue.isVisible = true
            } else {
                // cho phép hiển thị một thông báo để nhấn lại lần nữa
                mToast = Toast.makeText(this, "Ấn lần nữa để thoát", Toast.LENGTH_SHORT)
                mToast?.show()
            }
            // This is set on every press, so each toast starts a new two-second window.
            backPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
            // Shows the button again after default back handling, since the continue handler hides
            // it once the view step is shown.
            viewDataBinding.btnContinue.isVisible = true
        }
    }

    // Ẩn bàn phím khi chạm ra ngoài ô nhập đang được chọn
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and the event always goes on to super, so hiding the
        // keyboard never consumes the touch.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-based, which matches the global visible rect. A touch
                // inside the focused field keeps the keyboard open.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
