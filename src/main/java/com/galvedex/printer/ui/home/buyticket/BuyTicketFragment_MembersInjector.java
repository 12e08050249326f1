/*
 * Fills a BuyTicketFragment's injected fields through Dagger's MembersInjector. The two providers
 * are kept from construction, and each injectMembers call takes one value from each provider and
 * writes it into the fragment.
 */
package com.galvedex.printer.ui.home.buyticket;

import com.galvedex.printer.ui.adapter.PreviewAdapter;
import com.galvedex.printer.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketFragment_MembersInjector implements MembersInjector<BuyTicketFragment> {
  private final Provider<BuyTicketFragmentViewModel> mViewModelProvider;

  private final Provider<PreviewAdapter> adapterPrintProvider;

  public BuyTicketFragment_MembersInjector(Provider<BuyTicketFragmentViewModel> mViewModelProvider,
      Provider<PreviewAdapter> adapterPrintProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.adapterPrintProvider = adapterPrintProvider;
  }

  public static MembersInjector<BuyTicketFragment> create(
      Provider<BuyTicketFragmentViewModel> mViewModelProvider,
      Provider<PreviewAdapter> adapterPrintProvider) {
    return new BuyTicketFragment_MembersInjector(mViewModelProvider, adapterPrintProvider);
  }

  @Override
  public void injectMembers(BuyTicketFragment instance) {
    // The view model goes in first, through the base fragment's injector, and the adapter follows.
    // Both providers are asked again on every call.
    BaseFragment_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    injectAdapterPrint(instance, adapterPrintProvider.get());
  }

  public static void injectAdapterPrint(BuyTicketFragment instance, PreviewAdapter adapterPrint) {
    // This is a plain field write, so adapterPrint must be reachable from this package.
    instance.adapterPrint = adapterPrint;
  }
}
