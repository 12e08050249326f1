/*
 * Gives typed access to the dialog_bill layout's two image views, ivBill and ivClose, and provides
 * static factories that either inflate that layout or wrap an already inflated view; every factory
 * ends in a ViewDataBinding helper keyed by that layout.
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

public abstract class DialogBillBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBill;

  @NonNull
  public final ImageView ivClose;

  /**
   * Stores the two views passed in; the base class receives the component, root and observable
   * field count.
   */
  protected DialogBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBill, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBill = ivBill;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBillBinding>inflateInternal(inflater, R.layout.dialog_bill, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new tree stays detached.
    return ViewDataBinding.<DialogBillBinding>inflateInternal(inflater, R.layout.dialog_bill, null, false, component);
  }

  public static DialogBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_bill for the binding found for that layout to fit this cast.
    return (DialogBillBinding)bind(component, view, R.layout.dialog_bill);
  }
}
