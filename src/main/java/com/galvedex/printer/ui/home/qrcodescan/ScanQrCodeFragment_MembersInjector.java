/*
 * Injects a ScanQrCodeFragment with Dagger. create stores a view-model provider and an adapter
 * provider, and each injectMembers call resolves both providers and assigns the results to the
 * fragment.
 */
package com.galvedex.printer.ui.home.qrcodescan;

import com.galvedex.printer.ui.adapter.PreviewAdapter;
import com.galvedex.printer.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQrCodeFragment_MembersInjector implements MembersInjector<ScanQrCodeFragment> {
  private final Provider<ScanQrCodeFragmentViewModel> mViewModelProvider;

  private final Provider<PreviewAdapter> adapterPrintProvider;

  public ScanQrCodeFragment_MembersInjector(Provider<ScanQrCodeFragmentViewModel> mViewModelProvider,
      Provider<PreviewAdapter> adapterPrintProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.adapterPrintProvider = adapterPrintProvider;
  }

  public static MembersInjector<ScanQrCodeFragment> create(
      Provider<ScanQrCodeFragmentViewModel> mViewModelProvider,
      Provider<PreviewAdapter> adapterPrintProvider) {
    return new ScanQrCodeFragment_MembersInjector(mViewModelProvider, adapterPrintProvider);
  }

  @Override
  public void injectMembers(ScanQrCodeFragment instance) {
    // The view model goes in first, through the base fragment injector, and then this class sets
    // the fragment's adapterPrint field.
    BaseFragment_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    injectAdapterPrint(instance, adapterPrintProvider.get());
  }

  /**
   * The field is written with no null check, so a null adapter is stored as given.
   */
  public static void injectAdapterPrint(ScanQrCodeFragment instance, PreviewAdapter adapterPrint) {
    instance.adapterPrint = adapterPrint;
  }
}
