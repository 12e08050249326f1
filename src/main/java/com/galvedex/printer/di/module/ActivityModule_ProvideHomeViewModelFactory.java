/*
 * Supplies HomeViewModel to Dagger: each get() fetches a DataManager from its provider and calls
 * ActivityModule.provideHomeViewModel, so whether instances are shared depends on the module
 * method and any scoping, not on this factory, which caches nothing.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.HomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHomeViewModelFactory implements Factory<HomeViewModel> {
  private final ActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  public ActivityModule_ProvideHomeViewModelFactory(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // The provider is queried per call, so a fresh DataManager arrives unless its binding is
    // scoped; AppModule declares it @Singleton.
    return provideHomeViewModel(module, dataManagerProvider.get());
  }

  public static ActivityModule_ProvideHomeViewModelFactory create(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    return new ActivityModule_ProvideHomeViewModelFactory(module, dataManagerProvider);
  }

  public static HomeViewModel provideHomeViewModel(ActivityModule instance, DataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideHomeViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
