/*
 * Injects a SetupViewFragment under Dagger. It keeps providers for a SetupViewViewModel and a
 * PreviewAdapter, and each injectMembers call takes one value from each and sets both on the
 * fragment.
 */
package com.galvedex.printer.ui.home.setup.setupview;

import com.galvedex.printer.ui.adapter.PreviewAdapter;
import com.galvedex.printer.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupViewFragment_MembersInjector implements MembersInjector<SetupViewFragment> {
  private final Provider<SetupViewViewModel> mViewModelProvider;

  private final Provider<PreviewAdapter> mPreviewAdapterProvider;

  public SetupViewFragment_MembersInjector(Provider<SetupViewViewModel> mViewModelProvider,
      Provider<PreviewAdapter> mPreviewAdapterProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.mPreviewAdapterProvider = mPreviewAdapterProvider;
  }

  public static MembersInjector<SetupViewFragment> create(
      Provider<SetupViewViewModel> mViewModelProvider,
      Provider<PreviewAdapter> mPreviewAdapterProvider) {
    return new SetupViewFragment_MembersInjector(mViewModelProvider, mPreviewAdapterProvider);
  }

  @Override
  public void injectMembers(SetupViewFragment instance) {
    // The view model is set through the base fragment's injector, and the adapter follows through
    // the static helper below.
    BaseFragment_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    injectMPreviewAdapter(instance, mPreviewAdapterProvider.get());
  }

  /**
   * This static helper works without an injector instance. It assigns mPreviewAdapter directly, so
   * that field must be visible in this package.
   */
  public static void injectMPreviewAdapter(SetupViewFragment instance,
      PreviewAdapter mPreviewAdapter) {
    instance.mPreviewAdapter = mPreviewAdapter;
  }
}
