/*
 * Typed holder for the fragment_history layout. Its TabLayout and ViewPager2 are public final
 * fields, set once by the protected constructor. The static inflate overloads turn the layout
 * resource into a binding through ViewDataBinding.inflateInternal, and bind wraps a view that is
 * already inflated. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galvedex.printer.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tablayoutHistoryHome;

  @NonNull
  public final ViewPager2 viewpagerHome;

  /**
   * _localFieldCount goes to ViewDataBinding, and the two views are stored for callers to use
   * directly.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tablayoutHistoryHome,
      ViewPager2 viewpagerHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayoutHistoryHome = tablayoutHistoryHome;
    this.viewpagerHome = viewpagerHome;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both the ViewGroup path and the detached path end in this library call with
    // R.layout.fragment_history.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a tree that is not attached anywhere yet.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_history.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
