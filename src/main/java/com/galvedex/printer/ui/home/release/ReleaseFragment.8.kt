package com.galvedex.printer.ui.home.release

import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.ui.adapter.ReleaseFragmentAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.utils.UtilDate
import java.util.Calendar

class ReleaseFragment : BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>() {
    internal lateinit var timeUpdate: String

    private var allCustomerInfo: ArrayList<CustomerInfor> = arrayListOf()
    private var allBillDetails: ArrayList<BillDetail> = arrayListOf()
    internal var allBillInfo: ArrayList<BillInfor> = arrayListOf()
    private var allAddInfo: ArrayList<AddInfor> = arrayListOf()
    private var allQrCodeInfo: ArrayList<QrCodeInfor> = arrayListOf()
    internal var allShowPrints: ArrayList<ShowPrint> = arrayListOf()
    private var allSetupView: ArrayList<SetupViewTicket> = arrayListOf()

    private var releaseAllModelV1s: ArrayList<ReleaseModelV1> = arrayListOf()
    internal var releaseModelV1s: ArrayList<ReleaseModelV1> = arrayListOf()

    internal var typeTicket: ArrayList<BottomSheetModel> = arrayListOf()
    private var addItemLiveData: MutableLiveData<ReleaseModelV1?> = MutableLiveData()

    internal var adapterRelease: ReleaseFragmentAdapter? = null

