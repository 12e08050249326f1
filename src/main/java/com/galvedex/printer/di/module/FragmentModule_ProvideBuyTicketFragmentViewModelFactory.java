/*
 * Dagger Factory that supplies BuyTicketFragmentViewModel by handing a DataManager to
 * FragmentModule's provide method. get() asks dataManagerProvider for a DataManager on every call
 * and keeps no view model, so each call runs the module method again.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.buyticket.BuyTicketFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideBuyTicketFragmentViewModelFactory implements Factory<BuyTicketFragmentViewModel> {
  private final FragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  public FragmentModule_ProvideBuyTicketFragmentViewModelFactory(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BuyTicketFragmentViewModel get() {
    return provideBuyTicketFragmentViewModel(module, dataManagerProvider.get());
  }

  public static FragmentModule_ProvideBuyTicketFragmentViewModelFactory create(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    return new FragmentModule_ProvideBuyTicketFragmentViewModelFactory(module, dataManagerProvider);
  }

  public static BuyTicketFragmentViewModel provideBuyTicketFragmentViewModel(FragmentModule instance, DataManager dataManager) {
    // Static, so a component can call the module directly without building this factory.
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideBuyTicketFragmentViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
