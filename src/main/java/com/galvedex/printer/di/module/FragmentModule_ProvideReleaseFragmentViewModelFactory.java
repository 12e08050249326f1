/*
 * Dagger Factory that makes ReleaseFragmentViewModel. The constructor keeps the FragmentModule and
 * a DataManager provider. get() combines them by calling the module's
 * provideReleaseFragmentViewModel with a newly requested DataManager.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.data.DataManager;
import com.galvedex.printer.ui.home.release.ReleaseFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideReleaseFragmentViewModelFactory implements Factory<ReleaseFragmentViewModel> {
  private final FragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  public FragmentModule_ProvideReleaseFragmentViewModelFactory(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ReleaseFragmentViewModel get() {
    return provideReleaseFragmentViewModel(module, dataManagerProvider.get());
  }

  public static FragmentModule_ProvideReleaseFragmentViewModelFactory create(FragmentModule module, Provider<DataManager> dataManagerProvider) {
    return new FragmentModule_ProvideReleaseFragmentViewModelFactory(module, dataManagerProvider);
  }

  public static ReleaseFragmentViewModel provideReleaseFragmentViewModel(FragmentModule instance, DataManager dataManager) {
    // Checked for null, so a module method returning null fails here with a NullPointerException
    // and this message instead of passing null on. Static, so callers holding the module need no
    // factory.
    return Preconditions.checkNotNull(instance.provideReleaseFragmentViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
