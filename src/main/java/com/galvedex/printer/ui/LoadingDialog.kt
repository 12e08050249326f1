/*
 * Shows a progress dialog on a transparent background using the customdialog layout, with an
 * optional status text. Both constructors inflate the layout and look up the progress bar and the
 * text view, so show and show(update) can toggle them later. show always hides the text, while
 * show(update) makes it visible and recolours it only when update is true. Whether a back press
 * dismisses the dialog depends on a flag, which the chainable setter changes.
 */
package com.galvedex.printer.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.galvedex.printer.R

class LoadingDialog : Dialog {
    private var mIsDimissOnBackPress = true
    private lateinit var progressBar: View
    private lateinit var tvSyncing: TextView

    constructor(context: Context?) : super(context!!, R.style.Theme_AppCompat_Dialog) {
        setContentView(R.layout.customdialog)
        progressBar = findViewById(R.id.progressBar)
        tvSyncing = findViewById(R.id.tv_syncing)
        val w = window
        w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Unlike the one-argument constructor, this one leaves cancel-on-touch-outside at its default
     * value.
     */
    constructor(context: Context?, themeResId: Int) : super(context!!, R.style.Theme_AppCompat_Dialog) {
        setContentView(R.layout.customdialog)
        progressBar = findViewById(R.id.progressBar)
        tvSyncing = findViewById(R.id.tv_syncing)
        val w = window
        w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }

    override fun show() {
        try {
            progressBar.visibility = View.VISIBLE
            tvSyncing.visibility = View.GONE
            super.show()

        } catch (e: Exception) {
        }
    }
    /**
     * A false update leaves the text view's visibility as it was before, because this method never
     * hides it.
     */
    fun show(update: Boolean) {
        try {
            progressBar.visibility = View.VISIBLE
            if(update){
                tvSyncing.setTextColor(ContextCompat.getColor(context,R.color.color_232326))
                tvSyncing.visibility = View.VISIBLE
            }
            super.show()
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        if (!mIsDimissOnBackPress) return
        // The dialog is dismissed here explicitly because setCancelable(false) keeps
        // super.onBackPressed from closing it.
        dismiss()
        super.onBackPressed()
    }

    fun setIsDimissOnBackPress(isDimissOnBackPress: Boolean): LoadingDialog {
        mIsDimissOnBackPress = isDimissOnBackPress
        return this
    }
}
