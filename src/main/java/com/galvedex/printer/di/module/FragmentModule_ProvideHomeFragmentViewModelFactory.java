/*
 * Dagger Factory supplying HomeFragmentViewModel. get() takes a DataManager from
 * dataManagerProvider and passes it, with the stored FragmentModule, to the static
 * provideHomeFragmentViewModel, which calls the module.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.HomeFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideHomeFragmentViewModelFactory implements Factory<HomeFragmentViewModel> {
  private final FragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  public FragmentModule_ProvideHomeFragmentViewModelFactory(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    return provideHomeFragmentViewModel(module, dataManagerProvider.get());
  }

  public static FragmentModule_ProvideHomeFragmentViewModelFactory create(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    return new FragmentModule_ProvideHomeFragmentViewModelFactory(module, dataManagerProvider);
  }

  /**
   * Usable without a factory instance. A null from the module's method is not returned; it becomes
   * a NullPointerException carrying the message below. Each call builds anew, since nothing here
   * caches.
   */
  public static HomeFragmentViewModel provideHomeFragmentViewModel(FragmentModule instance, DataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideHomeFragmentViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
