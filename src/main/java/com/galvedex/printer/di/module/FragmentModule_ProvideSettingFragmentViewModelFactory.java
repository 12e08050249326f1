/*
 * Dagger Factory for SettingFragmentViewModel. Each get() draws a DataManager from
 * dataManagerProvider and asks FragmentModule's provideSettingFragmentViewModel for the view
 * model, keeping nothing between calls.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.settting.SettingFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideSettingFragmentViewModelFactory implements Factory<SettingFragmentViewModel> {
  private final FragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  public FragmentModule_ProvideSettingFragmentViewModelFactory(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingFragmentViewModel get() {
    return provideSettingFragmentViewModel(module, dataManagerProvider.get());
  }

  public static FragmentModule_ProvideSettingFragmentViewModelFactory create(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    return new FragmentModule_ProvideSettingFragmentViewModelFactory(module, dataManagerProvider);
  }

  public static SettingFragmentViewModel provideSettingFragmentViewModel(FragmentModule instance, DataManager dataManager) {
    // A null from the module throws NullPointerException with this message, because the provide
    // method is not annotated @Nullable. Being static, it also serves callers that hold a module
    // but no factory.
    return Preconditions.checkNotNull(instance.provideSettingFragmentViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
