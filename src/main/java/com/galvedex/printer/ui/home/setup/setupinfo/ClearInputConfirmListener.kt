/*
 * Resets the setup-info form on the given SetupInfoFragment when a confirmation comes back
 * positive, and does nothing on a negative one; the String argument is ignored. It writes straight
 * into the fragment's state: the start Calendar, the views under viewDataBinding, billModel and
 * the six numberDecimal fields.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.galvedex.printer.R
import java.util.Calendar

class ClearInputConfirmListener(private val fragment: SetupInfoFragment) :
    (Boolean, String?) -> Unit {
    override fun invoke(confirmed: Boolean, name: String?) {
        if (confirmed) {
            // A fresh Calendar.getInstance() replaces the old start time, so it holds the moment
            // of the reset.
            fragment.calendarStartTimeQR = Calendar.getInstance()
            fragment.viewDataBinding.edtError.requestFocus()
            fragment.cleanEdtInputData(fragment.viewDataBinding.rlMainScreen)
            fragment.cleanTxtInputData()
            // Both amount fields are set after cleanEdtInputData and cleanTxtInputData, so they
            // end on R.string.number_one whatever those calls did to them, with their clear icons
            // hidden.
            fragment.viewDataBinding.blockBillDetail.edtAmount.setText(R.string.number_one)
            fragment.viewDataBinding.blockBillDetail.edtAmount.hideIconClear(true)
            fragment.viewDataBinding.blockBillDetail.edtAmountCasePercentRevenue.setText(R.string.number_one)
            fragment.viewDataBinding.blockBillDetail.edtAmountCasePercentRevenue.hideIconClear(true)
            // A guideline percent of 1.0f puts glVerTwo at the far end of its parent.
            fragment.viewDataBinding.blockBillDetail.glVerTwo.setGuidelinePercent(1.0f)
            fragment.viewDataBinding.blockBillDetail.viewSpace.visibility = View.GONE
            fragment.viewDataBinding.blockInfoUser.txtBatBuocPage.visibility = View.GONE
            fragment.checkInput(false)
            fragment.viewDataBinding.blockAdditionalInfo.mainBlockAddInfo.visibility = View.GONE
            // The delete button gets the bg_bg_color_33c4c4c4_radius_4dp background and is then
            // disabled, so it cannot be pressed until something enables it again.
            fragment.viewDataBinding.btnDeleteDataInput.setBackground(
                ResourcesCompat.getDrawable(
                    fragment.resources,
                    R.drawable.bg_bg_color_33c4c4c4_radius_4dp,
                    null
                )
            )
            fragment.viewDataBinding.btnDeleteDataInput.isEnabled = false
            fragment.viewDataBinding.blockBillDetail.llConfigureDecimalNumbers.visibility = View.GONE
            fragment.viewDataBinding.blockBillDetail.cbConfigureDecimalNumbers.isChecked =
                false
            fragment.viewDataBinding.blockBillDetail.LinearLayoutTax.visibility = View.VISIBLE
            fragment.viewDataBinding.blockBillDetail.llPercentRevenue.visibility = View.GONE
            fragment.viewDataBinding.blockBillDetail.tvMoneyWithVat.text = fragment.resources.getString(R.string.unit_price_v2)
            fragment.setVisibilityForCalculatePricePerBlock(View.GONE)
            // billModel becomes null and each decimal setting becomes an empty string.
            fragment.billModel = null
            fragment.numberDecimalQuantity = ""
            fragment.numberDecimalUnitPrice = ""
            fragment.numberDecimalTaxAmount = ""
            fragment.numberDecimalAmountWithoutVat = ""
            fragment.numberDecimalAmountWithVat = ""
            fragment.numberDecimalAmountDiscount = ""
        }
    }
}
