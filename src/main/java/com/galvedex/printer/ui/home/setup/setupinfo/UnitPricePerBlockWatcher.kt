/*
 * Formats the per-block unit price as it is typed and mirrors it into txtUnitPricePerBlock, which
 * is shown only while the field has text. beforeTextChanged stores the old text in the shared Ref,
 * and afterTextChanged detaches this watcher while it rewrites edtUnitPricePerBlock. Unlike
 * MoneyAfterTaxWatcher, it keeps its values local and changes no fragment price state.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.galvedex.printer.utils.UtilRegex
import com.galvedex.printer.utils.Utils
import kotlin.jvm.internal.Ref

class UnitPricePerBlockWatcher(
    private val previousUnitPricePerBlock: Ref.ObjectRef<String>,
    private val fragment: SetupInfoFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousUnitPricePerBlock.element = s.toString().trim()
    }

    override fun afterTextChanged(editable: Editable?) {
        val s = editable.toString().trim()
        // Changes that only add or remove surrounding spaces are ignored.
        if (previousUnitPricePerBlock.element != s) {
            fragment.checkInputObligatory()
            fragment.viewDataBinding.blockBillDetail.edtUnitPricePerBlock.removeTextChangedListener(this)
            when {
                s.isEmpty() -> {
                    // Clearing the field hides the text view and empties it. The watcher is
                    // reattached inside this branch because the reattach below belongs only to the
                    // non-empty branch.
                    fragment.viewDataBinding.blockBillDetail.txtUnitPricePerBlock.visibility =
                        View.GONE
                    fragment.viewDataBinding.blockBillDetail.txtUnitPricePerBlock.text =  ""
                    fragment.viewDataBinding.blockBillDetail.edtUnitPricePerBlock.addTextChangedListener(this)
                }

                s.isNotEmpty() -> {
                    // An invalid entry goes back to the previous text only if there was previous
                    // text; after an empty field it is parsed anyway, and a failure is only
                    // printed.
                    if (!UtilRegex.validateMoney(s) && previousUnitPricePerBlock.element.isNotEmpty()) {
                        fragment.viewDataBinding.blockBillDetail.edtUnitPricePerBlock.setText(
                            previousUnitPricePerBlock.element
                        )
                        fragment.viewDataBinding.blockBillDetail.edtUnitPricePerBlock.setSelection(
                            previousUnitPricePerBlock.element.length
                        )
                    } else {
                        try {
                            val priceI = Utils.getClearDotMoney(s)
                            val priceS = Utils.getAddDotMoney(priceI)
                            // priceI1 is parsed back from the formatted priceS, so the text view
                            // reflects exactly what the field shows.
                            val priceI1 = Utils.getClearDotMoney(priceS)

                            fragment.viewDataBinding.blockBillDetail.edtUnitPricePerBlock.setText(priceS)
                            fragment.viewDataBinding.blockBillDetail.txtUnitPricePerBlock.text = Utils.convertNumberToTextVND(priceI1)
                            fragment.viewDataBinding.blockBillDetail.txtUnitPricePerBlock.visibility = View.VISIBLE
                            fragment.viewDataBinding.blockBillDetail.edtUnitPricePerBlock.setSelection(priceS.length)
                        } catch (ex: Exception) {
                            // On failure the field keeps the typed text, and the text view keeps
                            // its old content and visibility.
                            ex.printStackTrace()
                        }

                    }
                    fragment.viewDataBinding.blockBillDetail.edtUnitPricePerBlock.addTextChangedListener(this)
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }
}
