/*
 * Exposes the seven views of the dialog_scanner layout as public final fields: an accept button, a
 * LinearLayout and five text views named for title, status, price, remain and time. Static inflate
 * overloads create a new tree from that layout, and bind overloads wrap an existing one. The
 * component-free forms forward to the deprecated ones using DataBindingUtil's default component.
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
import com.galvedex.printer.ui.custom.UIButton;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class DialogScannerBinding extends ViewDataBinding {
  @NonNull
  public final UIButton btnAccept;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final UITextView txtPrice;

  @NonNull
  public final UITextView txtRemain;

  @NonNull
  public final UITextView txtStatus;

  @NonNull
  public final UITextView txtTime;

  @NonNull
  public final UITextView txtTitle;

  /**
   * Views follow _localFieldCount in alphabetical field order; the five UITextView arguments share
   * a type, so a swapped pair compiles yet fills the wrong fields.
   */
  protected DialogScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnAccept, LinearLayout llMain, UITextView txtPrice, UITextView txtRemain,
      UITextView txtStatus, UITextView txtTime, UITextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.llMain = llMain;
    this.txtPrice = txtPrice;
    this.txtRemain = txtRemain;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree joins root only when attachToRoot is true; a non-null root still supplies layout
    // parameters.
    return ViewDataBinding.<DialogScannerBinding>inflateInternal(inflater, R.layout.dialog_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a window or
    // container.
    return ViewDataBinding.<DialogScannerBinding>inflateInternal(inflater, R.layout.dialog_scanner, null, false, component);
  }

  public static DialogScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_scanner for the binding found for that layout to match this
    // type.
    return (DialogScannerBinding)bind(component, view, R.layout.dialog_scanner);
  }
}
