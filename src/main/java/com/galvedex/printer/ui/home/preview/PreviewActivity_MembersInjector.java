/*
 * Sets a PreviewActivity's dependencies for Dagger. injectMembers asks the stored view-model
 * provider and adapter provider for one value each and stores both on the activity.
 */
package com.galvedex.printer.ui.home.preview;

import com.galvedex.printer.ui.adapter.PreviewAdapter;
import com.galvedex.printer.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  private final Provider<PreviewActivityViewModel> mViewModelProvider;

  private final Provider<PreviewAdapter> previewAdapterProvider;

  public PreviewActivity_MembersInjector(Provider<PreviewActivityViewModel> mViewModelProvider,
      Provider<PreviewAdapter> previewAdapterProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.previewAdapterProvider = previewAdapterProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<PreviewActivityViewModel> mViewModelProvider,
      Provider<PreviewAdapter> previewAdapterProvider) {
    return new PreviewActivity_MembersInjector(mViewModelProvider, previewAdapterProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    // The base activity's injector fills the view-model field before the activity's own
    // previewAdapter field is set.
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    injectPreviewAdapter(instance, previewAdapterProvider.get());
  }

  /**
   * This is static, so callers can set the adapter without holding a provider. It writes the field
   * directly, so previewAdapter must be visible in this package.
   */
  public static void injectPreviewAdapter(PreviewActivity instance, PreviewAdapter previewAdapter) {
    instance.previewAdapter = previewAdapter;
  }
}
