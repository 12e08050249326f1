/*
 * Serves as the base for data-bound screens that receive an injected view model. onCreate builds a
 * dependency component from the application's component and this activity and hands it to the
 * subclass's di, which is expected to fill mViewModel. It then prepares the window and initializes
 * the shared print helper. Last, it creates the loading dialog and inflates the subclass's layout
 * into the binding, so neither is ready before onCreate. Fragments built on BaseFragment call
 * onFragmentAttached when they attach.
 */
package com.galvedex.printer.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.R
import com.galvedex.printer.di.component.ActivityComponent
import com.galvedex.printer.di.component.DaggerActivityComponent
import com.galvedex.printer.di.module.ActivityModule
import com.galvedex.printer.ui.LoadingDialog
import com.galvedex.printer.utils.SunmiPrintHelper
import javax.inject.Inject

abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel> : AppCompatActivity() {
    lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var mViewModel: V
    private lateinit var mViewDataBinding: T

    abstract fun getLayoutId(): Int
    abstract fun di(buildComponent: ActivityComponent)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected fields are set before anything in the subclass
        // reads them; mViewModel is only filled if the subclass's di injects it.
        di(getBuildComponent())
        // Window flags and status bar color are applied before the content view is set in
        // performDataBinding.
        setTransparentStatusBar()
        super.onCreate(savedInstanceState)
        initPrinterStyle()
        loadingDialog = LoadingDialog(this)
        performDataBinding()
    }

    private fun initPrinterStyle() {
        SunmiPrintHelper.getInstance().initPrinter()
    }


    private fun getBuildComponent(): ActivityComponent {
        return DaggerActivityComponent.builder()
            .appComponent((application as PrinterApplication).appComponent)
            .activityModule(ActivityModule(this))
            .build()
    }

    open fun getViewDataBinding(): T {
        return mViewDataBinding
    }
    /**
     * JvmName is needed because this getter would otherwise compile to the same JVM signature as
     * getViewDataBinding().
     */
    val viewDataBinding: T @JvmName("viewDataBindingValue") get() = mViewDataBinding

    protected open fun setTransparentStatusBar() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The status bar color only takes effect while FLAG_TRANSLUCENT_STATUS is cleared, so it
        // is turned off here.
        setWindowFlag(
            this,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            false
        )
        window.statusBarColor = resources.getColor(R.color.transparent)

    }

    /**
     * Sets or clears only the given bits. For example, flags 0b1100 with bits 0b0100 and on false
     * gives 0b1000, and flags 0b0011 with bits 0b1100 and on true gives 0b1111. Assigning the
     * attributes back applies the change.
     */
    open fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    open fun setColorToolBar(color: Int) {
        window.statusBarColor = color
    }

    open fun hideKeyboard() {
        val view: View? = this.currentFocus
        // If no view has focus, nothing is hidden.
        view?.let {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun performDataBinding() {
        // Calling getViewDataBinding before this line throws, because the lateinit field is still
        // unset.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mViewDataBinding.executePendingBindings()
    }

    /**
     * Empty hook called from BaseFragment.onAttach.
     */
    fun onFragmentAttached() {

    }
}
