/*
 * Builds PreviewActivityViewModel for Dagger. get() resolves the DataManager dependency at call
 * time rather than when the factory is created, then delegates to
 * ActivityModule.providePreviewActivityViewModel through a static helper that throws if the module
 * returns null. Nothing is cached here, so each get() invokes the module method again.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.preview.PreviewActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePreviewActivityViewModelFactory implements Factory<PreviewActivityViewModel> {
  private final ActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  public ActivityModule_ProvidePreviewActivityViewModelFactory(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PreviewActivityViewModel get() {
    return providePreviewActivityViewModel(module, dataManagerProvider.get());
  }

  /**
   * Stores the provider without calling it, so creating the factory never builds a DataManager.
   */
  public static ActivityModule_ProvidePreviewActivityViewModelFactory create(ActivityModule module, Provider<DataManager> dataManagerProvider) {
    return new ActivityModule_ProvidePreviewActivityViewModelFactory(module, dataManagerProvider);
  }

  public static PreviewActivityViewModel providePreviewActivityViewModel(ActivityModule instance, DataManager dataManager) {
    return Preconditions.checkNotNull(instance.providePreviewActivityViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
