/*
 * Shows a non-cancelable prompt that a new app version is available. The version name and code are
 * formatted into a string resource. The choice goes to click: false for Skip and true for Update.
 * The dialog is 80% of the screen wide and as tall as its content needs.
 */
package com.galvedex.printer.ui.dialog.scannerdialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.galvedex.printer.R
import com.galvedex.printer.databinding.DialogUpdateVersionBinding

class DialogUpdateVersion(
    private val androidVersionName: String,
    private val androidVersionCode: String,
    private var click: (accept: Boolean) -> Unit
) : DialogFragment() {
    /** For the framework, which re-creates a shown dialog this way after a rotation or process restore; see onCreate. */
    constructor() : this("", "", {})

    private var mDialogSUpdateVersion: DialogUpdateVersionBinding? = null

    /**
     * A re-created dialog has lost the data and callback it was built with, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // Both must be present, because the screen metrics are read through the activity's window
        // manager.
        if (dialog != null && activity != null) {
            // size the dialog relative to the screen
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // For example, a 1080-pixel-wide screen gives a width of 864.
            val width = (displayMetrics.widthPixels * 0.8).toInt()
            dialog.setCancelable(false)
            dialog.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDialogSUpdateVersion = DataBindingUtil.inflate(inflater, R.layout.dialog_update_version, container, false)
        mDialogSUpdateVersion?.lifecycleOwner = this
        return mDialogSUpdateVersion!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialogSUpdateVersion!!.llMain.requestFocus()
        // The name and code fill the resource's format arguments in that order.
        mDialogSUpdateVersion?.txtContent?.text = getString(
            R.string.new_version_is_available,
            androidVersionName,
            androidVersionCode
        )
        onClick()
    }

    private fun onClick() {
        mDialogSUpdateVersion?.btnSkip?.setOnClickListener {
            // Skip calls back before dismissing, while Update dismisses first and then calls back.
            click.invoke(false)
            dismiss()
        }
        mDialogSUpdateVersion?.btnUpdate?.setOnClickListener {
            dismiss()
            click.invoke(true)
        }
    }
}
