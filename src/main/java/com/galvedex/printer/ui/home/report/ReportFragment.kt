/*
 * Shows a report of printed tickets for the logged-in user, with a filtered list, banner totals
 * and an amount search box. getDataFromLocal loads tickets off the main thread into
 * allTicketPrinted, and initRv binds ReportAdapter to ticketPrinted. filterListTicket rebuilds
 * ticketPrinted in place from allTicketPrinted using the six-entry listConfigFilter and the typed
 * amount, then setDataBanner recomputes counts and money totals. While the fragment is started,
 * EventBus ShowTicketModel events add, replace or remove entries in allTicketPrinted and trigger a
 * refilter. The companion indices address listConfigFilter, so the order built in onCreate must
 * stay the same.
 */
package com.galvedex.printer.ui.home.report

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.databinding.FragmentReportBinding
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.event.ShowTicketModel
import com.galvedex.printer.ui.adapter.ReportAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.FilterReportDialog
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.utils.UtilRegex
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * All filtering and totals run on the main thread, except the database read and the debounce wait,
 * which hand their results back to Dispatchers.Main before touching views or lists.
 */
class ReportFragment : BaseFragment<FragmentReportBinding, ReportFragmentViewModel>() {
    /**
     * Stays null until initRv runs, which is why filterListTicket calls notifyDataSetChanged
     * through a safe call.
     */
    private var reportAdapter: ReportAdapter? = null
    /**
     * Unfiltered tickets in load order, with new ones appended at the end; event positions are
     * mapped onto this list counted from the end.
     */
    var allTicketPrinted = arrayListOf<TicketPrinted>()
    /**
     * The same list object is handed to ReportAdapter, so filterListTicket clears and refills it
     * in place; reassigning it would leave the adapter showing a stale list.
     */
    private var ticketPrinted = arrayListOf<TicketPrinted>()
    private var manager: RecyclerView.LayoutManager? = null
    /**
     * Set to true by setDataBanner as soon as any ticket with checkTypeTicket 5 is seen; nothing
     * in this class sets it back to false.
     */
    private var haveInvoice = false // ve hoac hoa don

    //0: tất cả - 1: từ ngày - 2: đến ngày
    var listConfigFilter: MutableList<ConfigFilterModel> = mutableListOf()
    /**
     * Options for the type and symbol pickers, rebuilt from allTicketPrinted each time the filter
     * dialog opens; updateConfigFilter looks up names in these lists, so before the first open
     * they are empty.
     */
    private var listTypeTicket = arrayListOf<BottomSheetModel>()
    private var listSymbolTicket = arrayListOf<BottomSheetModel>()
    private var calendar: Calendar = Calendar.getInstance()

    //count ticket
    private var countTicketRelease = 0
    private var countTicketCanceled = 0
    private var countTicketTimeOut = 0
    private var countTicketGetSuccessTimeOut = 0
    private var countTicketGetFailTimeOut = 0
    /**
     * Quantity sums kept as BigDecimal; the after-cancellation value is derived as before minus
     * cancellation in setDataBanner.
     */
    private var countGoodsBeforeCancellation: BigDecimal = BigDecimal.ZERO
    private var countGoodsAfterCancellation: BigDecimal = BigDecimal.ZERO
    private var countGoodsCancellation: BigDecimal = BigDecimal.ZERO

    //từ khóa debounce search
    private val debouncer = MutableSharedFlow<String>()
    /**
     * Holds the debounce collector so onDestroyView can cancel it.
     */
    private var debounceJob: Job? = null
    override fun di(buildComponent: FragmentComponent) {
        buildComponent.inject(this)
    }

