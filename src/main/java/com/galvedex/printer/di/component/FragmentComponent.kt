/*
 * Dagger component that injects fields into the listed fragments, the fragment counterpart of
 * ActivityComponent, using FragmentModule. It likewise depends on AppComponent and sees only what
 * AppComponent exposes, which here is DataManager. Each fragment needs its own inject overload
 * because Dagger picks members injection by the declared parameter type. A subclass passed to a
 * supertype's overload would get only the supertype's fields.
 */
package com.galvedex.printer.di.component

import com.galvedex.printer.di.module.FragmentModule
import com.galvedex.printer.ui.home.HomeFragment
import com.galvedex.printer.ui.home.buyticket.BuyTicketFragment
import com.galvedex.printer.ui.home.history.HistoryFragment
import com.galvedex.printer.ui.home.qrcodescan.ScanQrCodeFragment
import com.galvedex.printer.ui.home.release.ReleaseFragment
import com.galvedex.printer.ui.home.report.ReportFragment
import com.galvedex.printer.ui.home.scanticket.ScanTicketFragment
import com.galvedex.printer.ui.home.settting.SettingFragment
import com.galvedex.printer.ui.home.setup.setupinfo.SetupInfoFragment
import com.galvedex.printer.ui.home.setup.setupview.SetupViewFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [FragmentModule::class])
interface FragmentComponent {

  fun inject(homeFragment: HomeFragment)
  fun inject(setupInfoFragment: SetupInfoFragment)
  fun inject(setupViewFragment: SetupViewFragment)
  fun inject(scanTicketFragment: ScanTicketFragment)
  fun inject(buyTicketFragment: BuyTicketFragment)
  fun inject(scanQrCodeFragment: ScanQrCodeFragment)
  fun inject(historyFragment: HistoryFragment)
  fun inject(settingFragment: SettingFragment)
  fun inject(reportFragment: ReportFragment)
  fun inject(releaseFragment: ReleaseFragment)


}
