/*
 * Holds final references to the eight views of the item_report layout: one LinearLayout and seven
 * UITextView fields. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing root. Each returns the subclass the
 * library picks. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.galvedex.printer.ui.custom.UITextView;

/**
 * Abstract, so instances are obtained only through inflate or bind.
 */
public abstract class ItemReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final UITextView txtAccount;

  @NonNull
  public final UITextView txtDateCancel;

  @NonNull
  public final UITextView txtDateRelease;

  @NonNull
  public final UITextView txtInvoino;

  @NonNull
  public final UITextView txtMoney;

  @NonNull
  public final UITextView txtStatus;

  @NonNull
  public final UITextView txtTypeTicket;

  /**
   * The arguments are positional, and seven of them share the UITextView type, so their order must
   * match the field list exactly or text lands in the wrong view.
   */
  protected ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, UITextView txtAccount, UITextView txtDateCancel,
      UITextView txtDateRelease, UITextView txtInvoino, UITextView txtMoney, UITextView txtStatus,
      UITextView txtTypeTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.txtAccount = txtAccount;
    this.txtDateCancel = txtDateCancel;
    this.txtDateRelease = txtDateRelease;
    this.txtInvoino = txtInvoino;
    this.txtMoney = txtMoney;
    this.txtStatus = txtStatus;
    this.txtTypeTicket = txtTypeTicket;
  }

  /**
   * attachToRoot decides, as in LayoutInflater, whether the row is added to root or only takes its
   * layout params from it.
   */
  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportBinding>inflateInternal(inflater, R.layout.item_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view is detached and has no container layout
    // params.
    return ViewDataBinding.<ItemReportBinding>inflateInternal(inflater, R.layout.item_report, null, false, component);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View view) {
    // The view should be the root of an item_report layout, which the library matches against
    // R.layout.item_report.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this type.
    return (ItemReportBinding)bind(component, view, R.layout.item_report);
  }
}
