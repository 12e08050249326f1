/*
 * Dagger factory for PreviewAdapter with no dependencies: get() calls
 * FragmentModule.previewAdapter on the stored module each time and returns the result after a null
 * check, so whether adapters are shared is up to the module method and its scope, not this class.
 */
package com.galvedex.printer.di.module;

import com.galvedex.printer.ui.adapter.PreviewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_PreviewAdapterFactory implements Factory<PreviewAdapter> {
  private final FragmentModule module;

  public FragmentModule_PreviewAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public PreviewAdapter get() {
    return previewAdapter(module);
  }

  public static FragmentModule_PreviewAdapterFactory create(FragmentModule module) {
    return new FragmentModule_PreviewAdapterFactory(module);
  }

  public static PreviewAdapter previewAdapter(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.previewAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
