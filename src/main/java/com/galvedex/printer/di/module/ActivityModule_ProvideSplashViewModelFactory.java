/*
 * Provides SplashViewModel to Dagger: get() fetches the current DataManager from its provider and
 * hands it to ActivityModule.provideSplashViewModel, whose result passes a null check before being
 * returned. The factory itself holds only the module and the provider.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.splash.SplashViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashViewModelFactory implements Factory<SplashViewModel> {
  private final ActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  public ActivityModule_ProvideSplashViewModelFactory(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    return provideSplashViewModel(module, dataManagerProvider.get());
  }

  public static ActivityModule_ProvideSplashViewModelFactory create(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    return new ActivityModule_ProvideSplashViewModelFactory(module, dataManagerProvider);
  }

  public static SplashViewModel provideSplashViewModel(ActivityModule instance, DataManager dataManager) {
    // A @Provides method without @Nullable must not return null, and this call enforces that at
    // runtime.
    return Preconditions.checkNotNull(instance.provideSplashViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
