/*
 * Dagger Factory that supplies ScanTicketFragmentViewModel. The FragmentModule and the DataManager
 * provider are fixed at construction. get() fetches a DataManager and hands both to the static
 * provideScanTicketFragmentViewModel, which calls the module and rejects a null result.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.scanticket.ScanTicketFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideScanTicketFragmentViewModelFactory implements Factory<ScanTicketFragmentViewModel> {
  private final FragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  public FragmentModule_ProvideScanTicketFragmentViewModelFactory(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScanTicketFragmentViewModel get() {
    return provideScanTicketFragmentViewModel(module, dataManagerProvider.get());
  }

  /**
   * Same as the constructor. It returns a new factory on each call, and that factory builds a new
   * view model through the module on each get().
   */
  public static FragmentModule_ProvideScanTicketFragmentViewModelFactory create(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    return new FragmentModule_ProvideScanTicketFragmentViewModelFactory(module, dataManagerProvider);
  }

  public static ScanTicketFragmentViewModel provideScanTicketFragmentViewModel(FragmentModule instance, DataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideScanTicketFragmentViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
