/*
 * Supplies Dagger with view models and an adapter for one fragment. Each view model provider wraps
 * a constructor lambda taking DataManager in a ViewModelProviderFactory for that class. It then
 * reads the class from a ViewModelProvider over the fragment. The first request creates the
 * instance in the fragment's store, and later requests, also after the fragment is recreated, get
 * the same object. The providers all follow this one pattern and differ only in the class they
 * build.
 */
package com.galvedex.printer.di.module

import androidx.lifecycle.ViewModelProvider
import com.galvedex.printer.data.DataManager
import com.galvedex.printer.ui.adapter.PreviewAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.base.ViewModelProviderFactory
import com.galvedex.printer.ui.home.HomeFragmentViewModel
import com.galvedex.printer.ui.home.HomeViewModel
import com.galvedex.printer.ui.home.buyticket.BuyTicketFragmentViewModel
import com.galvedex.printer.ui.home.history.HistoryFragmentViewModel
import com.galvedex.printer.ui.home.qrcodescan.ScanQrCodeFragmentViewModel
import com.galvedex.printer.ui.home.release.ReleaseFragmentViewModel
import com.galvedex.printer.ui.home.report.ReportFragmentViewModel
import com.galvedex.printer.ui.home.scanticket.ScanTicketFragmentViewModel
import com.galvedex.printer.ui.home.settting.SettingFragmentViewModel
import com.galvedex.printer.ui.home.setup.setupinfo.SetupInfoViewModel
import com.galvedex.printer.ui.home.setup.setupview.SetupViewViewModel
import dagger.Module
import dagger.Provides

/**
 * fragment owns the store for every view model here, so these are cleared with the fragment rather
 * than shared through its activity.
 */
@Module
class FragmentModule(val fragment: BaseFragment<*, *>) {

    /**
     * Unscoped, so Dagger calls this on each injection and every injected field gets its own
     * PreviewAdapter; unlike the view models below, it is not kept across a configuration change.
     */
    @Provides
    fun previewAdapter() = PreviewAdapter()

    /**
     * This HomeViewModel lives in the fragment's store, so it is a separate object from the one
     * ActivityModule keeps on the activity; state set through one is not seen through the other.
     */
    @Provides
    fun provideHomeViewModel(dataManager: DataManager): HomeViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(HomeViewModel::class.java) {
                HomeViewModel(dataManager)
            }
        )[HomeViewModel::class.java]

    }

    /**
     * One HomeFragmentViewModel per fragment store; the lambda runs only on the first request.
     */
    @Provides
    fun provideHomeFragmentViewModel(dataManager: DataManager): HomeFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(HomeFragmentViewModel::class.java) {
                HomeFragmentViewModel(dataManager)
            }
        )[HomeFragmentViewModel::class.java]

    }

    @Provides
    fun provideReleaseFragmentViewModel(dataManager: DataManager): ReleaseFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(ReleaseFragmentViewModel::class.java) {
                ReleaseFragmentViewModel(dataManager)
            }
        )[ReleaseFragmentViewModel::class.java]

    }

    @Provides
    fun provideHistoryFragmentViewModel(dataManager: DataManager): HistoryFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(HistoryFragmentViewModel::class.java) {
                HistoryFragmentViewModel(dataManager)
            }
        )[HistoryFragmentViewModel::class.java]

    }

    /**
     * If a ScanTicketFragmentViewModel is already stored, Dagger still resolves the DataManager
     * argument, but the lambda that would use it never runs.
     */
    @Provides
    fun provideScanTicketFragmentViewModel(dataManager: DataManager): ScanTicketFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(ScanTicketFragmentViewModel::class.java) {
                ScanTicketFragmentViewModel(dataManager)
            }
        )[ScanTicketFragmentViewModel::class.java]

    }


    @Provides
    fun provideBuyTicketFragmentViewModel(dataManager: DataManager): BuyTicketFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(BuyTicketFragmentViewModel::class.java) {
                BuyTicketFragmentViewModel(dataManager)
            }
        )[BuyTicketFragmentViewModel::class.java]

    }

    @Provides
    fun provideSettingFragmentViewModel(dataManager: DataManager): SettingFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(SettingFragmentViewModel::class.java) {
                SettingFragmentViewModel(dataManager)
            }
        )[SettingFragmentViewModel::class.java]

    }

    /**
     * The method name differs from the class, but Dagger binds by return type, so
     * ScanQrCodeFragmentViewModel is what injection sites request.
     */
    @Provides
    fun provideQrCodeFragmentViewModel(dataManager: DataManager): ScanQrCodeFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(ScanQrCodeFragmentViewModel::class.java) {
                ScanQrCodeFragmentViewModel(dataManager)
            }
        )[ScanQrCodeFragmentViewModel::class.java]

    }

    @Provides
    fun provideReportFragmentViewModel(dataManager: DataManager): ReportFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(ReportFragmentViewModel::class.java) {
                ReportFragmentViewModel(dataManager)
            }
        )[ReportFragmentViewModel::class.java]

    }

    /**
     * Named for a fragment but returns SetupInfoViewModel; Dagger matches on the return type only.
     */
    @Provides
    fun provideSetupInfoFragmentViewModel(dataManager: DataManager): SetupInfoViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(SetupInfoViewModel::class.java) {
                SetupInfoViewModel(dataManager)
            }
        )[SetupInfoViewModel::class.java]

    }

    /**
     * The binding key is SetupViewViewModel, the return type, whatever the method name says.
     */
    @Provides
    fun provideSetupInfoViewFragmentViewModel(dataManager: DataManager): SetupViewViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(SetupViewViewModel::class.java) {
                SetupViewViewModel(dataManager)
            }
        )[SetupViewViewModel::class.java]

    }



}
