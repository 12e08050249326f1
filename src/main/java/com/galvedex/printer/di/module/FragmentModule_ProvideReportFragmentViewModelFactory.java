/*
 * Dagger Factory for ReportFragmentViewModel. get() requests a DataManager and delegates to
 * FragmentModule's provideReportFragmentViewModel through the static helper below.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.report.ReportFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideReportFragmentViewModelFactory implements Factory<ReportFragmentViewModel> {
  private final FragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  public FragmentModule_ProvideReportFragmentViewModelFactory(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ReportFragmentViewModel get() {
    // Nothing is cached: each get() runs the provider and the module again.
    return provideReportFragmentViewModel(module, dataManagerProvider.get());
  }

  public static FragmentModule_ProvideReportFragmentViewModelFactory create(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    return new FragmentModule_ProvideReportFragmentViewModelFactory(module, dataManagerProvider);
  }

  public static ReportFragmentViewModel provideReportFragmentViewModel(FragmentModule instance, DataManager dataManager) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with the
    // message shown, because the module method is not declared @Nullable. The static form lets a
    // component call it with the module directly.
    return Preconditions.checkNotNull(instance.provideReportFragmentViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
