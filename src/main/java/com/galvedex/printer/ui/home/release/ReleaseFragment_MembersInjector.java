/*
 * Supplies a ReleaseFragment's injected members. The view model and the print adapter come from
 * providers captured at construction, and injectMembers resolves and assigns both each time it
 * runs.
 */
package com.galvedex.printer.ui.home.release;

import com.galvedex.printer.ui.adapter.PreviewAdapter;
import com.galvedex.printer.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseFragment_MembersInjector implements MembersInjector<ReleaseFragment> {
  private final Provider<ReleaseFragmentViewModel> mViewModelProvider;

  private final Provider<PreviewAdapter> adapterPrintProvider;

  public ReleaseFragment_MembersInjector(Provider<ReleaseFragmentViewModel> mViewModelProvider,
      Provider<PreviewAdapter> adapterPrintProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.adapterPrintProvider = adapterPrintProvider;
  }

  public static MembersInjector<ReleaseFragment> create(
      Provider<ReleaseFragmentViewModel> mViewModelProvider,
      Provider<PreviewAdapter> adapterPrintProvider) {
    return new ReleaseFragment_MembersInjector(mViewModelProvider, adapterPrintProvider);
  }

  @Override
  public void injectMembers(ReleaseFragment instance) {
    // The view model is handed to the base fragment's injector rather than assigned here. This
    // class assigns the adapter itself on the next line.
    BaseFragment_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    injectAdapterPrint(instance, adapterPrintProvider.get());
  }

  /**
   * The field is assigned directly, so adapterPrint cannot be private.
   */
  public static void injectAdapterPrint(ReleaseFragment instance, PreviewAdapter adapterPrint) {
    instance.adapterPrint = adapterPrint;
  }
}
