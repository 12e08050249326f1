/*
 * Typed view holder for the device_print_confirm layout: public final fields expose btnAccept,
 * btnClose, edtDescription, txtDescription, txtTitle and the LinearLayout llMain. Instances come
 * from the static inflate and bind methods, which give the layout resource to ViewDataBinding, and
 * a subclass fills the fields through the protected constructor. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(), so the
 * library is reached only from the twins.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextField;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class DevicePrintConfirmBinding extends ViewDataBinding {
  @NonNull
  public final UITextView btnAccept;

  @NonNull
  public final UITextView btnClose;

  @NonNull
  public final UITextField edtDescription;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final UITextView txtDescription;

  @NonNull
  public final UITextView txtTitle;

  /**
   * The views are stored as passed. _localFieldCount goes to ViewDataBinding, which uses it to
   * size its bookkeeping for observed fields.
   */
  protected DevicePrintConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UITextView btnAccept,
      UITextView btnClose,
      UITextField edtDescription,
      LinearLayout llMain,
      UITextView txtDescription,
      UITextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.edtDescription = edtDescription;
    this.llMain = llMain;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DevicePrintConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicePrintConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.device_print_confirm and returns the binding the library builds for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<DevicePrintConfirmBinding>inflateInternal(inflater, R.layout.device_print_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DevicePrintConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the component overload below, not the ViewGroup
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicePrintConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false yields a detached view tree that the caller must add to a parent.
    return ViewDataBinding.<DevicePrintConfirmBinding>inflateInternal(inflater, R.layout.device_print_confirm, null, false, component);
  }

  @NonNull
  public static DevicePrintConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicePrintConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from device_print_confirm. The cast assumes the view came from
    // that layout.
    return (DevicePrintConfirmBinding)bind(component, view, R.layout.device_print_confirm);
  }
}
