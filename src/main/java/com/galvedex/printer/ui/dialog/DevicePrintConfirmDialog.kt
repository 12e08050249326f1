/*
 * A confirmation dialog whose buttons and text depend on typeDialog, and which reports acceptance
 * through the click callback. onCreateView inflates the binding. onViewCreated fills in the title
 * and description, then runs inIt to configure the layout for the type, onClick to wire the
 * buttons, and onListen to tie the accept button to the text field. Accept calls click only when
 * the network is connected, passing the trimmed input for type 3 and null otherwise. Close
 * dismisses without calling click.
 */
package com.galvedex.printer.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.galvedex.printer.R
import com.galvedex.printer.databinding.DevicePrintConfirmBinding
import com.galvedex.printer.utils.UtilNetwork

class DevicePrintConfirmDialog(
    private val typeDialog: Int,
    private val title: String,
    private val description: String,
    private val click: (Boolean, String?) -> Unit
) : DialogFragment() {
    /** For the framework, which re-creates a shown dialog this way after a rotation or process restore; see onCreate. */
    constructor() : this(0, "", "", { _, _ -> })

    /**
     * Set in onCreateView; every helper asserts it is non-null, so they can only run after
     * inflation.
     */
    private var mDevicePrintConfirmBinding: DevicePrintConfirmBinding? = null
    /**
     * Tracks whether the watcher last left the accept button disabled. It starts true, matching
     * the disabled button that type 3 begins with.
     */
    private var disable = true

    /**
     * A re-created dialog has lost the data and callback it was built with, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val displayMetrics = DisplayMetrics()
        // If activity is null, the metrics stay at zero and the computed width is 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // For a 1080 px wide display: 1080 * 0.9 = 972 px.
        val width = (displayMetrics.widthPixels * 0.9).toInt()

        if (typeDialog == 3) {
            // Keeps the keyboard up for the text field that only type 3 shows.
            dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        // Back and outside touches cannot dismiss, so the dialog closes only through its buttons.
        dialog?.setCancelable(false)
        dialog?.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDevicePrintConfirmBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.device_print_confirm,
            container,
            false
        )
        mDevicePrintConfirmBinding?.lifecycleOwner = this
        return mDevicePrintConfirmBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDevicePrintConfirmBinding!!.llMain.requestFocus()
        mDevicePrintConfirmBinding!!.txtTitle.text = title
        mDevicePrintConfirmBinding!!.txtDescription.text = description
        // The edit field is hidden by default; only type 3 makes it visible.
        mDevicePrintConfirmBinding!!.edtDescription.visibility = View.GONE


        inIt()
        onClick()
        onListen()
    }

    private fun inIt() {
        // Any other typeDialog value keeps the layout as inflated.
        when (typeDialog) {
            // Types 1 and 4 leave a single button labelled close; type 4 also start-aligns the
            // description.
            1 -> {
                mDevicePrintConfirmBinding!!.btnClose.visibility = View.GONE
                mDevicePrintConfirmBinding!!.btnAccept.text =
                    resources.getString(R.string.close)
            }
            2 -> {
                mDevicePrintConfirmBinding!!.btnClose.visibility = View.VISIBLE
            }
            3 -> { // Text input replaces the description
                mDevicePrintConfirmBinding!!.txtDescription.visibility = View.GONE
                mDevicePrintConfirmBinding!!.edtDescription.visibility = View.VISIBLE
                // Accept starts disabled until the watcher sees non-blank text.
                setButtonAccept(false)
            }
            4 -> {
                mDevicePrintConfirmBinding!!.btnClose.visibility = View.GONE
                mDevicePrintConfirmBinding!!.btnAccept.text = resources.getString(R.string.close)
                mDevicePrintConfirmBinding!!.txtDescription.gravity = Gravity.START
            }
        }
    }

    private fun onClick() {
        mDevicePrintConfirmBinding!!.btnAccept.setOnClickListener {
            // With no network, a toast is shown and click is never called.
            if (UtilNetwork.isNetworkConnected(context)) {
                if (typeDialog == 3) {
                    click(
                        true,
                        mDevicePrintConfirmBinding!!.edtDescription.text.toString().trim()
                    )
                } else {
                    click(true, null)
                }
            } else {
                Toast.makeText(
                    context,
                    resources.getString(R.string.no_network),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Runs after both branches, so a failed network check still closes the dialog rather
            // than allowing a retry.
            dismiss()
        }

        mDevicePrintConfirmBinding!!.btnClose.setOnClickListener {
            // Close sends no false result; the caller simply hears nothing.
            dismiss()
        }
    }

    private fun onListen() {
        // The watcher is attached for every type, but it only has an effect where the field is
        // visible.
        mDevicePrintConfirmBinding!!.edtDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty: "  " trims to "" and disables accept.
                if (s.toString().trim().isEmpty()) {
                    setButtonAccept(false)
                    disable = true
                } else {
                    // The flag ensures the drawable is reloaded only on the change from empty to
                    // non-empty, not on every keystroke.
                    if (disable) {
                        setButtonAccept(true)
                        disable = false
                    }
                }
            }
        })
    }

    /**
     * The background and the enabled flag always change together, so the look matches whether the
     * button responds.
     */
    private fun setButtonAccept(isShow: Boolean) {
        if (isShow) {
            mDevicePrintConfirmBinding!!.btnAccept.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_ui_btn, null)
            mDevicePrintConfirmBinding!!.btnAccept.isEnabled = true
        } else {
            mDevicePrintConfirmBinding!!.btnAccept.background =
                ResourcesCompat.getDrawable(
                    resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null
                )
            mDevicePrintConfirmBinding!!.btnAccept.isEnabled = false
        }
    }
}
