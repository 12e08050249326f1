/*
 * Reformats the after-tax amount as the user types and keeps the fragment's price state and the
 * fields that depend on it in step. beforeTextChanged saves the old text into the shared Ref.
 * afterTextChanged compares that text with the trimmed new text, then detaches this watcher while
 * it rewrites edtMoneyAfterTax so its own setText calls do not re-enter it. A valid entry updates
 * fragment.priceI and priceS, txtMoneyAfterTax, the other amounts through setTextAuto(0) and the
 * reduced price through setPriceAfterReduction.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

import android.text.Editable
import android.text.TextWatcher
import com.galvedex.printer.utils.UtilRegex
import com.galvedex.printer.utils.Utils
import kotlin.jvm.internal.Ref

class MoneyAfterTaxWatcher(
    private val previousMoneyAfterTax: Ref.ObjectRef<String>,
    private val fragment: SetupInfoFragment
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        previousMoneyAfterTax.element = charSequence.toString().trim()
    }

    override fun afterTextChanged(editable: Editable?) {
        val s = editable.toString().trim()
        // Edits that differ only in surrounding spaces compare equal after trim and are ignored.
        if (previousMoneyAfterTax.element != s) {
            fragment.checkInputObligatory()
            fragment.viewDataBinding.blockBillDetail.edtMoneyAfterTax.removeTextChangedListener(this)
            when {
                s.isEmpty() -> {
                    fragment.priceI = Utils.getClearDotMoney(s)
                    fragment.priceS = Utils.getAddDotMoney(fragment.priceI)
                    fragment.priceI = Utils.getClearDotMoney(fragment.priceS)

                    // An emptied field also empties the tax, unit price and txtMoneyAfterTax
                    // fields.
                    fragment.viewDataBinding.blockBillDetail.edtTaxMoney.setText("")
                    fragment.viewDataBinding.blockBillDetail.edtPriceUnit.setText("")
                    fragment.viewDataBinding.blockBillDetail.txtMoneyAfterTax.setText("")

                    // The watcher is reattached before setPriceAfterReduction runs, so if that
                    // call writes into this field, the watcher sees the change.
                    fragment.viewDataBinding.blockBillDetail.edtMoneyAfterTax.addTextChangedListener(this)

                    fragment.setPriceAfterReduction(
                        Utils.getNumberFromStringPercent(fragment.viewDataBinding.blockBillDetail.tvPercentageRevenue.text.toString().trim())
                    )
                }
                s.isNotEmpty() -> {
                    // Invalid input reverts to the previous text only when there was previous
                    // text; from an empty field it goes to the parse branch, where a failure is
                    // caught.
                    if (!UtilRegex.validateMoney(s) && previousMoneyAfterTax.element.isNotEmpty()) {
                        fragment.viewDataBinding.blockBillDetail.edtMoneyAfterTax.setText(
                            previousMoneyAfterTax.element
                        )
                        fragment.viewDataBinding.blockBillDetail.edtMoneyAfterTax.setSelection(
                            previousMoneyAfterTax.element.length
                        )
                    } else {
                        try {
                            fragment.priceI = Utils.getClearDotMoney(s)
                            fragment.priceS = Utils.getAddDotMoney(fragment.priceI)
                            // priceI is parsed back from the formatted priceS so the stored number
                            // matches the displayed text.
                            fragment.priceI = Utils.getClearDotMoney(fragment.priceS)

                            fragment.viewDataBinding.blockBillDetail.edtMoneyAfterTax.setText(
                                fragment.priceS
                            )
                            fragment.viewDataBinding.blockBillDetail.txtMoneyAfterTax.text =
                                Utils.convertNumberToTextVND(fragment.priceI)
                            // The cursor goes to the end of the reformatted text, whose length can
                            // differ from what was typed.
                            fragment.viewDataBinding.blockBillDetail.edtMoneyAfterTax.setSelection(
                                fragment.priceS.length
                            )

                            fragment.setTextAuto(0)

                            fragment.setPriceAfterReduction(
                                Utils.getNumberFromStringPercent(fragment.viewDataBinding.blockBillDetail.tvPercentageRevenue.text.toString().trim())
                            )
                        } catch (ex: Exception) {
                            // Any exception in the chain resets the amounts through cleanMoney and
                            // is printed.
                            fragment.cleanMoney()
                            ex.printStackTrace()
                        }
                        // This runs after the try on both outcomes and stores the trimmed typed
                        // text, not the formatted priceS.
                        fragment.billDetailEdit?.priceUnit = s
                    }
                    fragment.viewDataBinding.blockBillDetail.edtMoneyAfterTax.addTextChangedListener(this)
                }
            }
        }
    }



    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }
}
