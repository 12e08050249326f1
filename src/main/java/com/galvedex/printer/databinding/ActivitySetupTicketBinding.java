/*
 * Gives typed access to the activity_setup_ticket layout's continue button and toolbar, both
 * stored once by the constructor. Every inflate and bind path ends in inflateInternal or bind with
 * R.layout.activity_setup_ticket. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated ones, so both routes build the same
 * kind of binding.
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
import com.galvedex.printer.ui.custom.CustomToolBar;
import com.galvedex.printer.ui.custom.UIButton;

public abstract class ActivitySetupTicketBinding extends ViewDataBinding {
  @NonNull
  public final UIButton btnContinue;

  @NonNull
  public final CustomToolBar toolbar;

  protected ActivitySetupTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnContinue,
      CustomToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySetupTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivitySetupTicketBinding>inflateInternal(inflater, R.layout.activity_setup_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetupTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root the returned view is unattached and has no parent layout parameters.
    return ViewDataBinding.<ActivitySetupTicketBinding>inflateInternal(inflater, R.layout.activity_setup_ticket, null, false, component);
  }

  @NonNull
  public static ActivitySetupTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetupTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_setup_ticket tree.
    return (ActivitySetupTicketBinding)bind(component, view, R.layout.activity_setup_ticket);
  }
}
