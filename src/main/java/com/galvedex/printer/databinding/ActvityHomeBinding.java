/*
 * Binding for the actvity_home layout that exposes no views, only the link between the inflated
 * root and a binding object. All inflate overloads end in inflateInternal with
 * R.layout.actvity_home, and both bind overloads end in bind with that layout. The ones without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public abstract class ActvityHomeBinding extends ViewDataBinding {
  protected ActvityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActvityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActvityHomeBinding>inflateInternal(inflater, R.layout.actvity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActvityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view comes back unattached, so the caller must add it to a parent or set it as content.
    return ViewDataBinding.<ActvityHomeBinding>inflateInternal(inflater, R.layout.actvity_home, null, false, component);
  }

  @NonNull
  public static ActvityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated actvity_home tree.
    return (ActvityHomeBinding)bind(component, view, R.layout.actvity_home);
  }
}
