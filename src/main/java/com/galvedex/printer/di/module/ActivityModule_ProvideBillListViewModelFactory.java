/*
 * Dagger factory that builds BillListActivityViewModel: get() asks dataManagerProvider for a
 * DataManager on every call and passes it to ActivityModule.provideBillListViewModel through the
 * static helper, which rejects a null result. create() builds the factory from the module and the
 * provider without calling either.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.bill_list.BillListActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBillListViewModelFactory implements Factory<BillListActivityViewModel> {
  private final ActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  public ActivityModule_ProvideBillListViewModelFactory(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BillListActivityViewModel get() {
    return provideBillListViewModel(module, dataManagerProvider.get());
  }

  public static ActivityModule_ProvideBillListViewModelFactory create(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    return new ActivityModule_ProvideBillListViewModelFactory(module, dataManagerProvider);
  }

  public static BillListActivityViewModel provideBillListViewModel(ActivityModule instance, DataManager dataManager) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideBillListViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
