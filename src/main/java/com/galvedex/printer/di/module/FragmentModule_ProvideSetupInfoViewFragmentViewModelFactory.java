/*
 * Dagger Factory that supplies SetupViewViewModel by calling FragmentModule's
 * provideSetupInfoViewFragmentViewModel. The DataManager is taken from dataManagerProvider each
 * time get() runs, not when the factory is built.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.setup.setupview.SetupViewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideSetupInfoViewFragmentViewModelFactory implements Factory<SetupViewViewModel> {
  private final FragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  public FragmentModule_ProvideSetupInfoViewFragmentViewModelFactory(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SetupViewViewModel get() {
    // No view model is kept between calls: every get() asks the provider for a DataManager and
    // runs the module method again.
    return provideSetupInfoViewFragmentViewModel(module, dataManagerProvider.get());
  }

  public static FragmentModule_ProvideSetupInfoViewFragmentViewModelFactory create(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    return new FragmentModule_ProvideSetupInfoViewFragmentViewModelFactory(module, dataManagerProvider);
  }

  public static SetupViewViewModel provideSetupInfoViewFragmentViewModel(FragmentModule instance, DataManager dataManager) {
    // Throws NullPointerException with this message when the module returns null, because the
    // provide method is not declared @Nullable. Static, so it needs only the module instance.
    return Preconditions.checkNotNull(instance.provideSetupInfoViewFragmentViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
