/*
 * Builds per-activity view models and hands each one to the activity that uses it. A caller first
 * gives the Builder an ActivityModule and an AppComponent, then calls build. After that, each
 * inject overload forwards to a private injectX method. That method asks a getXViewModel helper
 * for a new view model and stores it on the activity through BaseActivity_MembersInjector. Every
 * view model is made from the ActivityModule plus the DataManager read from the parent
 * AppComponent, so activities share app-wide data while each injection gets its own view model
 * object; this class caches nothing.
 */
package com.galvedex.printer.di.component;

import com.galvedex.printer.di.module.ActivityModule;
import com.galvedex.printer.di.module.ActivityModule_ProvideBillListViewModelFactory;
import com.galvedex.printer.di.module.ActivityModule_ProvideHomeViewModelFactory;
import com.galvedex.printer.di.module.ActivityModule_ProvideLoginViewModelFactory;
import com.galvedex.printer.di.module.ActivityModule_ProvidePreviewActivityViewModelFactory;
import com.galvedex.printer.di.module.ActivityModule_ProvideSetupInfoViewModelFactory;
import com.galvedex.printer.di.module.ActivityModule_ProvideSplashViewModelFactory;
import com.galvedex.printer.ui.adapter.PreviewAdapter;
import com.galvedex.printer.ui.base.BaseActivity_MembersInjector;
import com.galvedex.printer.ui.home.HomeActivity;
import com.galvedex.printer.ui.home.HomeViewModel;
import com.galvedex.printer.ui.home.bill_list.BillListActivity;
import com.galvedex.printer.ui.home.bill_list.BillListActivityViewModel;
import com.galvedex.printer.ui.home.preview.PreviewActivity;
import com.galvedex.printer.ui.home.preview.PreviewActivityViewModel;
import com.galvedex.printer.ui.home.preview.PreviewActivity_MembersInjector;
import com.galvedex.printer.ui.home.setup.SetupTicketActivity;
import com.galvedex.printer.ui.home.setup.SetupTicketActivityViewModel;
import com.galvedex.printer.ui.login.LoginActivity;
import com.galvedex.printer.ui.login.LoginViewModel;
import com.galvedex.printer.ui.splash.SplashActivity;
import com.galvedex.printer.ui.splash.SplashViewModel;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Passed into every ActivityModule provide call; the module decides how each view model is
     * built from the DataManager.
     */
    private final ActivityModule activityModule;

    /**
     * Parent component, used here only as the source of the DataManager.
     */
    private final AppComponent appComponent;

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * arguments are non-null.
     */
    private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.activityModule = activityModuleParam;
    }

    public static Builder builder() {
        return new DaggerActivityComponent.Builder();
    }

    /**
     * Reads the DataManager again on every call. If the parent returns null, checkNotNull throws a
     * NullPointerException with this message instead of passing null into the module. With
     * DaggerAppComponent as parent, every read yields the same memoized DataManager.
     */
    private LoginViewModel getLoginViewModel() {
        return ActivityModule_ProvideLoginViewModelFactory.provideLoginViewModel(activityModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a new HomeViewModel per call, so a second inject call on the same HomeActivity builds
     * and passes a second view model.
     */
    private HomeViewModel getHomeViewModel() {
        return ActivityModule_ProvideHomeViewModelFactory.provideHomeViewModel(activityModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The names differ here: SetupTicketActivityViewModel comes from the module's
     * provideSetupInfoViewModel.
     */
    private SetupTicketActivityViewModel getSetupTicketActivityViewModel() {
        return ActivityModule_ProvideSetupInfoViewModelFactory.provideSetupInfoViewModel(activityModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private BillListActivityViewModel getBillListActivityViewModel() {
        return ActivityModule_ProvideBillListViewModelFactory.provideBillListViewModel(activityModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private PreviewActivityViewModel getPreviewActivityViewModel() {
        return ActivityModule_ProvidePreviewActivityViewModelFactory.providePreviewActivityViewModel(activityModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private SplashViewModel getSplashViewModel() {
        return ActivityModule_ProvideSplashViewModelFactory.provideSplashViewModel(activityModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each inject overload only forwards to its private injectX method, and the instance that
     * method returns is discarded; the activity is changed in place.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
        injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(SetupTicketActivity setupTicketActivity) {
        injectSetupTicketActivity(setupTicketActivity);
    }

    @Override
    public void inject(BillListActivity billListActivity) {
        injectBillListActivity(billListActivity);
    }

    @Override
    public void inject(PreviewActivity previewActivity) {
        injectPreviewActivity(previewActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    /**
     * Sets only the view model member declared on the shared activity base class; nothing else on
     * LoginActivity is filled here.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(instance, getLoginViewModel());
        return instance;
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(instance, getHomeViewModel());
        return instance;
    }

    private SetupTicketActivity injectSetupTicketActivity(SetupTicketActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(instance, getSetupTicketActivityViewModel());
        return instance;
    }

    private BillListActivity injectBillListActivity(BillListActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(instance, getBillListActivityViewModel());
        return instance;
    }

    /**
     * PreviewActivity is the only activity given a second dependency. Its PreviewAdapter is built
     * directly with new rather than taken from the module, so every injection gets its own
     * adapter.
     */
    private PreviewActivity injectPreviewActivity(PreviewActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(instance, getPreviewActivityViewModel());
        PreviewActivity_MembersInjector.injectPreviewAdapter(instance, new PreviewAdapter());
        return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(instance, getSplashViewModel());
        return instance;
    }

    /**
     * Collects both required inputs; the setters can be called in any order and repeated, and the
     * last value wins.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private ActivityModule activityModule;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException, so a missing value at build time can
         * only mean this setter was never called.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if either setter was skipped; the
         * module is checked before the parent component.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerActivityComponent(activityModule, appComponent);
        }
    }
}
