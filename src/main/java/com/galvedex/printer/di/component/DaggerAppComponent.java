/*
 * Builds the application-wide object graph. An Application enters through the Builder, and
 * initialize wires a chain of providers from it to the context, database, preference helpers and
 * data manager. Most links are wrapped in DoubleCheck, so each of those objects is made once on
 * first use and then shared for the life of this component. getDataManager exposes that shared
 * DataManager to the activity and fragment components. inject gives PrinterApplication a worker
 * factory whose single map entry supplies factories for DeleteTicketPrintedWoker.
 */
package com.galvedex.printer.di.component;

import android.app.Application;
import android.content.Context;

import androidx.work.ListenableWorker;

import com.galvedex.printer.PrinterApplication;
import com.galvedex.printer.PrinterApplication_MembersInjector;
import com.galvedex.printer.data.AppDataManager;
import com.galvedex.printer.data.AppDataManager_Factory;
import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.data.local.db.AppDatabase;
import com.galvedex.printer.data.local.db.AppDbHelper;
import com.galvedex.printer.data.local.db.AppDbHelper_Factory;
import com.galvedex.printer.data.local.db.DbHelper;
import com.galvedex.printer.data.local.prefs.AppPreferencesHelper;
import com.galvedex.printer.data.local.prefs.AppPreferencesHelper_Factory;
import com.galvedex.printer.data.local.prefs.PreferencesHelper;
import com.galvedex.printer.di.factory.ChildWorkerFactory;
import com.galvedex.printer.di.factory.DaggerWorkerFactory;
import com.galvedex.printer.di.module.AppModule;
import com.galvedex.printer.di.module.AppModule_ProvideAppDatabaseFactory;
import com.galvedex.printer.di.module.AppModule_ProvideContextFactory;
import com.galvedex.printer.di.module.AppModule_ProvideDataManagerFactory;
import com.galvedex.printer.di.module.AppModule_ProvideDatabaseNameFactory;
import com.galvedex.printer.di.module.AppModule_ProvideDbHelperFactory;
import com.galvedex.printer.di.module.AppModule_ProvidePreferenceNameFactory;
import com.galvedex.printer.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.galvedex.printer.ui.work.DeleteTicketPrintedWoker;
import com.galvedex.printer.ui.work.DeleteTicketPrintedWoker_Factory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Returns the exact Application given to the Builder on every get.
     */
    private Provider<Application> applicationProvider;

    private Provider<Context> provideContextProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    /**
     * Unscoped: each get asks the module for the name again, though it is read only when the
     * memoized database is first built.
     */
    private Provider<String> provideDatabaseNameProvider;

    private Provider<AppDbHelper> appDbHelperProvider;

    private Provider<DbHelper> provideDbHelperProvider;

    private Provider<String> providePreferenceNameProvider;

    /**
     * Unscoped, but its only user below wraps it in a DoubleCheck, so one AppPreferencesHelper is
     * built through this graph.
     */
    private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

    private Provider<PreferencesHelper> providePreferencesHelperProvider;

    private Provider<AppDataManager> appDataManagerProvider;

    /**
     * Unscoped: each get yields a new DeleteTicketPrintedWoker.Factory, and all of them hold the
     * same memoized AppDataManager.
     */
    private Provider<DeleteTicketPrintedWoker.Factory> factoryProvider;

    private Provider<DataManager> provideDataManagerProvider;

    /**
     * Fields are assigned in initialize rather than here, which is why they are not final.
     */
    private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
        initialize(appModuleParam, applicationParam);

    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds exactly one entry, keyed by DeleteTicketPrintedWoker.class. The raw Provider cast is
     * needed because Provider<DeleteTicketPrintedWoker.Factory> is not a subtype of
     * Provider<ChildWorkerFactory> under Java's invariant generics.
     */
    private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> getMapOfClassOfAndProviderOfChildWorkerFactory() {
        return Collections.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>singletonMap(DeleteTicketPrintedWoker.class, (Provider) factoryProvider);
    }

    /**
     * A new DaggerWorkerFactory and map are built on each call, but every one reads from the same
     * factoryProvider.
     */
    private DaggerWorkerFactory getDaggerWorkerFactory() {
        return new DaggerWorkerFactory(getMapOfClassOfAndProviderOfChildWorkerFactory());
    }

    /**
     * Order matters: each create call receives the provider object held at that moment, so a
     * provider must be assigned before any line that passes it. Moving the database line above the
     * context line, for example, would hand it a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final Application applicationParam) {
        this.applicationProvider = InstanceFactory.create(applicationParam);
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
        this.provideDatabaseNameProvider = AppModule_ProvideDatabaseNameFactory.create(appModuleParam);
        this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(appModuleParam, provideDatabaseNameProvider, provideContextProvider));
        this.appDbHelperProvider = DoubleCheck.provider(AppDbHelper_Factory.create(provideAppDatabaseProvider));
        this.provideDbHelperProvider = DoubleCheck.provider(AppModule_ProvideDbHelperFactory.create(appModuleParam, appDbHelperProvider));
        this.providePreferenceNameProvider = AppModule_ProvidePreferenceNameFactory.create(appModuleParam);
        this.appPreferencesHelperProvider = AppPreferencesHelper_Factory.create(provideContextProvider, providePreferenceNameProvider);
        this.providePreferencesHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferencesHelperFactory.create(appModuleParam, appPreferencesHelperProvider));
        // AppDataManager receives the DbHelper and PreferencesHelper providers rather than the
        // concrete helpers, so it shares the single instances held by their DoubleCheck wrappers.
        this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(provideContextProvider, provideDbHelperProvider, providePreferencesHelperProvider));
        this.factoryProvider = DeleteTicketPrintedWoker_Factory_Factory.create(appDataManagerProvider);
        // DataManager and AppDataManager are memoized separately; whether they are the same object
        // depends on the module's provide method.
        this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(appModuleParam, appDataManagerProvider));
    }

    @Override
    public void inject(PrinterApplication app) {
        injectPrinterApplication(app);
    }

    @Override
    public DataManager getDataManager() {
        // Memoized by DoubleCheck, so every caller, including both child components on every view
        // model they build, receives the same DataManager.
        return provideDataManagerProvider.get();
    }

    private PrinterApplication injectPrinterApplication(PrinterApplication instance) {
        PrinterApplication_MembersInjector.injectWorkerFactory(instance, getDaggerWorkerFactory());
        return instance;
    }

    /**
     * The caller never supplies an AppModule; build always creates one with its no-argument
     * constructor.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if application was never set; a null argument has
            // already been rejected by the setter.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(new AppModule(), application);
        }
    }
}
