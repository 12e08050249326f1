/*
 * Builds one BillDetail row from a fetched ticket's item data and saves it through the view model.
 * It waits for the customer id from the Deferred before it builds the row, so that Deferred has to
 * be running or already complete. Price, tax and tax-amount values become display strings. When
 * the pre-tax price or the tax amount is missing, it is derived from priceWithTax by
 * getPriceUnitOrTax; otherwise the given value is dot-grouped and suffixed with the currency.
 * Config values are looked up in invoiceTicketDynamicDTOS.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.Deferred

suspend fun ReleaseFragment.inputBillDetail(
    data: DataInvoiceTicketPos,
    inputCustomerInfo: Deferred<Long>
) = mViewModel.saveBillDetail(
    BillDetail(
        mViewModel.getUserName(),
        inputCustomerInfo.await(),
        getString(R.string.hang_hoa),
        data.itemInfo.itemName,
        data.itemInfo.itemCode,
        data.itemInfo.itemType!!,
        data.itemInfo.unitCode,
        data.itemInfo.printNumber!!.split(".")[0],
        when {
            // With no pre-tax price, the unit price is derived from priceWithTax using the rate's
            // integer part, for example "10.0" gives 10. The true flag selects the unit price, and
            // a null taxPercentage leaves this field null.
            data.itemInfo.priceWithoutTax.isNullOrEmpty() ->
                data.itemInfo.taxPercentage?.split(".")?.get(0)?.let {
                    getPriceUnitOrTax(
                        it.toInt(),
                        data.itemInfo.priceWithTax!!,
                        true
                    )
                }

            else -> {
                Utils.getAddDotMoney(data.itemInfo.priceWithoutTax) + " VNĐ"
            }
        },
        when {
            // A null rate gives an empty string, and a rate of zero or more shows its integer part
            // with a percent sign, so "8.0" becomes "8%". The two negative codes map to fixed
            // labels, and any other negative value shows its integer part.
            data.itemInfo.taxPercentage == null -> ""
            data.itemInfo.taxPercentage.split(".")[0].toInt() >= 0 -> {
                data.itemInfo.taxPercentage.split(".")[0].toInt().toString() + "%"
            }

            data.itemInfo.taxPercentage.toDouble() == -2.0 -> {
                "Không chịu thuế"
            }

            data.itemInfo.taxPercentage.toDouble() == -1.0 -> {
                "Không kê khai"
            }

            else -> {
                data.itemInfo.taxPercentage.split(".")[0]
            }
        },
        when {
            // This uses the same fallback as the unit price, but false makes getPriceUnitOrTax
            // return the tax amount instead.
            data.itemInfo.taxAmount.isNullOrEmpty() ->
                data.itemInfo.taxPercentage?.split(".")?.get(0)?.let {
                    getPriceUnitOrTax(
                        it.toInt(),
                        data.itemInfo.priceWithTax!!,
                        false
                    )
                }

            else -> {
                Utils.getAddDotMoney(data.itemInfo.taxAmount) + " VNĐ"
            }
        },
        Utils.getAddDotMoney(
            // Keep the decimal part only when the price is not a whole number
            when {
                data.itemInfo.priceWithTax.isNullOrEmpty() -> "0"
                // Subtracting the whole part tests for a fraction, so "1500.5" is kept as is while
                // "1500.0" becomes "1500" before grouping.
                data.itemInfo.priceWithTax.toDouble() - data.itemInfo.priceWithTax.substringBeforeLast(".")
                    .toLong() > 0.0 -> {
                    data.itemInfo.priceWithTax
                }

                else -> {
                    data.itemInfo.priceWithTax.substringBeforeLast(".").toLong().toString()
                }
            }
        ),
        data.hasCode,
        Utils.getConfigValue("Price", "valueAfterAdjustAmount20", data.invoiceTicketDynamicDTOS),
        Utils.getConfigValue("NameOfBill", "value", data.invoiceTicketDynamicDTOS)
    )
)
