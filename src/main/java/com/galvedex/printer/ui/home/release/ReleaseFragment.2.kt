package com.galvedex.printer.ui.home.release

import android.content.Intent
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.DecimalPointConfig
import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoice
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.ui.adapter.ReleaseFragmentAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.home.bill_list.BillListActivity
import com.galvedex.printer.ui.home.setup.SetupTicketActivity
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ReleaseFragment : BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>() {

    private var adapterRelease: ReleaseFragmentAdapter? = null

    private var bottomSheetAddNew: BottomSheetPickerUIFragment? = null

    private var print = false

    private val allShowPrints = ArrayList<ShowPrint>()
    private var releaseAllModelV1s = ArrayList<ReleaseModelV1>()
    private var releaseModelV1s = ArrayList<ReleaseModelV1>()

    private var typeTicket = ArrayList<BottomSheetModel>()

    private var listTicketBottomSheet = ArrayList<BottomSheetModel>()

    private var addItemLiveData = MutableLiveData<ReleaseModelV1>()

    private var timeUpdate: String? = null

    private lateinit var listItemTypesLocal:  List<String>
    /**
     * Runs after the invoice-status request; only a non-null body with status 200 counts as
     * success, and anything else goes to the failure path.
     */
    private fun handleApiResponse(responseBody: ProvidesStatusUsingInvoice?, releaseModel: ReleaseModelV1) {
        getLoadingDialog().dismiss()
        if (responseBody != null && responseBody.status == 200) {
            // The save is launched on IO and not awaited, so the counts and list below update
            // without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                saveReleaseModelAsync(releaseModel, this@ReleaseFragment)
            }
            // Remaining tickets are total minus published, e.g. 100 total and 30 published leaves
            // 70.
            releaseModel.existTicket = responseBody.totalInv - responseBody.numOfpublishInv
            releaseModel.buyedTicket = responseBody.numOfpublishInv
            Log.e("appdebug", "releaseModel: ${releaseModel.billInfors.originalTemplateCode}")
            // Keeps at most one entry per ticket type, so a repeated response adds nothing.
            if (releaseModelV1s.none { it.typeTicket == releaseModel.typeTicket }) {
                releaseModelV1s.add(releaseModel)
                Log.d("decimalNumber1", releaseModel.decimalNumber.toString())
            }
        } else {
            handleApiFailure(releaseModel)
        }
        notifyAdapterAndCheckButtonState()
    }

    /**
     * The callback runs once for each invoiceTicketDynamic entry, and never when that list is null
     * or empty.
     */
    private fun getDecimalNumber(releaseModel: ReleaseModelV1, callback: (DecimalPointConfig?) -> Unit) {
        releaseModel.setupViewTicket?.invoiceTicketDynamic?.forEach {
            val configValue = it.configValue
            // Fetch the branch config for enabled decimal point on type 5 tickets, or when an adjust ratio is set
            val shouldRequest = (it.configName == "decimalPointConfig" &&
                    configValue?.base64Logo == "1" &&
                    Utils.checkTypeTicket(releaseModel.billInfors.originalTemplateCode ?: "") == 5) ||
                    !releaseModel.billInfors.adjustRatio.isNullOrEmpty()

            if (shouldRequest) {
                // Throws if username is null.
                BaseApiHelper.getOnApiRequest(requireContext())
                    .getTenantBranchInfoV2(Utils.validateTaxCode(mViewModel.username!!)).enqueue(decimalNumberCallback(callback))
            } else {
                callback(null)
            }
        }
    }

    /**
     * A failed request still adds the model to the list so its type shows, while the model is
     * saved through the failure path.
     */
    private fun handleApiFailure(releaseModel: ReleaseModelV1) {
        getLoadingDialog().dismiss()

        CoroutineScope(Dispatchers.IO).launch {
            saveFailedReleaseModel(releaseModel, this@ReleaseFragment)
        }

        if (releaseModelV1s.none { it.typeTicket == releaseModel.typeTicket }) {
            releaseModelV1s.add(releaseModel)
            Log.d("decimalNumber2", releaseModel.decimalNumber.toString())
        }
        notifyAdapterAndCheckButtonState()
    }

    /**
     * Reports only the last position as inserted, so new entries must be appended at the end of
     * the list.
     */
    private fun notifyAdapterAndCheckButtonState() {
        if (adapterRelease != null) {
            adapterRelease!!.notifyItemInserted(adapterRelease!!.itemCount - 1)
        }
        // Once every available type has been added, the add button is greyed out and disabled;
        // nothing here enables it again.
        if (releaseAllModelV1s.size == releaseModelV1s.size) {
            viewDataBinding.btnAddNew.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_bg_color_33c4c4c4_radius_4dp,
                null
            )
            viewDataBinding.btnAddNew.isEnabled = false
        }
    }

    private fun onClick() {
        viewDataBinding.apply {
            btnCreate.setOnClickListener {
                startActivity(Intent(activity, SetupTicketActivity::class.java))
            }
            toolbar.getmImageButtonRight()?.setOnClickListener {
                val intent = Intent(activity, BillListActivity::class.java)
                intent.putExtra("timeUpdate", timeUpdate)
                startActivity(intent)
            }
            toolbar.getmImageButtonLeft().setOnClickListener {
                // The dialog cannot be dismissed with back, so it stays up while the print data is
                // prepared on IO.
                getLoadingDialog().setIsDimissOnBackPress(false).show(true)
                CoroutineScope(Dispatchers.IO).launch {
                    clickPrintDataAsync(this@ReleaseFragment)
                }
            }
            btnAddNew.setOnClickListener {
                listTicketBottomSheet.clear()

                // Offer only the ticket types that are not added yet
                for (i in 0 until typeTicket.size) {
                    var bool = true
                    for (j in 0 until releaseModelV1s.size) {
                        if (typeTicket[i].releaseModelV1.typeTicket == releaseModelV1s[j].typeTicket){
                            bool = false
                        }
                    }
                    if (bool){
                        listTicketBottomSheet.add(typeTicket[i])
                    }
                }
                // If any type maps to template type 5, the picker is titled with the invoice-type
                // string instead of the ticket-type string.
                var isInvoice = false
                for (i in 0 until typeTicket.size) {
                    if (typeTicket[i].releaseModelV1.billInfors.originalTemplateCode.let {code ->
                            code?.let { Utils.checkTypeTicket(it) } == 5 }){
                        isInvoice = true
                    }
                }
                val bottomSheet = if (isInvoice){
                    BottomSheetPickerUIFragment(
                        listTicketBottomSheet,resources.getString(R.string.invoice_type),
                        { created, index ->
                            addItemLiveData.value = created.releaseModelV1
                        }, -1
                    )
                }else{
                    BottomSheetPickerUIFragment(
                        listTicketBottomSheet,
                        resources.getString(R.string.loai_ve),
                        { created, index ->
                            addItemLiveData.value = created.releaseModelV1
                        }, -1
                    )
                }
                bottomSheetAddNew = bottomSheet
                bottomSheet.show(childFragmentManager, "3")
            }
        }
        mViewDataBinding.apply {
            rlChooseConnect.setOnClickListener {
                val listConnect = arrayListOf(
                    BottomSheetModel(getString(R.string.ket_noi_bluetooth)),
                    BottomSheetModel(getString(R.string.ket_noi_usb)),
                    BottomSheetModel(getString(R.string.khong_thuc_hien_ket_noi))
                )
            }
            btnPrint.setOnClickListener {
                // The flag is set before the shared handler runs so the handler can tell printing
                // from releasing.
                print = true
                onListenerClickBtn(true)
            }
            btnRelease.setOnClickListener {
                print = false
                onListenerClickBtn(false)
            }
        }
    }

    private fun getDataShowPrintsFromLocal() {
        CoroutineScope(Dispatchers.IO).launch {
            val showPrintDeferred = async { loadShowPrintsDeferred(this@ReleaseFragment) }
            val allShowPrintsFromDB = showPrintDeferred.await()
            allShowPrints.apply {
                clear()
                addAll(allShowPrintsFromDB)
            }
            // Assigned on an IO thread after the load; reading listItemTypesLocal before this runs
            // throws because it is lateinit.
            listItemTypesLocal = allShowPrints.map { it.typeTicket }
        }
    }
}
