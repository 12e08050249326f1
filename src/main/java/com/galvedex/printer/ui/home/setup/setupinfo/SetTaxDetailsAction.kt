/*
 * Shows viewSpace, fills edtTax with the R.string.khac_lowkey text and puts the tax string given
 * at construction into edtPercentTax.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

import android.text.Editable
import android.view.View
import com.galvedex.printer.R
import com.galvedex.printer.databinding.FragmentBillDetailBinding

class SetTaxDetailsAction(
    private val blockBillDetail: FragmentBillDetailBinding,
    private val fragment: SetupInfoFragment,
    private val tax: String
) : () -> Unit {
    override fun invoke() {
        blockBillDetail.viewSpace.visibility = View.VISIBLE
        blockBillDetail.edtTax.setText(fragment.getString(R.string.khac_lowkey))
        // The text property takes an Editable here, so the String is wrapped with Editable.Factory
        // first.
        blockBillDetail.edtPercentTax.text = Editable.Factory.getInstance().newEditable(tax)
    }
}
