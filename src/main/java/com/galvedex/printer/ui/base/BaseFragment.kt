/*
 * Serves as the fragment counterpart of BaseActivity. When attached to a BaseActivity host, it
 * keeps that host and notifies it. onCreate injects through a component built from the
 * application's component. onCreateView inflates the layout into mViewDataBinding, and
 * onViewCreated then creates the loading dialog and sets this fragment as the binding's lifecycle
 * owner. The host reference is dropped in onDetach.
 */
package com.galvedex.printer.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.di.component.DaggerFragmentComponent
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.di.module.FragmentModule
import com.galvedex.printer.ui.LoadingDialog
import javax.inject.Inject

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment() {
    lateinit var loadingDialog: LoadingDialog

    private var mActivity: BaseActivity<T, V>? = null

    @Inject
    lateinit var mViewModel : V

    private lateinit var mRootView: View
    lateinit var mViewDataBinding: T

    abstract fun getLayoutId(): Int
    abstract fun di(buildComponent: FragmentComponent)

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        if (context is BaseActivity<*, *>) {
            // Only the BaseActivity class is checked at runtime, not the type arguments T and V.
            mActivity =  context as BaseActivity<T, V>
            (mActivity as BaseActivity<T, V>).onFragmentAttached()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        di(getBuildComponent())
        super.onCreate(savedInstanceState)
    }

    private fun getBuildComponent(): FragmentComponent {
        // This relies on onCreate running after onAttach, so context is set; a null context would
        // make the cast fail.
        return DaggerFragmentComponent.builder()
            .appComponent((context?.applicationContext as PrinterApplication).appComponent)
            .fragmentModule(FragmentModule(this))
            .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mRootView = mViewDataBinding.root
        return mRootView
    }

    override fun onDetach() {
        mActivity = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view exists here, so the fragment is attached and context is the host.
        loadingDialog = LoadingDialog(context)
        performDataBinding()
    }

    /**
     * Returns null before attach, after detach, or when the host is not a BaseActivity, in which
     * case hideKeyboard does nothing.
     */
    open fun getBaseActivity() : BaseActivity<T, V>? {
        return mActivity;
    }

    open fun hideKeyboard() {
        getBaseActivity()?.hideKeyboard()
    }

    open fun getViewDataBinding(): T {
        return mViewDataBinding;
    }
    val viewDataBinding: T @JvmName("viewDataBindingValue") get() = mViewDataBinding

    open fun performDataBinding() {
        // Lets LiveData used in the layout update with this fragment's lifecycle.
        mViewDataBinding.lifecycleOwner = this
        mViewDataBinding.executePendingBindings()
    }
}
