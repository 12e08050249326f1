/*
 * Dagger MembersInjector for BaseActivity. injectMembers gets one view model of type V from
 * mViewModelProvider and assigns it to the activity's mViewModel field. The static
 * injectMViewModel does that same bare assignment for callers that already have the view model.
 */
package com.galvedex.printer.ui.base;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends ViewDataBinding, V extends BaseViewModel> implements MembersInjector<BaseActivity<T, V>> {
  private final Provider<V> mViewModelProvider;

  public BaseActivity_MembersInjector(Provider<V> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel> MembersInjector<BaseActivity<T, V>> create(
      Provider<V> mViewModelProvider) {
    return new BaseActivity_MembersInjector<T, V>(mViewModelProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T, V> instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel> void injectMViewModel(BaseActivity<T, V> instance, V mViewModel) {
    // This is a direct field write, so mViewModel must stay visible to this package.
    instance.mViewModel = mViewModel;
  }
}
