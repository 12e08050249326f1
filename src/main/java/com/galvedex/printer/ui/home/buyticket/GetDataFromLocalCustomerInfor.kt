/*
 * Exposes the view model's stored customer records as a suspending fragment extension.
 */
package com.galvedex.printer.ui.home.buyticket

import com.galvedex.printer.data.local.db.model.CustomerInfor

suspend fun BuyTicketFragment.getDataFromLocalCustomerInfor():List<CustomerInfor> = mViewModel.allCustomerInfos
