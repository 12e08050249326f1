package com.galvedex.printer.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.galvedex.printer.R
import com.galvedex.printer.databinding.DialogBillBinding
import com.galvedex.printer.ui.base.BaseActivity
import com.galvedex.printer.utils.UtilBitmap

// Shows a bill image decoded from a Base64 string
class SeeBillDialog (private val base64: String) : DialogFragment(){
    /** For the framework, which re-creates a shown dialog this way after a rotation or process restore; see onCreate. */
    constructor() : this("")


    /**
     * Inflated on first access with no parent and kept for the fragment's life. requireContext
     * means first access must come after attach.
     */
    private val layout: DialogBillBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_bill, null, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A re-created dialog has lost the image it was built with, so it closes.
        if (savedInstanceState != null) dismiss()
        // Must run in onCreate, before the dialog is built, for the fullscreen theme to apply.
        setStyle(STYLE_NORMAL,android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout.lifecycleOwner = this
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Decoding may return null, which leaves the image view empty.
        val bitmap: Bitmap? = UtilBitmap.convertBase64toBitmap(base64)
        layout.ivBill.setImageBitmap(bitmap)
        onClick()
    }

    private fun onClick() {
        layout.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The host must be a BaseActivity; the cast fails otherwise. It resets the toolbar colour when
     * the dialog goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as BaseActivity<*, *>).setColorToolBar(ResourcesCompat.getColor(resources,R.color.color_EE0033,null))
    }

}
