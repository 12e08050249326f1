/*
 * Exposes the single ImageView of the item_image_view_adapter layout as the img field, which a
 * subclass sets through the constructor. Several static overloads create or attach the binding.
 * Those without a component argument use DataBindingUtil.getDefaultComponent() and then delegate
 * to the deprecated overloads that take one, which pass the layout id to ViewDataBinding.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public abstract class ItemImageViewAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  protected ItemImageViewAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img) {
    // The superclass stores the component and root and prepares tracking for _localFieldCount
    // observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ItemImageViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the caller must
    // attach the returned view.
    return ViewDataBinding.<ItemImageViewAdapterBinding>inflateInternal(inflater, R.layout.item_image_view_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, relying on the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields an unattached view that has no parent layout
    // parameters.
    return ViewDataBinding.<ItemImageViewAdapterBinding>inflateInternal(inflater, R.layout.item_image_view_adapter, null, false, component);
  }

  public static ItemImageViewAdapterBinding bind(@NonNull View view) {
    // The view has to be the root of an item_image_view_adapter tree, because the bind below
    // checks it against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageViewAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the base bind returns to this type.
    return (ItemImageViewAdapterBinding)bind(component, view, R.layout.item_image_view_adapter);
  }
}