    /**
     * Registers only if not already registered, because onStart can run many times and EventBus
     * rejects a double registration.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh instance so the default window is computed from the moment of creation.
        calendar = Calendar.getInstance()
        // Entry order must equal the companion indices (TIME 0, FROM_TIME 1, TO_TIME 2,
        // STATUS_TICKET 3, TYPE_TICKET 4, SYMBOL_TICKET 5). The from/to values are epoch millis as
        // strings: the default from value is now minus 1000*32*24*60*60 = 2,764,800,000 ms (32
        // days). filterListTicket parses these with toLong and parses the status value with toInt,
        // so they must stay numeric strings. A positionChildDialog of 0 means no filter on that
        // entry.
        listConfigFilter = arrayListOf(
            ConfigFilterModel(
                0,
                getString(R.string.thoi_gian),
                0,
                getString(R.string.tat_ca)
            ),
            ConfigFilterModel(1, getString(R.string.tu_ngay), 0, (calendar.timeInMillis - (1000L * 32 * 24 * 60 * 60)).toString()),
            ConfigFilterModel(2, getString(R.string.den_ngay), 0, calendar.timeInMillis.toString()),
            ConfigFilterModel(
                3,
                getString(R.string.trang_thai_ve),
                0,
                "0"
            ), // 0-2-3-4-5 : ca,huy,het gio,lay dc,khong lay dc
            ConfigFilterModel(
                4,
                getString(R.string.loai_ve),
                0,
                getString(R.string.tat_ca)
            ),
            ConfigFilterModel(5, getString(R.string.ky_hieu_ve), 0, getString(R.string.tat_ca))
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report
    }

    /**
     * Delivered on the main thread, so it can edit the lists and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowTicketModel?) {
        if (event != null) {
            when (event.action) {
                ShowTicketModel.ACTION_ADD_DATA -> { // thêm mới
                    // After the append, the upper time bound moves to now so the window keeps up
                    // with new tickets, unless the time mode holds the custom-choice string.
                    allTicketPrinted.add(event.ticketPrinted)
                    calendar = Calendar.getInstance()
                    // truong hop co cau hinh ss thi ko can lang nghe thoi gian nua
                    if (listConfigFilter[TIME].valueChildDialog != getString(R.string.tuy_chon)) {
                        listConfigFilter[TO_TIME].valueChildDialog =
                            calendar.timeInMillis.toString()
                    }
                    filterListTicket(inputSearch(), isChangeValueBanner = true)
                }

                ShowTicketModel.ACTION_CHANGE_DATA -> { // update
                    // event.position indexes the reversed, displayed order. For example, with 10
                    // tickets, position 0 maps to index 9, which is the newest appended ticket.
                    allTicketPrinted[allTicketPrinted.size - 1 - event.position] =
                        event.ticketPrinted
                    filterListTicket(inputSearch(), isChangeValueBanner = true)
                }

                ShowTicketModel.ACTION_DELETE_DATA -> { // remove
                    // Same end-based mapping as the update case; updateConfigFilter then
                    // re-selects the removed ticket's type and symbol and refilters, so no
                    // separate filter call is needed here.
                    allTicketPrinted.removeAt(allTicketPrinted.size - 1 - event.position)
                    updateConfigFilter(event.ticketPrinted.typeTicket, event.ticketPrinted.symbolTicket)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is asynchronous, so initRv and the first filter run only after the database read
        // returns, and after the listeners below are attached.
        setUpView()
        getDataFromLocal()
        onClick()
        onListen()
    }

    private fun setUpView() {
        // Gives focus to the root layout instead of the search field when the screen opens.
        viewDataBinding!!.rlMain.requestFocus()
        // The keypad allows digits and a decimal mark; the thousands dots are inserted by the
        // formatting watcher below.
        viewDataBinding!!.edtSearch.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /**
     * Attaches two watchers to the same field: one reformats the typed amount, and one feeds the
     * debounced search.
     */
    private fun onListen() {
        //proces enter money search
        var previousMoneyAfterTax = ""
        viewDataBinding!!.edtSearch.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int,
                    count: Int, after: Int
                ) {
                    previousMoneyAfterTax = s.toString().trim()
                }

