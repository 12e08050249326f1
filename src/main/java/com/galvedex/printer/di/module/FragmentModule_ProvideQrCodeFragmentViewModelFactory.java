/*
 * Dagger Factory for ScanQrCodeFragmentViewModel, built through FragmentModule's
 * provideQrCodeFragmentViewModel with a DataManager taken from the provider each time get() runs.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.qrcodescan.ScanQrCodeFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideQrCodeFragmentViewModelFactory implements Factory<ScanQrCodeFragmentViewModel> {
  private final FragmentModule module;

  /**
   * Asked on every get(), so the DataManager is fetched when a view model is created, not when
   * this factory is made.
   */
  private final Provider<DataManager> dataManagerProvider;

  public FragmentModule_ProvideQrCodeFragmentViewModelFactory(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScanQrCodeFragmentViewModel get() {
    return provideQrCodeFragmentViewModel(module, dataManagerProvider.get());
  }

  public static FragmentModule_ProvideQrCodeFragmentViewModelFactory create(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    return new FragmentModule_ProvideQrCodeFragmentViewModelFactory(module, dataManagerProvider);
  }

  public static ScanQrCodeFragmentViewModel provideQrCodeFragmentViewModel(FragmentModule instance, DataManager dataManager) {
    // Throws NullPointerException if the module returns null, since the provide method is not
    // marked @Nullable. Being static, it serves callers that hold a module but no factory.
    return Preconditions.checkNotNull(instance.provideQrCodeFragmentViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
