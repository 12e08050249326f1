/*
 * Watches edtTimeBillDetail and keeps only entries that pass UtilRegex.validateMoney, restoring
 * the previous text otherwise. beforeTextChanged saves the old text into the shared Ref.
 * afterTextChanged compares that text with the new text and detaches this watcher while editing
 * the field, so its own setText calls do not re-enter it.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

import android.text.Editable
import android.text.TextWatcher
import com.galvedex.printer.utils.UtilRegex
import kotlin.jvm.internal.Ref

class TimeWatcher(
    private val previousTime: Ref.ObjectRef<String>,
    private val fragment: SetupInfoFragment
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        previousTime.element = charSequence.toString().trim()
    }

    override fun afterTextChanged(editable: Editable?) {
        val s = editable.toString().trim()
        // Edits that change only leading or trailing spaces compare equal after trim and are
        // ignored.
        if (previousTime.element != s) {
            fragment.checkInputObligatory()
            fragment.viewDataBinding.blockBillDetail.edtTimeBillDetail.removeTextChangedListener(this)
            if (s.isEmpty()) {
                fragment.viewDataBinding.blockBillDetail.edtTimeBillDetail.addTextChangedListener(this)
            } else if (s.isNotEmpty()) {
                // A failing entry reverts only when there was earlier text; starting from an empty
                // field, it falls through and is kept.
                if (!UtilRegex.validateMoney(s) && previousTime.element.isNotEmpty()) {
                    fragment.viewDataBinding.blockBillDetail.edtTimeBillDetail.setText(
                        previousTime.element
                    )
                    fragment.viewDataBinding.blockBillDetail.edtTimeBillDetail.setSelection(
                        previousTime.element.length
                    )
                } else {
                    try {
                        // Writing back the trimmed text strips surrounding spaces and puts the
                        // cursor at the end.
                        fragment.viewDataBinding.blockBillDetail.edtTimeBillDetail.setText(s)
                        fragment.viewDataBinding.blockBillDetail.edtTimeBillDetail.setSelection(s.length)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                fragment.viewDataBinding.blockBillDetail.edtTimeBillDetail.addTextChangedListener(this)
            }
        }
    }


    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Do nothing
    }
}
