/*
 * Supplies Dagger with view models held by one activity. Every provider builds a ViewModelProvider
 * over that activity, with a ViewModelProviderFactory for a single class and a lambda that
 * constructs it from DataManager, then looks that class up. ViewModelProvider runs the factory
 * only when the activity's store has no instance yet. Repeated injections, and recreations after a
 * configuration change, therefore return the stored object.
 */
package com.galvedex.printer.di.module

import androidx.lifecycle.ViewModelProvider
import com.galvedex.printer.data.DataManager
import com.galvedex.printer.ui.base.BaseActivity
import com.galvedex.printer.ui.base.ViewModelProviderFactory
import com.galvedex.printer.ui.home.HomeViewModel
import com.galvedex.printer.ui.home.bill_list.BillListActivityViewModel
import com.galvedex.printer.ui.home.preview.PreviewActivityViewModel
import com.galvedex.printer.ui.home.setup.SetupTicketActivityViewModel
import com.galvedex.printer.ui.login.LoginViewModel
import com.galvedex.printer.ui.splash.SplashViewModel
import dagger.Module
import dagger.Provides

/**
 * activity is the ViewModelStoreOwner for every provider below, so these view models stay until
 * that activity finishes rather than being rebuilt on rotation.
 */
@Module
class ActivityModule(val activity: BaseActivity<*, *>) {


    @Provides
    fun provideLoginViewModel(dataManager: DataManager): LoginViewModel {
        // When a LoginViewModel is already stored, the lambda is skipped and the DataManager
        // Dagger passes in goes unused; the stored instance keeps the one it was built with.
        return ViewModelProvider(
            activity,
            ViewModelProviderFactory(LoginViewModel::class.java) {
                LoginViewModel(dataManager)
            }
        )[LoginViewModel::class.java]

    }

    @Provides
    fun provideHomeViewModel(dataManager: DataManager): HomeViewModel {
        return ViewModelProvider(
            activity,
            ViewModelProviderFactory(HomeViewModel::class.java) {
                HomeViewModel(dataManager)
            }
        )[HomeViewModel::class.java]

    }

    @Provides
    fun provideSetupInfoViewModel(dataManager: DataManager): SetupTicketActivityViewModel {
        return ViewModelProvider(
            activity,
            ViewModelProviderFactory(SetupTicketActivityViewModel::class.java) {
                SetupTicketActivityViewModel(dataManager)
            }
        )[SetupTicketActivityViewModel::class.java]

    }


    @Provides
    fun provideBillListViewModel(dataManager: DataManager): BillListActivityViewModel {
        return ViewModelProvider(
            activity,
            ViewModelProviderFactory(BillListActivityViewModel::class.java) {
                BillListActivityViewModel(dataManager)
            }
        )[BillListActivityViewModel::class.java]

    }

    @Provides
    fun providePreviewActivityViewModel(dataManager: DataManager): PreviewActivityViewModel {
        return ViewModelProvider(
            activity,
            ViewModelProviderFactory(PreviewActivityViewModel::class.java){
                PreviewActivityViewModel(dataManager)
            }
        )[PreviewActivityViewModel::class.java]
    }

    /**
     * Same lookup as above: one SplashViewModel per activity store, created on the first request
     * only.
     */
    @Provides
    fun provideSplashViewModel(dataManager: DataManager): SplashViewModel {
        return ViewModelProvider(
            activity,
            ViewModelProviderFactory(SplashViewModel::class.java){
                SplashViewModel(dataManager)
            }
        )[SplashViewModel::class.java]
    }

}
