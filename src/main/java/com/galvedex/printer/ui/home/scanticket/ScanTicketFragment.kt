/*
 * Shows the current user's scanned tickets newest first, and adds to the top any tickets that
 * arrive as EventBus insert events. When the view is created, the list loads on an IO coroutine.
 * Then, on the main thread, the results are reversed into allScanTicket and the RecyclerView is
 * built. Events that arrive before this only add to the list, which the adapter later wraps. The
 * fragment registers on the bus in onStart and unregisters in onStop.
 */
package com.galvedex.printer.ui.home.scanticket

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.ScanTicketInfor
import com.galvedex.printer.databinding.FragmentScanTicketBinding
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.ui.adapter.ScanTicketAdapter
import com.galvedex.printer.ui.base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScanTicketFragment :
    BaseFragment<FragmentScanTicketBinding, ScanTicketFragmentViewModel>() {

    private lateinit var adapterScanTicket: ScanTicketAdapter
    private lateinit var manager: RecyclerView.LayoutManager
    /**
     * Shared by the loader and the event handler; index 0 always holds the newest row.
     */
    private var allScanTicket: ArrayList<ScanTicketInfor> = ArrayList()

    override fun di(buildComponent: FragmentComponent) {
        buildComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDataFromLocal()
    }


    private fun getDataFromLocal() {
        // Clearing first stops a second onViewCreated from duplicating rows, because this field
        // lives as long as the fragment, not the view.
        allScanTicket?.clear()
        CoroutineScope(Dispatchers.IO).launch {
            val defScanTicketGroupUser = async {
                mViewModel.getScanTicketGroupUser(mViewModel.getUsername()!!)
            }

            // A null query result throws here, and a null username throws inside the async block.
            val loadedScanTicket = defScanTicketGroupUser.await()!!
            withContext(Dispatchers.Main) {
                // Reversed so the last record returned shows first, which matches the add at index
                // 0 in onMessageEvent.
                allScanTicket?.addAll(loadedScanTicket.reversed())
                initRv()
            }
        }

    }

    fun initRv() {
        manager = LinearLayoutManager(context)
        viewDataBinding.rcvScanTicket.apply {
            adapterScanTicket = ScanTicketAdapter(allScanTicket!!)
            adapter = adapterScanTicket
            layoutManager = manager
        }
        // The empty-state panel is shown only when the loaded list has no rows.
        if (allScanTicket!!.size > 0) {
            viewDataBinding.llNoData.visibility = View.GONE
        } else {
            viewDataBinding.llNoData.visibility = View.VISIBLE
        }
    }


    /**
     * Before initRv the row only joins the list; delivery is on the main thread alongside other
     * list changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScanTicketEvent) {
        if (event.action == ScanTicketEvent.ACTION_INSERT_DB) {
            allScanTicket.add(0, event.scanTicketInfor)
            if (::adapterScanTicket.isInitialized) adapterScanTicket.notifyDataSetChanged()
            viewDataBinding.llNoData.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Guarded because onStart registers again each time the fragment becomes visible.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_scan_ticket

}
