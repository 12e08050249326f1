/*
 * Builds a five-page home screen: a ViewPager2 holding history, release, QR scan, report and
 * settings fragments, linked to a TabLayout that sets each tab's icon and label by position. The
 * update-time arguments and a checkFixInfo flag from the host are passed on only to the release
 * fragment. Swiping is disabled, so pages change through tab taps or through an EventBus string
 * message that jumps to the history page. The fragment registers on the default bus in onCreate
 * and unregisters in onDestroy, so it keeps receiving messages while its view is recreated.
 */
package com.galvedex.printer.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galvedex.printer.R
import com.galvedex.printer.databinding.FragmentHomeBinding
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.ui.adapter.HomePagerAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.home.history.HistoryFragment
import com.galvedex.printer.ui.home.qrcodescan.ScanQrCodeFragment
import com.galvedex.printer.ui.home.release.ReleaseFragment
import com.galvedex.printer.ui.home.report.ReportFragment
import com.galvedex.printer.ui.home.settting.SettingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeFragmentViewModel>(){
	override fun getLayoutId() = R.layout.fragment_home

	override fun di(buildComponent: FragmentComponent) = buildComponent.inject(this)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// EventBus throws if the same subscriber registers twice, so registration is checked
		// first.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

	}
	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this);

	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val timeUpdate = arguments?.getString("timeUpdate")
		val timeUpdateFromSplash = arguments?.getString("timeUpdateFromSplash")
		// If arguments are null, or the key is missing, this yields null or false, and the == true
		// below turns either into false.
		val checkFixInfo = arguments?.getBoolean("checkFixInfo",false)
		val mBundle =  Bundle()
		mBundle.putBoolean("checkFixInfo", checkFixInfo == true)
		mBundle.putString("timeUpdate", timeUpdate)
		mBundle.putString("timeUpdateFromSplash", timeUpdateFromSplash)
		val releaseFragment = ReleaseFragment()
		releaseFragment.arguments = mBundle
		// This list order must match the position branches in the TabLayoutMediator: index 0 is
		// history, 1 is release, 2 is scan, 3 is report and 4 is settings.
		val listFragment : ArrayList<Fragment> = arrayListOf(
			HistoryFragment(),
			releaseFragment,
			ScanQrCodeFragment(),
			ReportFragment(),
			SettingFragment())
		val homePagerAdapter = HomePagerAdapter(listFragment, requireContext())
		viewDataBinding.viewpagerHome.adapter = homePagerAdapter
		viewDataBinding.viewpagerHome.isUserInputEnabled = false
		// The pager opens on the release page, index 1.
		viewDataBinding.viewpagerHome.currentItem = 1
		// attach() creates one tab per adapter item and calls this lambda for each position; a
		// position with no branch would get a tab with no icon or text.
		TabLayoutMediator(
			viewDataBinding.tablayoutHome,
			viewDataBinding.viewpagerHome
		) { tab: TabLayout.Tab, position: Int ->
			when (position) {
				0 -> {
					tab.setIcon(R.drawable.ic_group_history)
					tab.text = getString(R.string.lich_su)
				}
				1 -> {
					tab.setIcon(R.drawable.ic_group_document)
					tab.text = getString(R.string.phat_hanh_ve)
				}
				2 -> {
					tab.setIcon(R.drawable.ic_group_scan_qr)
					tab.text = getString(R.string.quet_qr)
				}
				3 -> {
					tab.setIcon(R.drawable.ic_group_report)
					tab.text = getString(R.string.bao_cao)
				}
				4 -> {
					tab.setIcon(R.drawable.ic_group_account)
					tab.text = getString(R.string.tai_khoan)
				}
			}
		}.attach()

		viewDataBinding.tablayoutHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				if (tab.position == 1) {
					// Selecting the release tab sets the offscreen limit to 1, which keeps one
					// neighbouring page on each side alive. Selecting other tabs never resets it.
					viewDataBinding.viewpagerHome.setOffscreenPageLimit(1);
				}
			}
			override fun onTabUnselected(tab: TabLayout.Tab) {
			}
			override fun onTabReselected(tab: TabLayout.Tab) {
			}
		})

	}

	/**
	 * MAIN thread mode runs the handler on the UI thread, whichever thread posted the event, so it
	 * can change the pager directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(message: String?) {
		if (message != null) {
			// Only a message equal to this fixed string switches to the history page at index 0;
			// any other string is ignored.
			if (message != null&&message.equals("9x12R34sDV2")){
				viewDataBinding.viewpagerHome.currentItem = 0
			}
		}
	}
	companion object {
		const val TAG = "HomeFragment"
	}
}
