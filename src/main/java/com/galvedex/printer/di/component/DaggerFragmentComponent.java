/*
 * Builds per-fragment view models and fills them, plus a preview adapter for some fragments, into
 * fragment instances. A caller gives the Builder a FragmentModule and the parent AppComponent,
 * then calls build. Each inject overload forwards to a private injectX method, which sets the view
 * model declared on the shared fragment base class through BaseFragment_MembersInjector.
 * ReleaseFragment, BuyTicketFragment, ScanQrCodeFragment and SetupViewFragment also receive an
 * adapter from the module. View models are built on every call from the module and the DataManager
 * held by the AppComponent, and this class caches nothing, so repeated injections produce new
 * objects unless the module returns shared ones.
 */
package com.galvedex.printer.di.component;

import com.galvedex.printer.di.module.FragmentModule;
import com.galvedex.printer.di.module.FragmentModule_PreviewAdapterFactory;
import com.galvedex.printer.di.module.FragmentModule_ProvideBuyTicketFragmentViewModelFactory;
import com.galvedex.printer.di.module.FragmentModule_ProvideHistoryFragmentViewModelFactory;
import com.galvedex.printer.di.module.FragmentModule_ProvideHomeFragmentViewModelFactory;
import com.galvedex.printer.di.module.FragmentModule_ProvideQrCodeFragmentViewModelFactory;
import com.galvedex.printer.di.module.FragmentModule_ProvideReleaseFragmentViewModelFactory;
import com.galvedex.printer.di.module.FragmentModule_ProvideReportFragmentViewModelFactory;
import com.galvedex.printer.di.module.FragmentModule_ProvideScanTicketFragmentViewModelFactory;
import com.galvedex.printer.di.module.FragmentModule_ProvideSettingFragmentViewModelFactory;
import com.galvedex.printer.di.module.FragmentModule_ProvideSetupInfoFragmentViewModelFactory;
import com.galvedex.printer.di.module.FragmentModule_ProvideSetupInfoViewFragmentViewModelFactory;
import com.galvedex.printer.ui.base.BaseFragment_MembersInjector;
import com.galvedex.printer.ui.home.HomeFragment;
import com.galvedex.printer.ui.home.HomeFragmentViewModel;
import com.galvedex.printer.ui.home.buyticket.BuyTicketFragment;
import com.galvedex.printer.ui.home.buyticket.BuyTicketFragmentViewModel;
import com.galvedex.printer.ui.home.buyticket.BuyTicketFragment_MembersInjector;
import com.galvedex.printer.ui.home.history.HistoryFragment;
import com.galvedex.printer.ui.home.history.HistoryFragmentViewModel;
import com.galvedex.printer.ui.home.qrcodescan.ScanQrCodeFragment;
import com.galvedex.printer.ui.home.qrcodescan.ScanQrCodeFragmentViewModel;
import com.galvedex.printer.ui.home.qrcodescan.ScanQrCodeFragment_MembersInjector;
import com.galvedex.printer.ui.home.release.ReleaseFragment;
import com.galvedex.printer.ui.home.release.ReleaseFragmentViewModel;
import com.galvedex.printer.ui.home.release.ReleaseFragment_MembersInjector;
import com.galvedex.printer.ui.home.report.ReportFragment;
import com.galvedex.printer.ui.home.report.ReportFragmentViewModel;
import com.galvedex.printer.ui.home.scanticket.ScanTicketFragment;
import com.galvedex.printer.ui.home.scanticket.ScanTicketFragmentViewModel;
import com.galvedex.printer.ui.home.settting.SettingFragment;
import com.galvedex.printer.ui.home.settting.SettingFragmentViewModel;
import com.galvedex.printer.ui.home.setup.setupinfo.SetupInfoFragment;
import com.galvedex.printer.ui.home.setup.setupinfo.SetupInfoViewModel;
import com.galvedex.printer.ui.home.setup.setupview.SetupViewFragment;
import com.galvedex.printer.ui.home.setup.setupview.SetupViewFragment_MembersInjector;
import com.galvedex.printer.ui.home.setup.setupview.SetupViewViewModel;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Source of every view model and of the preview adapters; its provide methods run again on
     * each injection.
     */
    private final FragmentModule fragmentModule;

    /**
     * Read only through getDataManager, once for each view model built.
     */
    private final AppComponent appComponent;

    /**
     * Called only by Builder.build, after both arguments were checked as non-null.
     */
    private DaggerFragmentComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.fragmentModule = fragmentModuleParam;
    }

    /**
     * Returns a fresh Builder on each call, so separate callers never share partly configured
     * state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fetches the DataManager at call time. If the parent returns null, checkNotNull throws a
     * NullPointerException with this message, so no view model is built with a null DataManager.
     * The helpers below follow the same pattern with their own module method.
     */
    private HomeFragmentViewModel getHomeFragmentViewModel() {
        return FragmentModule_ProvideHomeFragmentViewModelFactory.provideHomeFragmentViewModel(fragmentModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ReleaseFragmentViewModel getReleaseFragmentViewModel() {
        return FragmentModule_ProvideReleaseFragmentViewModelFactory.provideReleaseFragmentViewModel(fragmentModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private HistoryFragmentViewModel getHistoryFragmentViewModel() {
        return FragmentModule_ProvideHistoryFragmentViewModelFactory.provideHistoryFragmentViewModel(fragmentModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ScanTicketFragmentViewModel getScanTicketFragmentViewModel() {
        return FragmentModule_ProvideScanTicketFragmentViewModelFactory.provideScanTicketFragmentViewModel(fragmentModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private BuyTicketFragmentViewModel getBuyTicketFragmentViewModel() {
        return FragmentModule_ProvideBuyTicketFragmentViewModelFactory.provideBuyTicketFragmentViewModel(fragmentModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private SettingFragmentViewModel getSettingFragmentViewModel() {
        return FragmentModule_ProvideSettingFragmentViewModelFactory.provideSettingFragmentViewModel(fragmentModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The names differ here: ScanQrCodeFragmentViewModel comes from the module's
     * provideQrCodeFragmentViewModel.
     */
    private ScanQrCodeFragmentViewModel getScanQrCodeFragmentViewModel() {
        return FragmentModule_ProvideQrCodeFragmentViewModelFactory.provideQrCodeFragmentViewModel(fragmentModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ReportFragmentViewModel getReportFragmentViewModel() {
        return FragmentModule_ProvideReportFragmentViewModelFactory.provideReportFragmentViewModel(fragmentModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SetupInfoViewModel comes from provideSetupInfoFragmentViewModel, and the next helper's
     * SetupViewViewModel comes from provideSetupInfoViewFragmentViewModel. The similar names are
     * easy to swap when editing either one.
     */
    private SetupInfoViewModel getSetupInfoViewModel() {
        return FragmentModule_ProvideSetupInfoFragmentViewModelFactory.provideSetupInfoFragmentViewModel(fragmentModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private SetupViewViewModel getSetupViewViewModel() {
        return FragmentModule_ProvideSetupInfoViewFragmentViewModelFactory.provideSetupInfoViewFragmentViewModel(fragmentModule, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each inject overload discards the instance its injectX method returns; the fragment is
     * changed in place.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(ReleaseFragment releaseFragment) {
        injectReleaseFragment(releaseFragment);
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
        injectHistoryFragment(historyFragment);
    }

    @Override
    public void inject(ScanTicketFragment scanTicketFragment) {
        injectScanTicketFragment(scanTicketFragment);
    }

    @Override
    public void inject(BuyTicketFragment buyTicketFragment) {
        injectBuyTicketFragment(buyTicketFragment);
    }

    @Override
    public void inject(SettingFragment settingFragment) {
        injectSettingFragment(settingFragment);
    }

    /**
     * The parameter is named qrCodeFragment but typed ScanQrCodeFragment, and it goes to
     * injectScanQrCodeFragment.
     */
    @Override
    public void inject(ScanQrCodeFragment qrCodeFragment) {
        injectScanQrCodeFragment(qrCodeFragment);
    }

    @Override
    public void inject(ReportFragment reportFragment) {
        injectReportFragment(reportFragment);
    }

    @Override
    public void inject(SetupInfoFragment setupInfoFragment) {
        injectSetupInfoFragment(setupInfoFragment);
    }

    @Override
    public void inject(SetupViewFragment setupViewFragment) {
        injectSetupViewFragment(setupViewFragment);
    }

    /**
     * Sets only the base-class view model. HistoryFragment, ScanTicketFragment, SettingFragment,
     * ReportFragment and SetupInfoFragment are likewise given a view model and nothing else.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseFragment_MembersInjector.injectMViewModel(instance, getHomeFragmentViewModel());
        return instance;
    }

    /**
     * The view model is set first, then the adapter. The adapter comes from the module's
     * previewAdapter method on each injection, and nothing here caches it. Whether two fragments
     * share an adapter therefore depends only on that module method, unlike PreviewActivity, whose
     * adapter is created with new.
     */
    private ReleaseFragment injectReleaseFragment(ReleaseFragment instance) {
        BaseFragment_MembersInjector.injectMViewModel(instance, getReleaseFragmentViewModel());
        ReleaseFragment_MembersInjector.injectAdapterPrint(instance, FragmentModule_PreviewAdapterFactory.previewAdapter(fragmentModule));
        return instance;
    }

    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
        BaseFragment_MembersInjector.injectMViewModel(instance, getHistoryFragmentViewModel());
        return instance;
    }

    private ScanTicketFragment injectScanTicketFragment(ScanTicketFragment instance) {
        BaseFragment_MembersInjector.injectMViewModel(instance, getScanTicketFragmentViewModel());
        return instance;
    }

    /**
     * BuyTicketFragment takes its adapter under the same injectAdapterPrint member name as
     * ReleaseFragment, but through its own injector class.
     */
    private BuyTicketFragment injectBuyTicketFragment(BuyTicketFragment instance) {
        BaseFragment_MembersInjector.injectMViewModel(instance, getBuyTicketFragmentViewModel());
        BuyTicketFragment_MembersInjector.injectAdapterPrint(instance, FragmentModule_PreviewAdapterFactory.previewAdapter(fragmentModule));
        return instance;
    }

    private SettingFragment injectSettingFragment(SettingFragment instance) {
        BaseFragment_MembersInjector.injectMViewModel(instance, getSettingFragmentViewModel());
        return instance;
    }

    /**
     * Uses the same adapter source as ReleaseFragment and BuyTicketFragment, so a change to the
     * module's previewAdapter affects all four fragments that take an adapter.
     */
    private ScanQrCodeFragment injectScanQrCodeFragment(ScanQrCodeFragment instance) {
        BaseFragment_MembersInjector.injectMViewModel(instance, getScanQrCodeFragmentViewModel());
        ScanQrCodeFragment_MembersInjector.injectAdapterPrint(instance, FragmentModule_PreviewAdapterFactory.previewAdapter(fragmentModule));
        return instance;
    }

    private ReportFragment injectReportFragment(ReportFragment instance) {
        BaseFragment_MembersInjector.injectMViewModel(instance, getReportFragmentViewModel());
        return instance;
    }

    private SetupInfoFragment injectSetupInfoFragment(SetupInfoFragment instance) {
        BaseFragment_MembersInjector.injectMViewModel(instance, getSetupInfoViewModel());
        return instance;
    }

    /**
     * The adapter goes through injectMPreviewAdapter, a different injector member name from the
     * injectAdapterPrint used by the other three adapter-taking fragments.
     */
    private SetupViewFragment injectSetupViewFragment(SetupViewFragment instance) {
        BaseFragment_MembersInjector.injectMViewModel(instance, getSetupViewViewModel());
        SetupViewFragment_MembersInjector.injectMPreviewAdapter(instance, FragmentModule_PreviewAdapterFactory.previewAdapter(fragmentModule));
        return instance;
    }

    /**
     * Both inputs are required; the setters may be called in any order, and a repeated call
     * overwrites the earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private FragmentModule fragmentModule;

        private Builder() {
        }

        /**
         * Null is rejected at once with a NullPointerException, so build can only find this unset
         * if the setter was never called.
         */
        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks fragmentModule first, then appComponent, and throws IllegalStateException naming
         * the first one that is missing.
         */
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerFragmentComponent(fragmentModule, appComponent);
        }
    }
}