                override fun afterTextChanged(s1: Editable?) {
                    val s = s1.toString().trim()
                    // Empty text is left alone and skips formatting, but the search watcher still
                    // fires and clears the amount filter.
                    if (s.isEmpty()) return
                    // Detaches itself so its own setText calls don't re-enter this callback; it is
                    // reattached at the end in every branch.
                    viewDataBinding!!.edtSearch.removeTextChangedListener(this)
                    if (UtilRegex.validateMoney(s)) {
                        try {
                            // Strips the dot separators and regroups the number, then puts the
                            // cursor at the end of the new text.
                            val temp1 = Utils.getClearDotMoney(s)
                            val temp = Utils.getAddDotMoney(temp1)
                            viewDataBinding!!.edtSearch.setText(temp)
                            viewDataBinding!!.edtSearch.setSelection(temp.length)
                        } catch (e: java.lang.Exception) {
                            // If either Utils call throws, the field is cleared instead of keeping
                            // a half-formatted value.
                            viewDataBinding!!.edtSearch.setSelection(0)
                            viewDataBinding!!.edtSearch.setText("")
                            e.printStackTrace()
                        }
                    } else {
                        viewDataBinding!!.edtSearch.removeTextChangedListener(this)
                        // Restores the last text that was valid and puts the cursor after it.
                        viewDataBinding!!.edtSearch.setText(previousMoneyAfterTax)
                        viewDataBinding!!.edtSearch.setSelection(previousMoneyAfterTax.length)
                    }
                    viewDataBinding!!.edtSearch.addTextChangedListener(this)
                }
            })
        //Chặn spam set data view
        debounceJob = GlobalScope.launch {
            debouncer
                .debounce(500)
                .collect {
                    withContext(Dispatchers.Main) {
                        filterListTicket(it, false)
                    }
                }
        } //  end debounce
        //debounce listen search
        viewDataBinding!!.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reads the field when the value is emitted rather than using s, so the emitted text
            // already includes the formatter's dots; filterListTicket strips them again. The
            // formatter's own setText also reaches this watcher, because the formatter only
            // detaches itself.
            override fun afterTextChanged(s: Editable?) {
                GlobalScope.launch {
                    delay(500)
                    debouncer.emit(viewDataBinding!!.edtSearch.text.toString())
                }
            }
        })
    }

    private fun onClick() {
        //lọc
        viewDataBinding!!.toolbar.getmImageButtonRight()!!.setOnClickListener {
            // Options are rebuilt from the full list, not the filtered one, so the dialog offers
            // every type and symbol that was loaded.
            listTypeTicket = getListTypeTicket(allTicketPrinted)
            listSymbolTicket = getListSymbolTicket(allTicketPrinted)
            // The dialog result replaces the contents in place, keeping the same list object that
            // the companion-index lookups use, and then refilters with the banner.
            FilterReportDialog(listConfigFilter, listTypeTicket, listSymbolTicket) {
                listConfigFilter.clear()
                listConfigFilter.addAll(it)
                filterListTicket(inputSearch(), isChangeValueBanner = true)
            }.show(childFragmentManager, "0")
        }
        //click an ban phim
        viewDataBinding!!.llBannerTop.setOnClickListener {
            UtilWindow.hideKeyboard(activity)
            viewDataBinding!!.edtSearch.removeFocus()
        }
        //click search
        viewDataBinding!!.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                UtilWindow.hideKeyboard(activity)
                viewDataBinding!!.edtSearch.removeFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        //HIEN BALLOON TRÊN BANNER REPORT
        viewDataBinding!!.txtValueTitleGoodsAfterCancellation.setOnClickListener {
            Utils.showBalloon(
                viewDataBinding!!.txtValueTitleGoodsAfterCancellation,
                Utils.getAddDotMoney(
                    Utils.formatMoneyV3(
                        countGoodsAfterCancellation.toString(),
                        6
                    )
                ), requireContext()
            )
        }
        viewDataBinding!!.txtValueTitleGoodsBeforeCancellation.setOnClickListener {
            Utils.showBalloon(
                viewDataBinding!!.txtValueTitleGoodsBeforeCancellation, Utils.getAddDotMoney(
                    Utils.formatMoneyV3(
                        countGoodsBeforeCancellation.toString(),
                        6
                    )
                ), requireContext()
            )
        }
        viewDataBinding!!.txtValueMoneyFirst.setOnClickListener {
            Utils.showBalloon(
                viewDataBinding!!.txtValueMoneyFirst,
                Utils.getAddDotMoney(Utils.formatMoneyV3(moneyAll.toString(), 6)),
                requireContext()
            )
        }
        viewDataBinding!!.txtValueMoneyLastl.setOnClickListener {
            Utils.showBalloon(
                viewDataBinding!!.txtValueMoneyLastl,
                Utils.getAddDotMoney(Utils.formatMoneyV3(moneyAfterCanceled.toString(), 6)),
                requireContext()
            )
        }
    }

    private fun getDataFromLocal() {
        // async followed by an immediate await runs the query in sequence on the IO dispatcher. A
        // null result becomes an empty list, and null entries are dropped.
        CoroutineScope(Dispatchers.IO).launch {
            val job = async {
                mViewModel.getTicketPrintedGroupUserNotBitmapPrint(mViewModel.getUserName()!!)
            }
            // The list is cleared and refilled on the main thread. Tickets whose groupUser differs
            // from the logged-in user name are then dropped.
            val loaded = job.await().orEmpty().filterNotNull()
            // Collects tickets whose groupUser differs from the current user name; removeAll later
            // drops them by equality from the copy built on the main thread.
            val listRemove: ArrayList<TicketPrinted> = ArrayList()
            for (i in loaded.indices) { // check coi groupuser cua vé truyền vào có trùng vs groupuser dang đăng nhập
                if (loaded[i].groupUser != mViewModel.getUserName()) {
                    listRemove.add(loaded[i])
                }
            }
            withContext(Dispatchers.Main) {
                // Clearing first makes a reload replace the contents rather than add to them;
                // initRv then binds the adapter and runs the first filter.
                allTicketPrinted.clear()
                allTicketPrinted.addAll(loaded)
                allTicketPrinted.removeAll(listRemove)
                initRv()
            }
        }
    }

    /**
     * Loads the same query but removes repeats by invoiceNo instead of by user. For example,
     * tickets with invoiceNo "A" and statuses 1 then 2 keep only the first one, while a status 3
     * ticket with "A" is kept and does not record "A" as seen.
     */
    private fun getDataFromLocal1() {
        CoroutineScope(Dispatchers.IO).launch {
            val tickets =
                mViewModel.getTicketPrintedGroupUserNotBitmapPrint(mViewModel.getUserName()!!).orEmpty().filterNotNull()
            // status 3 and 5 are always kept, other statuses once per invoice number
            val invoiceNos = HashSet<String>()
            val ticketPrintedList: MutableList<TicketPrinted> =
                ArrayList()
            for (ticketPrinted in tickets) {
                var isDuplicate = false
                val isRefund =
                    ticketPrinted.status == 3 || ticketPrinted.status == 5
                if (!isRefund) {
                    if (invoiceNos.contains(ticketPrinted.invoiceNo)) {
                        isDuplicate = true
                    }
                }
                if (!isDuplicate) {
                    ticketPrintedList.add(ticketPrinted)
                    if (!isRefund) {
                        invoiceNos.add(ticketPrinted.invoiceNo)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                allTicketPrinted.clear()
                allTicketPrinted.addAll(ticketPrintedList)
                initRv()
            }
        }
    }

    /**
     * Each call creates a new adapter over the shared ticketPrinted list and a new
     * LinearLayoutManager, then filters with the banner so the list and the totals appear
     * together.
     */
    fun initRv() {
        manager = LinearLayoutManager(context)
        val rcvDataSearch = viewDataBinding!!.rcvDataSearch
        rcvDataSearch.adapter = ReportAdapter(ticketPrinted).also { reportAdapter = it }
        rcvDataSearch.layoutManager = manager
        filterListTicket(inputSearch(), isChangeValueBanner = true)
    }

    /**
     * Position 0 is always the "all" option, which matches the rule that positionChildDialog 0
     * disables the filter; types follow once each in the order first seen. For example, types X,
     * Y, X give [all, X, Y].
     */
    private fun getListTypeTicket(list: ArrayList<TicketPrinted>): ArrayList<BottomSheetModel> {
        val listType = ArrayList<BottomSheetModel>()
        listType.add(BottomSheetModel(getString(R.string.tat_ca)))
        for (item in list) {
            if (listType.indexOfFirst { it.name == item.typeTicket } == -1) {
                listType.add(BottomSheetModel(item.typeTicket))
            }
        }
        return listType
    }

    /**
     * Same construction as getListTypeTicket, over symbolTicket values.
     */
    private fun getListSymbolTicket(list: ArrayList<TicketPrinted>): ArrayList<BottomSheetModel> {
        val listType = ArrayList<BottomSheetModel>()
        listType.add(BottomSheetModel(getString(R.string.tat_ca)))
        for (item in list) {
            if (listType.indexOfFirst { it.name == item.symbolTicket } == -1) {
                listType.add(BottomSheetModel(item.symbolTicket))
            }
        }
        return listType
    }

    fun filterListTicket(text: String, isChangeValueBanner: Boolean) { //Lay danh sach da filter
        ticketPrinted.clear()
        // An empty result, from empty or dot-only input, means no amount filter, and only the
        // config filters apply.
        val money = Utils.getClearDotMoney(text)
        if (money.isEmpty()) {
            for (item in allTicketPrinted) {
                // A status of 0 is compared as 1, so a status filter value of "1" matches tickets
                // with status 0 or 1.
                val statusTemp: Int = if (item.status == 0) "1".toInt() else item.status
                // The time bounds are inclusive on both ends, compared as epoch millis. Status,
                // type and symbol are each skipped when their positionChildDialog is 0.
                if (
                    (listConfigFilter[FROM_TIME].valueChildDialog.toLong() <= item.date.toLong()) && //tu ngay
                    (listConfigFilter[TO_TIME].valueChildDialog.toLong() >= item.date.toLong()) && //den ngay
                    ((listConfigFilter[STATUS_TICKET].valueChildDialog.toInt() == statusTemp) || listConfigFilter[STATUS_TICKET].positionChildDialog == 0) && //tt ve
                    ((listConfigFilter[TYPE_TICKET].valueChildDialog == item.typeTicket) || listConfigFilter[TYPE_TICKET].positionChildDialog == 0) && //loai ve
                    ((listConfigFilter[SYMBOL_TICKET].valueChildDialog == item.symbolTicket) || listConfigFilter[SYMBOL_TICKET].positionChildDialog == 0)  //Ky hieu ve
                ) {
                    ticketPrinted.add(item)
                }

            }
        } else {
            // The amount is compared as a string against one field, chosen by ticket kind. A
            // type-5 ticket without an adjust ratio uses totalPrice. Other kinds without a ratio
            // use money, and with a ratio use valueAfterAdjustAmount20. Type-5 tickets are only
            // matched through totalPrice. The digits must equal the stored string exactly.
            for (item in allTicketPrinted) {
                var billModel: BillModel? = null
                try {
                    // When the JSON is malformed, billModel stays null, and the ticket is treated
                    // as having no adjust ratio.
                    billModel = Gson().fromJson(
                        item.billModel,
                        BillModel::class.java
                    )
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                val statusTmp: Int = if (item.status == 0) "1".toInt() else item.status
                val billInfoModel = billModel?.billInfors
                val adjustRatio = billInfoModel?.adjustRatio
                if ((money == item.money
                            && Utils.checkTypeTicket(item.originalTemplateCode) != 5) && adjustRatio.isNullOrEmpty()
                    || (money == item.totalPrice && adjustRatio.isNullOrEmpty()
                            && Utils.checkTypeTicket(item.originalTemplateCode) == 5)
                    || (money == item.valueAfterAdjustAmount20 && !adjustRatio.isNullOrEmpty()
                            && Utils.checkTypeTicket(item.originalTemplateCode) != 5)
                ) {
                    if ((listConfigFilter[FROM_TIME].valueChildDialog.toLong() <= item.date.toLong()) && //tu ngay
                        (listConfigFilter[TO_TIME].valueChildDialog.toLong() >= item.date.toLong()) && //den ngay
                        ((listConfigFilter[STATUS_TICKET].valueChildDialog.toInt() == statusTmp) || listConfigFilter[STATUS_TICKET].positionChildDialog == 0) && //tt ve
                        ((listConfigFilter[TYPE_TICKET].valueChildDialog == item.typeTicket) || listConfigFilter[TYPE_TICKET].positionChildDialog == 0) && //loai ve
                        ((listConfigFilter[SYMBOL_TICKET].valueChildDialog == item.symbolTicket) || listConfigFilter[SYMBOL_TICKET].positionChildDialog == 0)  //Ky hieu ve
                    ) {
                        ticketPrinted.add(item)
                    }
                }
            }
        }
        ticketPrinted.toSet().toList()
        // Reverses the list so the last-appended ticket shows first, which is why event positions
        // are mapped from the end of allTicketPrinted.
        ticketPrinted.reverse()
        if (ticketPrinted.size > 0) {
            viewDataBinding!!.llNoData.visibility = View.GONE
            viewDataBinding!!.txtTitleList.visibility = View.VISIBLE
        } else {
            viewDataBinding!!.llNoData.visibility = View.VISIBLE
            viewDataBinding!!.txtTitleList.visibility = View.GONE
        }
        // The debounced search passes false, so the banner keeps reflecting the config filters
        // only.
        if (isChangeValueBanner) {
            setDataBanner()
        }
        // Runs after setDataBanner, so the list redraw happens after the totals are updated.
        reportAdapter?.notifyDataSetChanged() // notfiy ve cuoi cung sau khi tinh lai gia tri banner
    }

    /**
     * Money totals are Doubles; moneyAfterCanceled is always derived as moneyAll minus
     * moneyCanceled.
     */
    private var moneyAll = 0.0
    private var moneyCanceled = 0.0
    private var moneyAfterCanceled = 0.0
    /**
     * Recomputes from allTicketPrinted with the same config filters as filterListTicket but
     * without the amount search, so the totals ignore the search text. Every counter is reset
     * first, so each call starts from zero.
     */
    private fun setDataBanner() {
        countTicketRelease = 0
        countTicketCanceled = 0
        countTicketTimeOut = 0
        countTicketGetSuccessTimeOut = 0
        countTicketGetFailTimeOut = 0
        countGoodsBeforeCancellation = BigDecimal.ZERO
        countGoodsAfterCancellation = BigDecimal.ZERO
        countGoodsCancellation = BigDecimal.ZERO
        moneyAll = 0.0
        moneyCanceled = 0.0
        for (item in allTicketPrinted) {
            var billModel: BillModel? = null
            try {
                billModel = Gson().fromJson(
                    item.billModel,
                    BillModel::class.java
                )
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            val checkTypeTicket = Utils.checkTypeTicket(item.originalTemplateCode)
            // Any matching-kind ticket sets this flag, even one outside the current filter window.
            if (checkTypeTicket == 5) haveInvoice = true
            val statusTmp: Int = if (item.status == 0) "1".toInt() else item.status
            val infoModel = billModel?.billInfors
            val adjustRatio = infoModel?.adjustRatio
            if ((listConfigFilter[FROM_TIME].valueChildDialog.toLong() <= item.date.toLong()) && //tu ngay
                (listConfigFilter[TO_TIME].valueChildDialog.toLong() >= item.date.toLong()) && //den ngay
                ((listConfigFilter[STATUS_TICKET].valueChildDialog.toInt() == statusTmp) || listConfigFilter[STATUS_TICKET].positionChildDialog == 0) && //tt ve
                ((listConfigFilter[TYPE_TICKET].valueChildDialog == item.typeTicket) || listConfigFilter[TYPE_TICKET].positionChildDialog == 0) && //loai ve
                ((listConfigFilter[SYMBOL_TICKET].valueChildDialog == item.symbolTicket) || listConfigFilter[SYMBOL_TICKET].positionChildDialog == 0)  //Ky hieu ve
            ) {
                // Status 2 is counted both as cancelled and as released, adding its amount to
                // moneyCanceled and to moneyAll. For example, a status 1 ticket worth 100 and a
                // status 2 ticket worth 40 give moneyAll 140, moneyCanceled 40 and
                // moneyAfterCanceled 100.
                when (item.status) {
                    2 -> { //huy ve
                        countTicketCanceled++
                        if (checkTypeTicket == 5) {
                            moneyCanceled += if (item.totalPrice.isNotEmpty()) item.totalPrice.toDouble() else 0.0
                        } else if (!adjustRatio.isNullOrEmpty()) {
                            moneyCanceled += item.valueAfterAdjustAmount20?.toDoubleOrNull() ?: 0.0
                        } else {
                            moneyCanceled += if (item.money.isNotEmpty()) item.money.toDouble() else 0.0
                        }
                        // A missing or unparsable quantity counts as 0 toward the cancelled goods.
                        countGoodsCancellation = countGoodsCancellation.add(
                            BigDecimal(
                                item.quantity?.toDoubleOrNull() ?: 0.0
                            )
                        )
                        countTicketRelease++
                        moneyAll += if (checkTypeTicket == 5) {
                            if (item.totalPrice.isNotEmpty()) item.totalPrice.toDouble() else 0.0
                        } else if (!adjustRatio.isNullOrEmpty()) {
                            item.valueAfterAdjustAmount20?.toDoubleOrNull() ?: 0.0
                        } else {
                            if (item.money.isNotEmpty()) item.money.toDouble() else 0.0
                        }
                        countGoodsBeforeCancellation = countGoodsBeforeCancellation.add(
                            BigDecimal(
                                item.quantity?.toDoubleOrNull() ?: 0.0
                            )
                        )

                    }
                    3 -> {
                        // Status 3 only increments its counter and adds no money or goods.
                        countTicketTimeOut++
                    }
                    4 -> {
                        // Status 4 is counted separately and also as released, adding money and
                        // goods like a normal ticket.
                        countTicketGetSuccessTimeOut++
                        countTicketRelease++
                        moneyAll += if (checkTypeTicket == 5) {
                            if (item.totalPrice.isNotEmpty()) item.totalPrice.toDouble() else 0.0
                        } else if (!adjustRatio.isNullOrEmpty()) {
                            item.valueAfterAdjustAmount20?.toDoubleOrNull() ?: 0.0
                        } else {
                            if (item.money.isNotEmpty()) item.money.toDouble() else 0.0
                        }
                        countGoodsBeforeCancellation = countGoodsBeforeCancellation.add(
                            BigDecimal(
                                item.quantity?.toDoubleOrNull() ?: 0.0
                            )
                        )
                    }
                    5 -> {
                        // Status 5 only increments its counter.
                        countTicketGetFailTimeOut++
                    }
                    else -> {
                        // Every other status, including 0 and 1, counts as released and adds its
                        // quantity and amount.
                        countGoodsBeforeCancellation = countGoodsBeforeCancellation.add(
                            BigDecimal(
                                item.quantity?.toDoubleOrNull() ?: 0.0
                            )
                        )
                        countTicketRelease++
                        moneyAll += if (checkTypeTicket == 5) {
                            if (item.totalPrice.isNotEmpty()) item.totalPrice.toDouble() else 0.0
                        } else if (!adjustRatio.isNullOrEmpty()) {
                            item.valueAfterAdjustAmount20?.toDoubleOrNull() ?: 0.0
                        } else {
                            if (item.money.isNotEmpty()) item.money.toDouble() else 0.0
                        }
                    }
                }
            }
        }
        // Both after-cancellation values are derived here, once the loop has finished summing.
        moneyAfterCanceled = moneyAll - moneyCanceled
        countGoodsAfterCancellation =
            countGoodsBeforeCancellation.subtract(countGoodsCancellation)
        viewDataBinding!!.txtValueCountCancel.text = countTicketCanceled.toString()
        viewDataBinding!!.txtValueTitleRelease.text = countTicketRelease.toString()
        viewDataBinding!!.txtValueMoneyFirst.text =
            Utils.getAddDotMoney(Utils.formatMoneyV3(moneyAll.toString(), 6))
        viewDataBinding!!.txtValueMoneyLastl.text =
            Utils.getAddDotMoney(Utils.formatMoneyV3(moneyAfterCanceled.toString(), 6))
        viewDataBinding!!.txtValueCountTimeOut.text = countTicketTimeOut.toString()
        viewDataBinding!!.txtValueCountTimeOutGetSuccess.text =
            countTicketGetSuccessTimeOut.toString()
        viewDataBinding!!.txtValueCountTimeOutGetFail.text = countTicketGetFailTimeOut.toString()
        viewDataBinding!!.txtValueTitleGoodsBeforeCancellation.text =
            Utils.getAddDotMoney(
                Utils.formatMoneyV3(
                    countGoodsBeforeCancellation.toString(),
                    6
                )
            )
        viewDataBinding!!.txtValueTitleGoodsAfterCancellation.text =
            Utils.getAddDotMoney(
                Utils.formatMoneyV3(
                    countGoodsAfterCancellation.toString(),
                    6
                )
            )
        // Only switches titles to the invoice wording; when haveInvoice is false, the titles set
        // in the layout stay as they are.
        if (haveInvoice) { // doi text quan ly banner report
            viewDataBinding!!.txtTitleCountTimeOut.setText(R.string.total_time_out_invoices)
            viewDataBinding!!.txtTitleCountTimeOutGetSuccess.setText(R.string.total_number_of_invoices_received)
            viewDataBinding!!.txtTitleCountTimeOutGetFail.setText(R.string.total_number_of_invoices_issued_in_error)
            viewDataBinding!!.txtTitleCountCancel.setText(R.string.total_number_of_canceled_invoices)
            viewDataBinding!!.txtTitleRelease.setText(R.string.total_number_of_invoices_issued)
            viewDataBinding!!.txtTitleMoneyFirst.setText(R.string.total_invoice_amount_before_cancellation)
            viewDataBinding!!.txtTitleMoneyLast.setText(R.string.total_invoice_amount_after_cancellation)
        }
    }

    // re-select the type and symbol filters, falling back to "all" when no match is found
    private fun updateConfigFilter(typeTicket: String, symbolTicket: String) {
        // The stored position is the index in the option list, so the dialog highlights the
        // matching entry. For example, type Y in [all, X, Y] stores position 2 and value Y.
        var isTypeTemp = false
        for (item in listTypeTicket) {
            if (item.name == typeTicket) {
                listConfigFilter[TYPE_TICKET].positionChildDialog =
                    listTypeTicket.indexOf(item)
                listConfigFilter[TYPE_TICKET].valueChildDialog = item.name
                isTypeTemp = true
            }
        }
        var isSymbolTemp = false
        for (item in listSymbolTicket) {
            if (item.name == symbolTicket) {
                listConfigFilter[SYMBOL_TICKET].positionChildDialog =
                    listSymbolTicket.indexOf(item)
                listConfigFilter[SYMBOL_TICKET].valueChildDialog = item.name
                isSymbolTemp = true
            }
        }
        // A name missing from the option lists, which are empty before the dialog has been opened,
        // resets that entry to position 0 with the "all" text.
        if (!isTypeTemp) {
            listConfigFilter[TYPE_TICKET].positionChildDialog = 0
            listConfigFilter[TYPE_TICKET].valueChildDialog = getString(R.string.tat_ca)
        }
        if (!isSymbolTemp) {
            listConfigFilter[SYMBOL_TICKET].positionChildDialog = 0
            listConfigFilter[SYMBOL_TICKET].valueChildDialog = getString(R.string.tat_ca)
        }
        filterListTicket(inputSearch(), isChangeValueBanner = true) //refresh
    }

    /**
     * Returns the trimmed text with its dot separators still in place; filterListTicket strips
     * them.
     */
    fun inputSearch(): String {
        return viewDataBinding!!.edtSearch.text.toString().trim()
    }

    /**
     * Cancels the collector before the view goes away, because the collector calls
     * filterListTicket, which dereferences viewDataBinding.
     */
    override fun onDestroyView() {
        debounceJob?.cancel()
        debounceJob = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Unregisters when the fragment leaves the started state, so events posted while it is stopped
     * are not delivered to it; the guard avoids unregistering twice.
     */
    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Indices into listConfigFilter, matching the order of the entries built in onCreate.
     */
    companion object {
        const val FROM_TIME = 1
        const val TO_TIME = 2
        const val TIME = 0
        const val STATUS_TICKET = 3
        const val TYPE_TICKET = 4
        const val SYMBOL_TICKET = 5
    }
}
