/*
 * Dagger Factory for HistoryFragmentViewModel. create or the constructor captures the
 * FragmentModule and a DataManager provider. Each get() fetches a DataManager from that provider
 * and passes it to the module's provideHistoryFragmentViewModel.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.history.HistoryFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideHistoryFragmentViewModelFactory implements Factory<HistoryFragmentViewModel> {
  private final FragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  public FragmentModule_ProvideHistoryFragmentViewModelFactory(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HistoryFragmentViewModel get() {
    // Nothing is cached here: each call asks the provider again and builds through the module
    // again, so any sharing of instances is up to the module and the provider.
    return provideHistoryFragmentViewModel(module, dataManagerProvider.get());
  }

  public static FragmentModule_ProvideHistoryFragmentViewModelFactory create(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    return new FragmentModule_ProvideHistoryFragmentViewModelFactory(module, dataManagerProvider);
  }

  public static HistoryFragmentViewModel provideHistoryFragmentViewModel(FragmentModule instance, DataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideHistoryFragmentViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
