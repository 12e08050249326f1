/*
 * Dagger MembersInjector for BaseFragment. injectMembers takes one view model of type V from
 * mViewModelProvider and stores it in the fragment's mViewModel field. The static injectMViewModel
 * does only that assignment, for callers that already hold a view model.
 */
package com.galvedex.printer.ui.base;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends ViewDataBinding, V extends BaseViewModel> implements MembersInjector<BaseFragment<T, V>> {
  private final Provider<V> mViewModelProvider;

  public BaseFragment_MembersInjector(Provider<V> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel> MembersInjector<BaseFragment<T, V>> create(
      Provider<V> mViewModelProvider) {
    return new BaseFragment_MembersInjector<T, V>(mViewModelProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T, V> instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel> void injectMViewModel(BaseFragment<T, V> instance, V mViewModel) {
    // The field is written directly, so mViewModel must remain reachable from this package.
    instance.mViewModel = mViewModel;
  }
}
