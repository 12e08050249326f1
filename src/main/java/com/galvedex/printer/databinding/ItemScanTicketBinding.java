/*
 * Exposes the seven views of the item_scan_ticket layout, one ImageView and six UITextView fields,
 * as final references set once by the constructor. inflate builds the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing root. The overloads that lack a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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
import com.galvedex.printer.ui.custom.UITextView;

/**
 * Abstract, so the library supplies the concrete subclass when inflate or bind is called.
 */
public abstract class ItemScanTicketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAvt;

  @NonNull
  public final UITextView txtDate;

  @NonNull
  public final UITextView txtInvoino;

  @NonNull
  public final UITextView txtMoney;

  @NonNull
  public final UITextView txtRemain;

  @NonNull
  public final UITextView txtStatusScan;

  @NonNull
  public final UITextView txtTypeTicket;

  /**
   * Six arguments share the UITextView type, so they must be passed in exactly the declared field
   * order for each field to get the right view.
   */
  protected ItemScanTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAvt, UITextView txtDate, UITextView txtInvoino, UITextView txtMoney,
      UITextView txtRemain, UITextView txtStatusScan, UITextView txtTypeTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvt = imgAvt;
    this.txtDate = txtDate;
    this.txtInvoino = txtInvoino;
    this.txtMoney = txtMoney;
    this.txtRemain = txtRemain;
    this.txtStatusScan = txtStatusScan;
    this.txtTypeTicket = txtTypeTicket;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the row to root, while false only borrows
   * root's layout params.
   */
  @NonNull
  public static ItemScanTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScanTicketBinding>inflateInternal(inflater, R.layout.item_scan_ticket, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no container layout params.
   */
  @NonNull
  public static ItemScanTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false matches the single-argument inflate, but uses the given
    // component.
    return ViewDataBinding.<ItemScanTicketBinding>inflateInternal(inflater, R.layout.item_scan_ticket, null, false, component);
  }

  @NonNull
  public static ItemScanTicketBinding bind(@NonNull View view) {
    // The view should be the root of an item_scan_ticket layout, which the library matches against
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the library's general ViewDataBinding result to this layout's binding type.
    return (ItemScanTicketBinding)bind(component, view, R.layout.item_scan_ticket);
  }
}
