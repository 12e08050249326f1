/*
 * Shows a two-page pager on the history screen, with BuyTicketFragment first and
 * ScanTicketFragment second, and tab titles taken from string resources. Swiping is turned off, so
 * the page changes only when a tab is tapped or when a matching EventBus String arrives and
 * selects the second page. The fragment registers with the default EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.galvedex.printer.ui.home.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.galvedex.printer.R
import com.galvedex.printer.databinding.FragmentHistoryBinding
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.ui.adapter.HomePagerAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.home.buyticket.BuyTicketFragment
import com.galvedex.printer.ui.home.scanticket.ScanTicketFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryFragment : BaseFragment<FragmentHistoryBinding, HistoryFragmentViewModel>() {

    companion object {
        val TAG = "HistoryFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listFragment = arrayListOf<Fragment>(BuyTicketFragment(), ScanTicketFragment())
        val adapter = HomePagerAdapter(listFragment, requireContext())

        // Turning off user input stops swiping, but TabLayoutMediator still changes the page when
        // a tab is tapped.
        viewDataBinding!!.viewpagerHome.isUserInputEnabled = false
        viewDataBinding!!.viewpagerHome.adapter = adapter
        TabLayoutMediator(viewDataBinding!!.tablayoutHistoryHome, viewDataBinding!!.viewpagerHome) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.sold)
                1 -> tab.text = getString(R.string.quet_qr)
            }
        }.attach()
    }

    /**
     * Events are delivered on the main thread, so the pager can be changed directly even when the
     * String is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String?) {
        // Only this exact string switches to the second page. Null and any other String posted on
        // the bus are ignored.
        if (event != null && event == "9x12R34sDV2") {
            viewDataBinding!!.viewpagerHome.currentItem = 1
        }
    }


    override fun di(buildComponent: FragmentComponent) {
        buildComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_history
    }
}
