/*
 * Dagger factory whose get() produces a SetupTicketActivityViewModel by pulling a DataManager from
 * its provider and passing it to ActivityModule.provideSetupInfoViewModel. The static helper wraps
 * that call in a null check, so a null from the module surfaces as NullPointerException at
 * injection time. The factory keeps no instance, so every get() calls the module again.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.setup.SetupTicketActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSetupInfoViewModelFactory implements Factory<SetupTicketActivityViewModel> {
  private final ActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  public ActivityModule_ProvideSetupInfoViewModelFactory(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SetupTicketActivityViewModel get() {
    // The DataManager is resolved before the view model is built.
    return provideSetupInfoViewModel(module, dataManagerProvider.get());
  }

  public static ActivityModule_ProvideSetupInfoViewModelFactory create(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    return new ActivityModule_ProvideSetupInfoViewModelFactory(module, dataManagerProvider);
  }

  public static SetupTicketActivityViewModel provideSetupInfoViewModel(ActivityModule instance, DataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideSetupInfoViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
