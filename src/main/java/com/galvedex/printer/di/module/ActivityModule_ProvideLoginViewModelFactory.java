/*
 * Dagger factory for LoginViewModel; it holds the module and a DataManager provider, and get()
 * routes one DataManager through the static provideLoginViewModel, which calls the module and
 * fails fast on null. The static create() and provideLoginViewModel can be used without an
 * existing factory instance.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.login.LoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginViewModelFactory implements Factory<LoginViewModel> {
  private final ActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  public ActivityModule_ProvideLoginViewModelFactory(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideLoginViewModel(module, dataManagerProvider.get());
  }

  public static ActivityModule_ProvideLoginViewModelFactory create(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    return new ActivityModule_ProvideLoginViewModelFactory(module, dataManagerProvider);
  }

  public static LoginViewModel provideLoginViewModel(ActivityModule instance, DataManager dataManager) {
    // A null from the module method raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(instance.provideLoginViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
