/*
 * Dagger Factory that supplies SetupInfoViewModel through FragmentModule's
 * provideSetupInfoFragmentViewModel. get() passes the module a DataManager taken from the provider
 * at that moment.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.setup.setupinfo.SetupInfoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideSetupInfoFragmentViewModelFactory implements Factory<SetupInfoViewModel> {
  private final FragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  public FragmentModule_ProvideSetupInfoFragmentViewModelFactory(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SetupInfoViewModel get() {
    // Each call goes to the provider and to the module again; this factory keeps no instance, so
    // reuse depends on them.
    return provideSetupInfoFragmentViewModel(module, dataManagerProvider.get());
  }

  public static FragmentModule_ProvideSetupInfoFragmentViewModelFactory create(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    return new FragmentModule_ProvideSetupInfoFragmentViewModelFactory(module, dataManagerProvider);
  }

  public static SetupInfoViewModel provideSetupInfoFragmentViewModel(FragmentModule instance, DataManager dataManager) {
    // Static, so the module can be called without a factory. A null result is rejected with a
    // NullPointerException carrying this message, since the module method is not @Nullable.
    return Preconditions.checkNotNull(instance.provideSetupInfoFragmentViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
