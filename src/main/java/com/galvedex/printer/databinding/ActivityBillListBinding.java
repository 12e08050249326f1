/*
 * Gives typed access to the views of the activity_bill_list layout: two buttons, the bill
 * RecyclerView, the toolbar and a date text view. The constructor stores each of them once. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the @Deprecated
 * ones, which call inflateInternal or bind with R.layout.activity_bill_list. The returned object
 * is the concrete binding for that layout, and its fields refer only to the view tree it was built
 * from.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.CustomToolBar;
import com.galvedex.printer.ui.custom.UIButton;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class ActivityBillListBinding extends ViewDataBinding {
  @NonNull
  public final UIButton btnBack;

  @NonNull
  public final UIButton btnCreate;

  @NonNull
  public final RecyclerView rcvBillList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final UITextView tvDateUpdateBillList;

  protected ActivityBillListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnBack,
      UIButton btnCreate,
      RecyclerView rcvBillList,
      CustomToolBar toolbar,
      UITextView tvDateUpdateBillList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.rcvBillList = rcvBillList;
    this.toolbar = toolbar;
    this.tvDateUpdateBillList = tvDateUpdateBillList;
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBillListBinding>inflateInternal(inflater, R.layout.activity_bill_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false leave the view unattached and without parent layout parameters until
    // the caller adds it.
    return ViewDataBinding.<ActivityBillListBinding>inflateInternal(inflater, R.layout.activity_bill_list, null, false, component);
  }

  @NonNull
  public static ActivityBillListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_bill_list tree.
    return (ActivityBillListBinding)bind(component, view, R.layout.activity_bill_list);
  }
}