    // Rebuilds the release lists from the loaded records and refreshes the screen state.
    internal fun setDataReleaseMode(reload: Boolean) {
        val calendar = Calendar.getInstance()
        val yearNow = calendar.get(Calendar.YEAR)
        val monthNow = calendar.get(Calendar.MONTH)
        val dayNow = calendar.get(Calendar.DAY_OF_MONTH)
        val listAdd = arrayListOf<AddInfor>()
        listAdd.addAll(allAddInfo)
        releaseAllModelV1s.clear()
        typeTicket.clear()
        // Every list is read at the same index as allCustomerInfo, so the lists must line up
        // record for record and be at least as long as allCustomerInfo, or the indexing throws.
        for (i in 0 until allCustomerInfo.size) {
            // Only records whose bill detail belongs to the current user become release
            // candidates.
            if (allBillDetails[i].groupUser == getMViewModel().userName) {
                val customerInfor = allCustomerInfo[i]
                val billInfor = allBillInfo[i]
                val addInfor = allAddInfo[i]
                val qrCodeInfor = allQrCodeInfo[i]
                val billDetail = allBillDetails[i]
                val setupViewTicket = allSetupView[i]
                val strTime = UtilDate.setupStyleDate(dayNow, monthNow, yearNow)
                val typeTicket2 = allBillDetails[i].typeTicket.toString()
                val releaseModelV1Item = ReleaseModelV1(
                    customerInfor,
                    billInfor,
                    addInfor,
                    qrCodeInfor,
                    billDetail,
                    setupViewTicket,
                    strTime,
                    0,
                    0,
                    typeTicket2,
                    allBillDetails[i].amount
                )
                // Keeps only the amount text, e.g. "120,000 VNĐ" becomes "120,000".
                releaseModelV1Item.priceTicket = allBillDetails[i].totalMoneyAfterTax?.replace(" VN\u0110", "")
                releaseAllModelV1s.add(releaseModelV1Item)
                typeTicket.add(BottomSheetModel(name = allBillDetails[i].typeTicket.toString(), releaseModelV1Item))


            }
        }
        adapterRelease?.notifyDataSetChanged()
        if (releaseAllModelV1s.isEmpty()) {
            getViewDataBinding().llNoData.visibility = View.VISIBLE
            getViewDataBinding().llBtn.visibility = View.GONE
            getViewDataBinding().toolbar.getmImageButtonRight()?.visibility = View.GONE
            getLoadingDialog().dismiss()
            return
        }

        // Caps the candidates at the last 50 by dropping from the front of both lists together, so
        // typeTicket and releaseAllModelV1s stay index-aligned; 63 entries lose the first 13.
        if (typeTicket.size > 50) {
            val lengthRemove = typeTicket.size - 50
            for (i in 0 until lengthRemove) {
                if (i < typeTicket.size) {
                    typeTicket.removeAt(0)
                    releaseAllModelV1s.removeAt(0)
                }
            }
        }
        // Both lists are reversed together so the newest record comes first and index 0 still
        // matches in each.
        releaseAllModelV1s.reverse()
        typeTicket.reverse()
        // Show prints are handled in ascending position, which decides which entry wins when two
        // share a ticket type.
        allShowPrints.sortWith { first, second ->
            first.position - second.position
        }

        for (showPrint in allShowPrints) {
            if (showPrint.userName.equals(getMViewModel().userName)) {
                // When buyNotReciver is set, the buyer fields are blanked on the object held in
                // allCustomerInfo itself, so every later lookup for this group sees the empty
                // values.
                val checkBuy = showPrint.group?.let { customerInforByGroup(it, allCustomerInfo) }?.buyNotReciver
                if (checkBuy == true) {
                    showPrint.group?.let { customerInforByGroup(it, allCustomerInfo) }?.let { customer ->
                        customer.name = ""
                        customer.legalName = ""
                        customer.address = ""
                        customer.taxCode = ""
                    }
                }
                Log.e("devtag", "group == ${showPrint.group}")
                val customerInforY = showPrint.group?.let { customerInforByGroup(it, allCustomerInfo) }
                val addInforY = showPrint.group?.let { addInforByGroup(it, allAddInfo) }
                val billInforY = showPrint.group?.let { billInforByGroup(it, allBillInfo) }
                val billDetailY = showPrint.group?.let { billDetailByGroup(it, allBillDetails) }
                val qrCodeInforY = showPrint.group?.let { qrCodeInforByGroup(it, allQrCodeInfo) }
                val setupViewTicketY = showPrint.group?.let { setupViewByGroup(it, allSetupView) }
                if (billInforY != null && billDetailY != null) {
                    val releaseModelV1 = ReleaseModelV1(
                        customerInforY,
                        billInforY,
                        addInforY,
                        qrCodeInforY,
                        billDetailY,
                        setupViewTicketY,
                        showPrint.time,
                        showPrint.existTicket,
                        showPrint.buyedTicket,
                        showPrint.typeTicket,
                        showPrint.quantity
                    )
                    releaseModelV1.idShowPrint = showPrint.id
                    releaseModelV1.priceTicket = showPrint.priceTicket
                    // On reload the latest show print replaces any model of the same type, so each
                    // type appears once.
                    if (reload) {
                        // Trường hợp trong list đã có type này rồi thì xóa đi thêm lại
                        val removeModel = arrayListOf<ReleaseModelV1>()
                        for (model in releaseModelV1s) {
                            if (releaseModelV1.typeTicket == model.billDetails?.typeTicket) {
                                removeModel.add(model)
                            }
                        }
                        releaseModelV1s.removeAll(removeModel)

                        getDecimalNumber(releaseModelV1) {
                            releaseModelV1.decimalNumber = it
                        }
                        Log.d("decimalNumber3", releaseModelV1.decimalNumber.toString())
                        releaseModelV1s.add(releaseModelV1)

                        timeUpdate =
                            UtilDate.convertLongTimeToString(
                                Calendar.getInstance().timeInMillis,
                                "HH:mm - dd/MM/yyyy"
                            )
                    } else {
                        // Without reload the first show print of a type is kept and later ones of
                        // that type are skipped.
                        val hasTypeTicket =
                            releaseModelV1s.firstOrNull { it.typeTicket == releaseModelV1.typeTicket }
                        if (hasTypeTicket == null) {
                            getDecimalNumber(releaseModelV1) {
                                releaseModelV1.decimalNumber = it
                            }
                            releaseModelV1s.add(releaseModelV1)
                            Log.d("decimalNumber4", releaseModelV1.decimalNumber.toString())
                        }
                    }
                }
            }
        }
        // Drops released models whose ticket type no longer appears in any bill detail; the
        // iterator allows removal while looping.
        if (reload) {
            // Remove cac type khong ton tai
            val typeTickets = allBillDetails.mapNotNull { it.typeTicket }.toSet()
            val iterator = releaseModelV1s.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!typeTickets.contains(item.billDetails?.typeTicket)) {
                    iterator.remove()
                }
            }
        }

        // With nothing released but candidates present, a default item is offered.
        if (releaseModelV1s.size <= 0) {
            if (releaseAllModelV1s.size > 0) {
                if (reload) {
                    // allBillInfo.last() cannot be empty here, because releaseAllModelV1s being
                    // non-empty means at least one index of allBillInfo was read above.
                    addItemLiveData.value = ReleaseModelV1(
                        allCustomerInfo.lastOrNull(),
                        allBillInfo.last(),
                        getAddInfors(allBillDetails.last()),
                        allQrCodeInfo.lastOrNull(),
                        allBillDetails.lastOrNull(),
                        allSetupView.lastOrNull(),
                        UtilDate.setupStyleDate(dayNow, monthNow, yearNow),
                        0,
                        0,
                        allBillDetails.last().typeTicket.toString(),
                        allBillDetails.last().amount
                    ).apply {
                        priceTicket = allBillDetails.lastOrNull()?.totalMoneyAfterTax
                    }

                } else {
                    // Index 0 is the newest candidate after the reverse.
                    addItemLiveData.value = releaseAllModelV1s[0]
                }

                timeUpdate =
                    UtilDate.convertLongTimeToString(Calendar.getInstance().timeInMillis, "HH:mm - dd/MM/yyyy")
            }
        }
        if (releaseAllModelV1s.size <= 0) {
            getViewDataBinding().llNoData.visibility = View.VISIBLE
            getViewDataBinding().llBtn.visibility = View.GONE
            getViewDataBinding().toolbar.getmImageButtonRight()?.visibility = View.GONE
        } else {
            getViewDataBinding().llNoData.visibility = View.GONE
            getViewDataBinding().llBtn.visibility = View.VISIBLE
            getViewDataBinding().toolbar.getmImageButtonRight()?.visibility = View.VISIBLE
        }
        // When every candidate already has a released model, adding a new one is disabled; this
        // block never enables the button again.
        if (releaseAllModelV1s.size == releaseModelV1s.size) {
            getViewDataBinding().btnAddNew.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
            getViewDataBinding().btnAddNew.isEnabled = false
        }
        if (releaseModelV1s.size > 0) {
            setProvidesStatusUsingInvoice(0)
        } else {
            initRv()
        }
        releaseModelV1s.map { Log.d("releaseModel", it.idShowPrint.toString()) }
        // timeUpdate is lateinit and is only assigned on the reload or default-item paths, so
        // reading it before any assignment throws.
        if (timeUpdate.isNotEmpty()) {
            getViewDataBinding().tvDateUpdate.text =
                "${this.resources.getString(R.string.updated)} $timeUpdate"
        }
    }

    /**
     * Matches the customer on its id, while the lookups below match on the group field; each
     * returns the first hit or null.
     */
    private fun customerInforByGroup(
        group: Long,
        customerInfors: ArrayList<CustomerInfor>
    ): CustomerInfor? {
        for (item in customerInfors) {
            if (item.id == group) {
                return item
            }
        }
        return null
    }

    private fun addInforByGroup(group: Long, addInfor: ArrayList<AddInfor>): AddInfor? {
        for (item in addInfor) {
            if (item.group == group) {
                return item
            }
        }
        return null
    }

    private fun billInforByGroup(group: Long, billInfor: ArrayList<BillInfor>): BillInfor? {
        for (item in billInfor) {
            if (item.group == group) {
                return item
            }
        }
        return null
    }

    private fun billDetailByGroup(group: Long, billDetail: ArrayList<BillDetail>): BillDetail? {
        for (item in billDetail) {
            if (item.group == group) {
                return item
            }
        }
        return null
    }

    private fun qrCodeInforByGroup(group: Long, qrCodeInfor: ArrayList<QrCodeInfor>): QrCodeInfor? {
        for (item in qrCodeInfor) {
            if (item.group == group) {
                return item
            }
        }
        return null
    }

    private fun setupViewByGroup(group: Long, allSetupView: ArrayList<SetupViewTicket>): SetupViewTicket? {
        for (item in allSetupView) {
            if (item.group == group) {
                return item
            }
        }
        return null
    }

}
