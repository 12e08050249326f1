/*
 * Shows the current user's locally stored printed tickets in a filterable list, asks the remote
 * API again for a ticket's invoice number, updates payment status, and exports the list as an
 * aligned text file. getDataFromLocal loads tickets and customer records off the main thread. It
 * keeps only those whose groupUser equals the view model's username, stores the tickets reversed
 * in ticketPrinteds and then calls getDataFromLocalInitRv. filterListTicket rebuilds
 * listShowTicket from ticketPrinteds using the picked filter id and search text, and EventBus
 * events insert or replace tickets and reapply that filter. Network callbacks change a ticket in
 * place, save it on an IO coroutine and post a ShowTicketModel event.
 */
package com.galvedex.printer.ui.home.buyticket

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.UpdatePaymentPosRequest
import com.galvedex.printer.data.remote.model.UpdatePaymentPosResponse
import com.galvedex.printer.data.remote.model.releaseInvoice.SearchInvoiceByTransactionUuid
import com.galvedex.printer.databinding.FragmentBuyTicketBinding
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.event.InsertTicketPrintedEvent
import com.galvedex.printer.event.ShowTicketModel
import com.galvedex.printer.ui.adapter.BuyTicketAdapter
import com.galvedex.printer.ui.adapter.PreviewAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.SeeBillDialog
import com.galvedex.printer.ui.dialog.SendEmailDialog
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.utils.FileTxtHelper
import com.galvedex.printer.utils.UtilBitmap
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.UtilNetwork
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuyTicketFragment : BaseFragment<FragmentBuyTicketBinding, BuyTicketFragmentViewModel>() {

    /**
     * Filter ids. Each value is also the index of its entry in the filter list built in
     * listenView, so a picker position and a filter id are the same number. The four ids from
     * TIME_OUT upward also require a ticket status in filterListTicket: 3, 4, 5 and 2
     * respectively.
     */
    companion object {
        const val INVOICE_NO = 0
        const val FORM_TICKET = 1
        const val TYPE_TICKET = 2
        const val TIME_OUT = 3
        const val GET_SUCCESS_TIME_OUT = 4
        const val GET_FAIL_TIME_OUT = 5
        const val CANCEL_TICKET = 6
    }

    /**
     * Built in initRv over the listShowTicket object itself, so it shows whatever filterListTicket
     * leaves in that list. It is null until initRv runs, and the ?. calls on it do nothing before
     * then.
     */
    var adapterBuyTicket: BuyTicketAdapter? = null

    @Inject
    lateinit var adapterPrint: PreviewAdapter
    private lateinit var manager: RecyclerView.LayoutManager
    /**
     * Created on the first filter click and reused on later clicks; its picker callback keeps the
     * filter list captured when it was created.
     */
    private var bottomSheetTypePage: BottomSheetPickerUIFragment? = null
    /**
     * Read from the fragment arguments in onCreate; both stay null when there are no arguments.
     */
    private var param1: String? = null
    private var param2: String? = null

    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    /**
     * Starts as every ticket loaded from the database and is then cut down to the current
     * username's tickets. It only feeds ticketPrinteds, and events do not touch it.
     */
    private val allTicketPrinted: ArrayList<TicketPrinted> = ArrayList()
    /**
     * The working list, in the reverse of the load order. Insert events put new tickets at index 0
     * and update events replace tickets in place. The indexes stored in ShowTicketModel point into
     * this list.
     */
    var ticketPrinteds: ArrayList<TicketPrinted>? = ArrayList()
    /**
     * The filtered rows the adapter shows. Each row keeps its ticket's index in ticketPrinteds.
     * The list is cleared and refilled in place, so the adapter's reference to it stays current.
     */
    var listShowTicket: ArrayList<ShowTicketModel>? = ArrayList()
    /**
     * Customer records whose groupUser equals the username; getNameUserOfTicket searches them by
     * id.
     */
    private val allCustomerInfo: ArrayList<CustomerInfor> = ArrayList()
    var dialogSeeBill: SeeBillDialog? = null
    var dialogSendEmail:SendEmailDialog? = null
    /**
     * The active filter id, starting at INVOICE_NO. It is also passed to the picker as the
     * preselected position.
     */
    var mPositionFilter = 0
    /**
     * Reapplied together with mPositionFilter whenever an insert or update event arrives.
     */
    var textSearch = ""
    /**
     * Search texts emitted here are collected in listenView with a 500 ms debounce. Of several
     * texts emitted less than 500 ms apart, only the last reaches BuyTicketFilterCollector.
     */
    val debouncer = MutableSharedFlow<String>()
    /**
     * Holds the collecting coroutine so onDestroyView can cancel it.
     */
    private var debounceJob: Job? = null

    override fun di(buildComponent: FragmentComponent) {
        buildComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_buy_ticket

    /**
     * Registration lasts from onStart to onStop. The isRegistered check matters because EventBus
     * throws when the same subscriber registers twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Copies the two string arguments when the fragment was created with arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * The local load starts on IO before the listeners are attached, and its results are applied
     * later on the main thread.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDataFromLocal()
        listenView()
        viewDataBinding.flMain.requestFocus()
    }

    private fun listenView() {
        // Entries are added in id order 0 to 6, so list[i] carries id i. This is why
        // list[position].getId() in the picker callback picks the matching filter.
        val list = arrayListOf<FilterModel>()
        val item0 = getString(R.string.ve)
        val item1 = getString(R.string.mau_hoa_don)
        val item2 = getString(R.string.invoice_type)
        val item3 = getString(R.string.time_out)
        val item4 = getString(R.string.get_invoice_number_back)
        val item5 = getString(R.string.phat_hanh_fail)
        val item6 = getString(R.string.cancelled)
        list.add(FilterModel(item0, INVOICE_NO))
        list.add(FilterModel(item1, FORM_TICKET))
        list.add(FilterModel(item2, TYPE_TICKET))
        list.add(FilterModel(item3, TIME_OUT))
        list.add(FilterModel(item4, GET_SUCCESS_TIME_OUT))
        list.add(FilterModel(item5, GET_FAIL_TIME_OUT))
        list.add(FilterModel(item6, CANCEL_TICKET))
        //filter
        val items = arrayListOf<BottomSheetModel>()
        items.add(BottomSheetModel(list[INVOICE_NO].getName()))
        items.add(BottomSheetModel(list[FORM_TICKET].getName()))
        items.add(BottomSheetModel(list[TYPE_TICKET].getName()))
        items.add(BottomSheetModel(list[TIME_OUT].getName()))
        items.add(BottomSheetModel(list[GET_SUCCESS_TIME_OUT].getName()))
        items.add(BottomSheetModel(list[GET_FAIL_TIME_OUT].getName()))
        items.add(BottomSheetModel(list[CANCEL_TICKET].getName()))

        viewDataBinding.imgFilter.setOnClickListener {

            // The first click builds the sheet with the current selection. Its callback runs when
            // a row is picked and gets the picked row and its position.
            if (bottomSheetTypePage == null) {
                bottomSheetTypePage = BottomSheetPickerUIFragment(
                    items,
                    getString(R.string.loc),
                    mPositionFilter
                ) { itemPicker, position ->
                    if (mPositionFilter != list[position].getId()) {
                        // Picking the filter that is already active changes nothing. Otherwise the
                        // search box is cleared, which fires afterTextChanged below and starts a
                        // new search with the new filter.
                        mPositionFilter = list[position].getId()
                        viewDataBinding.edtSearch.setText("")
                        // Lazy, so BuyTicketFirstHint is only invoked when a status filter's hint
                        // actually reads it.
                        val strHint by lazy { BuyTicketFirstHint(this)() }
                        viewDataBinding.edtSearch.setHint(
                            when (list[position].getId()) {
                                // Status filters build their hint from BuyTicketFirstHint's text
                                // plus the lowercased picker name; the other filters use a fixed
                                // prefix instead.
                                TIME_OUT, GET_SUCCESS_TIME_OUT, GET_FAIL_TIME_OUT, CANCEL_TICKET -> "$strHint ${itemPicker.name.lowercase()}"
                                else -> "Nhập ${itemPicker.name.lowercase()}"
                            }
                        )
                    }
                }
                // Shown under the tag "2"; later clicks reuse whatever tag the sheet holds.
                bottomSheetTypePage?.show(childFragmentManager, "2")
            } else {
                // Later clicks push the current items and selection into the existing sheet, and
                // show it only when isShow reports it is not already visible.
                bottomSheetTypePage?.setData(items, mPositionFilter)
                if (!bottomSheetTypePage!!.isShow) {
                    bottomSheetTypePage?.show(childFragmentManager, bottomSheetTypePage?.tag)
                }
            }
        }

        // Search input is debounced before the list is filtered
        debounceJob = GlobalScope.launch {
            // Launched in GlobalScope, so the collection is not bound to the view's lifecycle and
            // keeps running until debounceJob is cancelled in onDestroyView.
            debouncer.debounce(500L).collect(BuyTicketFilterCollector(this@BuyTicketFragment))
        }

        viewDataBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs for every edit, including the programmatic clear from the filter picker, and
            // launches BuyTicketSearchDebounce with this fragment.
            override fun afterTextChanged(s: Editable?) {
                GlobalScope.launch {
                    BuyTicketSearchDebounce(this@BuyTicketFragment)()
                }
            }
        })

        viewDataBinding.btnWriteExcel.setOnClickListener {
            //save txt file
            if (!UtilWindow.isClickEvent(1000)) {
                return@setOnClickListener
            }
            createExcelSheet()
        }
    }

    private fun getDataFromLocal() {
        // Both reads run at the same time with async on IO and are awaited before any list is
        // touched. All list changes then happen on Main, where the adapter and filterListTicket
        // also run.
        CoroutineScope(Dispatchers.IO).launch {
            val groupTicket = async {
                this@BuyTicketFragment.getDataFromLocalTicketPrintedGroupUser()
            }
            val rep = async {
                this@BuyTicketFragment.getDataFromLocalCustomerInfor()
            }
            val groupList = groupTicket.await()
            val tmp = rep.await()
            withContext(Dispatchers.Main) {
                allTicketPrinted.clear()
                allTicketPrinted.addAll(groupList)
                allCustomerInfo.clear()
                tmp.forEach {
                    // Requires username to be set, because the !! throws otherwise. Customer
                    // records of other users are skipped.
                    if (mViewModel.username!! == it.groupUser) {
                        allCustomerInfo.add(it)
                    }
                }

                // Tickets of other users are gathered first and removed after the loop. Removing
                // them inside an index loop would shift later indexes and skip elements.
                val listIgnore = arrayListOf<TicketPrinted>()
                for (i in allTicketPrinted.indices) {
                    if (allTicketPrinted[i].groupUser != mViewModel.username) {
                        listIgnore.add(allTicketPrinted[i])
                    }
                }
                allTicketPrinted.removeAll(listIgnore)

                // A reversed copy: a loaded [A, B, C] becomes [C, B, A]. This matches
                // onMessageEvent, which inserts new tickets at index 0.
                ticketPrinteds?.clear()
                ticketPrinteds?.addAll(allTicketPrinted)
                ticketPrinteds?.reverse()
                getDataFromLocalInitRv()
            }
        }

    }

    /**
     * Returns the default name set below unless the first customer record whose id equals idGroup
     * has buyNotReciver exactly false; then that record's name is returned. A record with
     * buyNotReciver true or null returns the default at once. Example: records {id 7, false, "An"}
     * and {id 8, true, "Binh"} give "An" for 7, and the default for 8 or 9. Every record needs a
     * non-null id, because the !! throws before any comparison.
     */
    private fun getNameUserOfTicket(idGroup: Long): String {
        var temp = "Khách lẻ"
        allCustomerInfo.forEach {
            if (it.buyNotReciver == false) {
                //Lấy ra người mua
                if (it.id!! == idGroup) {
                    temp = it.name.toString()
                    return temp
                }
            } else {
                //Lấy ra name Khách lẻ
                if (it.id!! == idGroup) {
                    return temp
                }
            }
        }
        return temp
    }

    /**
     * Refills listShowTicket in place from ticketPrinteds and then toggles the empty state.
     * isSearching only decides which container showNoData hides or shows.
     */
    fun filterListTicket(id: Int, text: String, isSearching: Boolean) {
        listShowTicket?.clear()
        // The shortcut that shows every ticket applies only to the text filters 0 to 2 with empty
        // text. Status filters never take it, so even with empty text they still narrow by status.
        if (text.isEmpty() && id != TIME_OUT && id != GET_SUCCESS_TIME_OUT && id != GET_FAIL_TIME_OUT && id != CANCEL_TICKET) {
            for (ticketPrintedModel in ticketPrinteds.orEmpty()) {
                // The stored index comes from indexOf, so it is the first element of
                // ticketPrinteds equal to this ticket.
                listShowTicket?.add(
                    ShowTicketModel(
                        ticketPrinteds!!.indexOf(ticketPrintedModel),
                        ticketPrintedModel,
                        ShowTicketModel.NO_ACTION
                    )
                )
            }
        } else {
            when (id) {
                INVOICE_NO -> {
                    for (ticketPrintedModel in ticketPrinteds.orEmpty()) {
                        // Matching is case-insensitive because both sides are uppercased. The
                        // length check only skips fields shorter than the text, and those could
                        // not contain it anyway. Example: text "ab" matches invoiceNo "XAB1" but
                        // not "A".
                        if (ticketPrintedModel.invoiceNo.length >= text.length) {
                            if (ticketPrintedModel.invoiceNo.uppercase()
                                    .contains(text.uppercase())
                            ) {
                                listShowTicket?.add(
                                    ShowTicketModel(
                                        ticketPrinteds!!.indexOf(ticketPrintedModel),
                                        ticketPrintedModel,
                                        ShowTicketModel.NO_ACTION
                                    )
                                )
                            }
                        }
                    }
                }
                // Same matching as INVOICE_NO, applied to formTicket.
                FORM_TICKET -> {
                    for (ticketPrintedModel in ticketPrinteds.orEmpty()) {
                        if (ticketPrintedModel.formTicket.length >= text.length) {
                            if (ticketPrintedModel.formTicket.uppercase()
                                    .contains(text.uppercase())
                            ) {
                                listShowTicket?.add(
                                    ShowTicketModel(
                                        ticketPrinteds!!.indexOf(ticketPrintedModel),
                                        ticketPrintedModel,
                                        ShowTicketModel.NO_ACTION
                                    )
                                )
                            }
                        }
                    }
                }
                // Same matching, applied to typeTicket.
                TYPE_TICKET -> {
                    for (ticketPrintedModel in ticketPrinteds.orEmpty()) {
                        if (ticketPrintedModel.typeTicket.length >= text.length) {
                            if (ticketPrintedModel.typeTicket.uppercase()
                                    .contains(text.uppercase())
                            ) {
                                listShowTicket?.add(
                                    ShowTicketModel(
                                        ticketPrinteds!!.indexOf(ticketPrintedModel),
                                        ticketPrintedModel,
                                        ShowTicketModel.NO_ACTION
                                    )
                                )
                            }
                        }
                    }
                }
                // The status filters also match the text against typeTicket and add a fixed
                // status: 3 here. With empty text, contains("") is always true, so every ticket
                // with status 3 is listed.
                TIME_OUT -> {
                    for (ticketPrintedModel in ticketPrinteds.orEmpty()) {
                        if (ticketPrintedModel.typeTicket.length >= text.length) {
                            if (ticketPrintedModel.typeTicket.uppercase()
                                    .contains(text.uppercase()) && ticketPrintedModel.status == 3
                            ) {
                                listShowTicket?.add(
                                    ShowTicketModel(
                                        ticketPrinteds!!.indexOf(ticketPrintedModel),
                                        ticketPrintedModel,
                                        ShowTicketModel.NO_ACTION
                                    )
                                )
                            }
                        }
                    }
                }
                // Status 4 is also the value handleGetTicketAgainAction sets when it gets an
                // invoice number back.
                GET_SUCCESS_TIME_OUT -> {
                    for (ticketPrintedModel in ticketPrinteds.orEmpty()) {
                        if (ticketPrintedModel.typeTicket.length >= text.length) {
                            if (ticketPrintedModel.typeTicket.uppercase()
                                    .contains(text.uppercase()) && ticketPrintedModel.status == 4
                            ) {
                                listShowTicket?.add(
                                    ShowTicketModel(
                                        ticketPrinteds!!.indexOf(ticketPrintedModel),
                                        ticketPrintedModel,
                                        ShowTicketModel.NO_ACTION
                                    )
                                )
                            }
                        }
                    }
                }
                // Status 5 is also the value handleGetTicketAgainAction sets when the server
                // answers NOT_FOUND_DATA.
                GET_FAIL_TIME_OUT -> {
                    for (ticketPrintedModel in ticketPrinteds.orEmpty()) {
                        if (ticketPrintedModel.typeTicket.length >= text.length) {
                            if (ticketPrintedModel.typeTicket.uppercase()
                                    .contains(text.uppercase()) && ticketPrintedModel.status == 5
                            ) {
                                listShowTicket?.add(
                                    ShowTicketModel(
                                        ticketPrinteds!!.indexOf(ticketPrintedModel),
                                        ticketPrintedModel,
                                        ShowTicketModel.NO_ACTION
                                    )
                                )
                            }
                        }
                    }
                }
                // Requires status 2 together with the typeTicket match.
                CANCEL_TICKET -> {
                    for (ticketPrintedModel in ticketPrinteds.orEmpty()) {
                        if (ticketPrintedModel.typeTicket.length >= text.length) {
                            if (ticketPrintedModel.typeTicket.uppercase()
                                    .contains(text.uppercase()) && ticketPrintedModel.status == 2
                            ) {
                                listShowTicket?.add(
                                    ShowTicketModel(
                                        ticketPrinteds!!.indexOf(ticketPrintedModel),
                                        ticketPrintedModel,
                                        ShowTicketModel.NO_ACTION
                                    )
                                )
                            }
                        }
                    }
                }
                else -> {
                    // An id outside 0 to 6 lists every ticket without looking at the text.
                    for (ticketPrintedModel in ticketPrinteds.orEmpty()) {
                        listShowTicket?.add(
                            ShowTicketModel(
                                ticketPrinteds!!.indexOf(ticketPrintedModel),
                                ticketPrintedModel,
                                ShowTicketModel.NO_ACTION
                            )
                        )
                    }
                }
            }
        }
        // The adapter is only notified when rows exist. When the result is empty, showNoData hides
        // the list instead.
        if (listShowTicket?.size!! > 0) {
            showNoData(false, isSearching)
        } else {
            showNoData(true, isSearching)
        }
    }

    fun updateDataToLocal(ticketPrinted: TicketPrinted) {
        // The save runs on an IO coroutine, so callers on the main thread return before the
        // database write finishes.
        CoroutineScope(Dispatchers.IO).launch {
            BuyTicketUpdateDataToLocal(ticketPrinted, this@BuyTicketFragment)()
        }
    }

    fun initRv() {
        // The adapter wraps listShowTicket by reference. BuyTicketActionListener receives the
        // RecyclerView and this fragment. The first fill uses empty text with isSearching false,
        // so it toggles llData and not just the RecyclerView.
        manager = LinearLayoutManager(context)
        adapterBuyTicket = BuyTicketAdapter(
            listShowTicket!!, activity, BuyTicketActionListener(viewDataBinding.rcvBuyTicket, this)
        )
        viewDataBinding.rcvBuyTicket.adapter = adapterBuyTicket
        viewDataBinding.rcvBuyTicket.layoutManager = manager
        filterListTicket(mPositionFilter, "", false)
    }

    /**
     * Searches for the issued invoice of the row at position in listShowTicket and reports
     * invoiceNo, reservationCode and codeOfTax through callback. Every server or network failure
     * calls callback with three empty strings. A throttled click or a missing connection returns
     * without calling it and without showing the loading dialog.
     */
    fun handleGetTicketAgainAction(position:Int,context: Context?, callback: (String, String, String) -> Unit){
        if (!UtilWindow.isClickEvent(1000)) {
            return
        }
        if (context != null && !UtilNetwork.isNetworkConnected(context)) {
            Toast.makeText(
                context, resources.getString(R.string.no_network), Toast.LENGTH_SHORT
            ).show()
            return
        }
        loadingDialog.show()
        // The transaction prefix is the validated username. It switches to the device id when
        // timeUpdateVersion is earlier than the ticket's invoiceIssuedDate: "1000" against 2000
        // uses the device id. A non-numeric timeUpdateVersion throws inside the try and keeps the
        // username prefix.
        var supplierTaxCode = mViewModel.username?.let { Utils.validateTaxCode(it) }
        try {
            val currentTime = mViewModel.timeUpdateVersion
            if (!currentTime.isNullOrEmpty()) {
                if (currentTime.toLong() < listShowTicket!![position].ticketPrinted.invoiceIssuedDate) {
                    supplierTaxCode = UtilWindow.getDeviceId(context,true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The UUID is the prefix, symbolTicket and invoiceIssuedDate joined as text.
        // startProcessWriteFileTxt builds its transaction code column the same way.
        var transactionUUID = supplierTaxCode+listShowTicket!![position].ticketPrinted.symbolTicket+listShowTicket!![position].ticketPrinted.invoiceIssuedDate
        // The ticket object is captured before the request, so the callback can find its row again
        // even if listShowTicket is refiltered while the request is pending.
        val ticket = listShowTicket!![position].ticketPrinted
        BaseApiHelper.getOnApiRequest(requireContext()).searchInvoiceByTransactionUuid(Utils.validateTaxCode(mViewModel.username!!), transactionUUID).enqueue(object : Callback<SearchInvoiceByTransactionUuid> {
            override fun onResponse(call: Call<SearchInvoiceByTransactionUuid>, reponseSearchInvoiceByTransactionUuid: Response<SearchInvoiceByTransactionUuid>) {
                if (reponseSearchInvoiceByTransactionUuid.isSuccessful) {
                    if (reponseSearchInvoiceByTransactionUuid.body() != null) {
                        if (reponseSearchInvoiceByTransactionUuid.body()?.result != null) {
                            if (reponseSearchInvoiceByTransactionUuid.body()?.result!!.size > 0) {
                                // Success requires a body, a non-null result, at least one entry
                                // and a non-empty invoiceNo in the first entry. Each missing piece
                                // falls to the same system-error branch.
                                if (reponseSearchInvoiceByTransactionUuid.body()?.result!!.get(0).invoiceNo.length > 0) {
                                    // Looks up the row by identity at callback time; -1 means the
                                    // ticket is no longer shown, and then no row is refreshed.
                                    val shown = listShowTicket!!.indexOfFirst { it.ticketPrinted === ticket }
                                    // Status 4 puts the ticket under the GET_SUCCESS_TIME_OUT
                                    // filter.
                                    ticket.status = 4
                                    ticket.invoiceNo = reponseSearchInvoiceByTransactionUuid.body()!!.result!!.get(0).invoiceNo

                                    callback(reponseSearchInvoiceByTransactionUuid.body()!!.result!!.get(0).invoiceNo, reponseSearchInvoiceByTransactionUuid.body()!!.result!!.get(0).reservationCode, reponseSearchInvoiceByTransactionUuid.body()!!.result!!.get(0).codeOfTax ?: "")
                                    // The ticket is changed in memory first, then saved on IO,
                                    // then its row is redrawn, and finally the change is posted
                                    // with its index in ticketPrinteds.
                                    updateDataToLocal(ticket)
                                    if (shown != -1) adapterBuyTicket?.notifyItemChanged(shown)

                                    Toast.makeText(context, getString(R.string.get_invoice_number_back), Toast.LENGTH_SHORT).show()

                                    EventBus.getDefault().post(ShowTicketModel(ticketPrinteds!!.indexOf(ticket), ticket, ShowTicketModel.ACTION_CHANGE_DATA))
                                } else {
                                    Toast.makeText(context, getString(R.string.system_error), Toast.LENGTH_SHORT).show()
                                    callback("","","")
                                }
                            } else {
                                Toast.makeText(context, getString(R.string.system_error), Toast.LENGTH_SHORT).show()
                                callback("","","")
                            }
                        } else {

                            Toast.makeText(context, getString(R.string.system_error), Toast.LENGTH_SHORT).show()
                            callback("","","")
                        }
                    } else {
                        Toast.makeText(context, getString(R.string.system_error), Toast.LENGTH_SHORT).show()
                        callback("","","")
                    }

                } else {
                    try{
                        // A non-success response carries the reason in the error body's message
                        // field. A missing body, bad JSON or a missing field throws and ends in
                        // the catch below.
                        var str = reponseSearchInvoiceByTransactionUuid.errorBody()!!.string()
                        val body = JSONObject(str)
                        val message = body.getString("message")
                        if(message == "NOT_FOUND_DATA"){

                            // NOT_FOUND_DATA marks the ticket with status 5, which puts it under
                            // GET_FAIL_TIME_OUT. Unlike the success path, the callback runs before
                            // the ticket changes.
                            callback("","","")
                            val shown = listShowTicket!!.indexOfFirst { it.ticketPrinted === ticket }
                            ticket.status = 5
                            updateDataToLocal(ticket)
                            if (shown != -1) adapterBuyTicket?.notifyItemChanged(shown)
                            Toast.makeText(context, getString(R.string.phat_hanh_fail), Toast.LENGTH_SHORT).show()
                            EventBus.getDefault().post(ShowTicketModel(ticketPrinteds!!.indexOf(ticket), ticket, ShowTicketModel.ACTION_CHANGE_DATA))
                        }
                        else{
                            callback("","","")
                            Toast.makeText(context, getString(R.string.system_error), Toast.LENGTH_SHORT).show()
                        }
                    }
                    catch (e : Exception){
                        callback("","","")
                        Toast.makeText(context, getString(R.string.system_error), Toast.LENGTH_SHORT).show()
                    }
                }
                // Reached after every onResponse branch, because the catch covers the error-body
                // parsing.
                loadingDialog.dismiss()
            }

            // A transport failure leaves the ticket unchanged.
            override fun onFailure(call: Call<SearchInvoiceByTransactionUuid>, t: Throwable) {
                callback("","","")
                Toast.makeText(context, getString(R.string.system_error), Toast.LENGTH_SHORT).show()
                loadingDialog.dismiss()
            }
        })
    }

    /**
     * Switches to Main to build and draw the preview view, so callers may invoke it from any
     * dispatcher.
     */
    suspend fun getTicketPrint(previewAdapter: PreviewAdapter): Bitmap {
        return withContext(Dispatchers.Main) {
            val view = UtilBitmap.viewFromLayout(requireContext(), false, previewAdapter)
            val bitmap = UtilBitmap.getBitmapFromView(view)
            return@withContext bitmap
        }

    }

    /**
     * With data, llNoData is hidden and either the RecyclerView or llData is shown. Without data,
     * llNoData is shown and either the RecyclerView or llData is hidden. The adapter is only
     * notified when there is data.
     */
    private fun showNoData(isShow: Boolean, isSearching: Boolean) {
        if (isShow) {
            if (isSearching) {
                viewDataBinding.rcvBuyTicket.visibility = View.GONE
            } else {
                viewDataBinding.llData.visibility = View.GONE
            }
            viewDataBinding.llNoData.visibility = View.VISIBLE
        } else {
            viewDataBinding.llNoData.visibility = View.GONE
            if (isSearching) {
                viewDataBinding.rcvBuyTicket.visibility = View.VISIBLE
            } else {
                viewDataBinding.llData.visibility = View.VISIBLE
            }
            adapterBuyTicket?.notifyDataSetChanged()
        }
    }

    fun updatePaymentPos(
        supplierTaxCode: String?,
        transactionUuid: String?,
        createDate: String?,
        callback: (Boolean) -> Unit
    ) {
        loadingDialog.show()
        // The three values go into an UpdatePaymentPosRequest and are sent as a JSON body.
        val payment = UpdatePaymentPosRequest()
        payment.supplierTaxCode = supplierTaxCode
        payment.transactionUuid = transactionUuid
        payment.createdDate = createDate
        var jsonData = Gson().toJson(payment)
        Log.e("devuser", "updatePaymentPos  = $jsonData")
        val body = jsonData.toRequestBody("application/json".toMediaTypeOrNull())
        BaseApiHelper.getOnApiRequest(requireContext()).updatePaymentPos(body).enqueue(object :
            Callback<UpdatePaymentPosResponse> {
            override fun onResponse(
                call: Call<UpdatePaymentPosResponse>,
                response: Response<UpdatePaymentPosResponse>
            ) {
                // The dialog is dismissed before the result is read, so it closes on every
                // response.
                loadingDialog.dismiss()
                val res = response.body()
                // result == true also treats a null result as failure.
                if (res != null && res.result == true) {
                    Toast.makeText(
                        activity,
                        getString(R.string.update_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    callback.invoke(true)
                } else {
                    // The message shown follows an order of priority. A non-empty description in
                    // the body wins, then the data field of the error-body JSON, then the system
                    // error string. Example: description null with error body {"data":"X"} shows
                    // X.
                    val err = res?.description
                    val responseBody = response.errorBody()?.string()
                    val body = try { responseBody?.let { JSONObject(it) } } catch (e: Exception) { null }
                    var data = (try { body?.getString("data") } catch (e: Exception) { null }) ?: getString(R.string.system_error)
                    if (!err.isNullOrEmpty()) {
                        data = err.toString()
                    }
                    Toast.makeText(activity, data, Toast.LENGTH_SHORT).show()
                    callback.invoke(false)
                }
            }

            // Transport failures report false to the caller, like a rejected update.
            override fun onFailure(call: Call<UpdatePaymentPosResponse>, t: Throwable) {
                loadingDialog.dismiss()
                Toast.makeText(activity, getString(R.string.system_error), Toast.LENGTH_SHORT).show()
                callback.invoke(false)
            }
        })
    }

    fun deleteDB(ticketPrinted: TicketPrinted) {
        // Removes the ticket from the database on IO. The in-memory lists are not changed here.
        CoroutineScope(Dispatchers.IO).launch {
            mViewModel.deleteTicketPrinted(ticketPrinted)
        }
    }

    /**
     * Delivered on the main thread, so ticketPrinteds, the views and the adapter are only touched
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: InsertTicketPrintedEvent?) {
        if (event != null) {
            when (event.action) {
                InsertTicketPrintedEvent.ACTION_INSERTED -> {
                    viewDataBinding.llNoData.visibility = View.GONE
                    // For action 0 a ticket whose id is not already listed is posted as a
                    // ShowTicketModel and added at the front; the current filter and search text
                    // are then reapplied.
                    val isExists = ticketPrinteds?.any { it.id == event.ticketPrinted.id }
                    if (isExists == false) {
                        EventBus.getDefault().post(ShowTicketModel(0,event.ticketPrinted,ShowTicketModel.ACTION_ADD_DATA))
                        ticketPrinteds?.add(0, event.ticketPrinted)
                    }
                    filterListTicket(mPositionFilter, textSearch, false)
                }
                // An update replaces the ticket with the same id in ticketPrinteds. An unknown id
                // changes nothing, but the filter is still reapplied.
                InsertTicketPrintedEvent.ACTION_UPDATED -> {
                    viewDataBinding.llNoData.visibility = View.GONE
                    var index = ticketPrinteds?.indexOfFirst {
                        it.id == event.ticketPrinted.id
                    }
                    if (index != null && index != -1) {
                        ticketPrinteds?.set(index, event.ticketPrinted)
                    }
                    filterListTicket(mPositionFilter, textSearch, false)
                }

            }
        }
    }

    private fun createExcelSheet() {
        loadingDialog.show()
        // The export takes a reversed copy, so the shown list keeps its order while the request is
        // pending.
        val exportList = ArrayList(ticketPrinteds.orEmpty()).apply { reverse() }
        // Without a username no request is made and the dialog is closed at once.
        val supplierTaxCode = mViewModel.username
        val taxCode = supplierTaxCode?.let { Utils.validateTaxCode(it) }

        if (taxCode != null) {
            BaseApiHelper.getOnApiRequest(requireContext()).getTenantBranchInfoV2(taxCode)
                .enqueue(object : Callback<GetTenantBranchInfo> {
                    override fun onResponse(
                        call: Call<GetTenantBranchInfo>,
                        response: Response<GetTenantBranchInfo>
                    ) {
                        val res = response.body()
                        // A response with a null body closes the dialog without exporting. A
                        // transport failure still exports, using an empty company name.
                        if (res != null) {
                            val nameCompany: String =
                                (res.tenantBranchInfo?.tenantBranchName).toString()
                            val account =mViewModel.username.toString()
                            // The range comes from the first and last entries of the export list.
                            // An empty list uses the current time for both ends.
                            val fromTime = exportList.firstOrNull()?.date?.toLong() ?: System.currentTimeMillis()
                            val endTime = exportList.lastOrNull()?.date?.toLong() ?: fromTime
                            startProcessWriteExcel(
                                nameCompany,
                                taxCode,
                                account,
                                fromTime,
                                endTime,
                                exportList
                            )

                        } else {
                            loadingDialog.dismiss()
                        }
                    }

                    override fun onFailure(call: Call<GetTenantBranchInfo>, t: Throwable) {
                        val nameCompany = ""
                        val account = mViewModel.username.toString()
                        val fromTime = exportList.firstOrNull()?.date?.toLong() ?: System.currentTimeMillis()
                        val endTime = exportList.lastOrNull()?.date?.toLong() ?: fromTime
                        startProcessWriteExcel(
                            nameCompany,
                            taxCode,
                            account,
                            fromTime,
                            endTime,
                            exportList
                        )
                    }
                })
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Forwards its arguments unchanged to startProcessWriteFileTxt, so the export is a text file
     * only.
     */
    private fun startProcessWriteExcel(
        nameCompany: String,
        taxCode: String,
        account: String,
        fromTime: Long,
        toTime: Long,
        listTicket: ArrayList<TicketPrinted>
    ) {

        //save txt file
        startProcessWriteFileTxt(
            nameCompany,
            taxCode,
            account,
            fromTime,
            toTime,
            listTicket
        )
    }

    private fun startProcessWriteFileTxt(
        nameCompany: String,
        taxCode: String,
        account: String,
        fromTime: Long,
        toTime: Long,
        listTicket: ArrayList<TicketPrinted>
    ) {

        // The timestamp for the file name uses the BuyTicketFileNameDate and BuyTicketFileNameTime
        // formats.
        val mNowDate = UtilDate.setUpDateFromCalendar(
            Calendar.getInstance(),
            BuyTicketFileNameDate,
            BuyTicketFileNameTime
        )

        // A tax code 0100 gives 0100_lichSuDaBan_ followed by that timestamp and .txt.
        val fileName =
            "${taxCode}_lichSuDaBan_$mNowDate.txt"

        // Each inner array is one row of cells. The single-space rows are blank spacer lines.
        val headerInvoice = arrayListOf<Array<String>>(
            arrayOf(" "),
            arrayOf("Tên công ty:", nameCompany),
            arrayOf(" "),
            arrayOf("Mã số thuế: ", taxCode),
            arrayOf(" "),
            arrayOf("Tài khoản xuất hoá đơn :", account),
            arrayOf(" ")
        )

        val headTitle = arrayListOf<Array<String>>(
            arrayOf("   ", "                 ", "            ", "                   ------------------------"),
            arrayOf("   ", "                 ", "            ", "                   >>>> LỊCH SỬ BÁN HOÁ ĐƠN <<<<"),
            arrayOf("   ", "                 ", "            ", "                   ------------------------"),
            arrayOf(
                "   ",
                "                 ",
                "            ",
                "( Từ Ngày " + UtilDate.convertLongTimeToString(fromTime, "dd/MM/yyyy HH:mm:ss") +
                        "    Đến ngày " + UtilDate.convertLongTimeToString(
                    toTime,
                    "dd/MM/yyyy HH:mm:ss"
                ) + " )"
            ),
            arrayOf(" "),
            arrayOf(" ")
        )

        // The column header has eight cells, and each ticket row and the end marker row below also
        // have eight.
        val headBannerInvoice = arrayListOf<Array<String>>(
            arrayOf("STT", "Tài khoản xuất hoá đơn", "Loại hóa đơn", "Hoá đơn", "Giá hoá đơn", "Thời gian phát hành hoá đơn", "Mã giao dịch", "Trạng thái hoá đơn"),
            arrayOf(" ")
        )

        // Read once before the loop, and applied per ticket with the same prefix rule as
        // handleGetTicketAgainAction.
        val timeUpdateVersion = mViewModel.timeUpdateVersion
        var itemCounter = 1

        // Rows are numbered from 1 in export order.
        listTicket.forEach { invoice ->

            val pos = itemCounter++

            val userName = mViewModel.username?.let { Utils.validateTaxCode(it) }

            // Starts as the validated username and switches to the device id for tickets issued
            // after timeUpdateVersion. A parse error keeps the username.
            var supplierTaxCodee: String? = userName

            try {
                if(!timeUpdateVersion.isNullOrEmpty()){
                    if (timeUpdateVersion.toLong() < invoice.invoiceIssuedDate) {
                        supplierTaxCodee = UtilWindow.getDeviceId(requireContext(),true)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Null when billModel holds invalid JSON; the null then counts as having no
            // adjustRatio.
            var billModel = parseBillModel(invoice.billModel)

            var moneyPrint = ""

            // Price column: type 5 from checkTypeTicket uses totalPrice. Otherwise money is used
            // when adjustRatio is null or empty. With an adjustRatio, valueAfterAdjustAmount20 is
            // used, falling back to money when it is null.
            if(Utils.checkTypeTicket(invoice.originalTemplateCode) == 5){
                moneyPrint = invoice.totalPrice
            }
            else{
                val adjustRatio = billModel?.billInfors?.adjustRatio
                if(adjustRatio.isNullOrEmpty()){
                    moneyPrint = invoice.money
                }
                else{
                    moneyPrint = invoice.valueAfterAdjustAmount20 ?: invoice.money
                }
            }

            // The cells follow the header order. The transaction code is built exactly like the
            // UUID in handleGetTicketAgainAction.
            val invoiceItem = arrayOf(
                pos.toString(),
                invoice.groupUser,
                invoice.typeTicket,
                invoice.symbolTicket,
                Utils.getAddDotMoney(moneyPrint),
                UtilDate.convertLongTimeToString(invoice.date.toLong(), "dd/MM/yyyy HH:mm:ss"),
                (supplierTaxCodee + invoice.symbolTicket + invoice.invoiceIssuedDate),
              Utils.convertStatusTicketToText(invoice.status,requireContext())
            )
            headBannerInvoice.add(invoiceItem)
        }

        // Footer: a blank line, the end marker row and two blank lines.
        headBannerInvoice.add(arrayOf(" "))
        val end = arrayOf("---", "---", "---", "---", ">> Hết <<", "---", "---", "---")
        headBannerInvoice.add(end)
        headBannerInvoice.add(arrayOf(" "))
        headBannerInvoice.add(arrayOf(" "))


        // The completion lambda closes the dialog and shows a toast for success or failure.
        FileTxtHelper.saveAlignedTextToFile(
            requireActivity(),
            headerInvoice, headTitle, headBannerInvoice, fileName
        ) {
            loadingDialog.dismiss()
            if (it) {
                Toast.makeText(
                    context,
                    getString(R.string.write_txt_success),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.write_txt_fail),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Stops the debounced search collection before the view goes away.
     */
    override fun onDestroyView() {
        debounceJob?.cancel()
        super.onDestroyView()
    }

    /**
     * Unregisters from EventBus again here, without the isRegistered check used in onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Ends the registration started in onStart, so insert and update events posted while the
     * fragment is stopped do not reach ticketPrinteds.
     */
    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Gson returns null for a null json, and a JsonSyntaxException is caught and also gives null;
     * any other exception propagates.
     */
    fun parseBillModel(json: String?): BillModel? {
        return try {
            Gson().fromJson(json, BillModel::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }
}
