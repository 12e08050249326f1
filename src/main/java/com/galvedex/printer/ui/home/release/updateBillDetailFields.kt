package com.galvedex.printer.ui.home.release

/**
 * If the row has a show print, text must be non-null.
 */
fun ReleaseFragment.updateBillDetailFields(position: Int, tax: Long, taxMoneyVND: String, priceU: String, text: String?) {
        val billDetail = releaseModelV1s[position].billDetails

        // Retrieve the BillDetail and update fields based on given criteria

        if (billDetail?.tax?.contains("%") == true && tax != 0.toLong()) {
            // Reached only for a percentage tax with non-zero tax. Other rows keep their stored
            // tax money.
            billDetail.id?.let {
                mViewModel.updateTaxMoneyBillDetailIById(
                    it,
                    taxMoneyVND
                )
            }
        }
       billDetail?.id?.let {
            mViewModel.updatePriceUnitBillDetailIById(
                it,
                priceU
            )
        }
         billDetail?.id?.let {
            // A null text is stored as the string "null".
            mViewModel.updatetotalMoneyAfterTaxBillDetailIById(
                it,
                text.toString()
            )
        }


        // Update the ticket price of the linked show print (matched by the row's group)
        billDetail?.group?.let {
            // Throws when text is null.
            mViewModel.updatePriceTicketShowPrintById(
                it,
                text!!
            )
        }

}
