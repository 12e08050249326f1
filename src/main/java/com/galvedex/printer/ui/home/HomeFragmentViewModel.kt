/*
 * Gives the home fragment the DataManager's customer, bill-detail and bill-info lists. Each call
 * returns whatever the data layer returns, with no caching or filtering here.
 */
package com.galvedex.printer.ui.home

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.ui.base.BaseViewModel

class HomeFragmentViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {
	fun getAllCustomerInfos() : List<CustomerInfor> {
	 return  dataManager.getAllCustomerInfos()
	}
	fun getAllBillDetail() : List<BillDetail> {
		return  dataManager.getAllBillDetail()
	}
	fun getAllBillInfor() : List<BillInfor> {
		return  dataManager.getAllBillInfor()
	}
}
