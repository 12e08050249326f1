/*
 * Gives typed, final references to the views of the item_bill_list layout, filled through the
 * protected constructor, plus static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and bind ends in ViewDataBinding.bind, both with
 * R.layout.item_bill_list. Unlike the setup bindings, it holds no nested bindings, only widgets
 * and plain View fields. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class ItemBillListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNext;

  /**
   * Declared as plain View, as are viewShadown and viewShadownMain, so only View methods are
   * reachable on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llGroup;

  /**
   * Typed as RelativeLayout, like rlBill, so code using it gets RelativeLayout methods directly.
   */
  @NonNull
  public final RelativeLayout llPreview;

  @NonNull
  public final RelativeLayout rlBill;

  @NonNull
  public final UITextView txtBillCode;

  @NonNull
  public final UITextView txtBillForm;

  @NonNull
  public final UITextView txtCode;

  @NonNull
  public final UITextView txtDelete;

  @NonNull
  public final UITextView txtFix;

  @NonNull
  public final UITextView txtName;

  @NonNull
  public final UITextView txtPreview;

  @NonNull
  public final UITextView txtTypeTicket;

  @NonNull
  public final View viewShadown;

  @NonNull
  public final View viewShadownMain;

  /**
   * Only stores its arguments. Views must already be cast and passed in this parameter order.
   */
  protected ItemBillListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNext, View line, LinearLayout llGroup, RelativeLayout llPreview,
      RelativeLayout rlBill, UITextView txtBillCode, UITextView txtBillForm, UITextView txtCode,
      UITextView txtDelete, UITextView txtFix, UITextView txtName, UITextView txtPreview,
      UITextView txtTypeTicket, View viewShadown, View viewShadownMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNext = imgNext;
    this.line = line;
    this.llGroup = llGroup;
    this.llPreview = llPreview;
    this.rlBill = rlBill;
    this.txtBillCode = txtBillCode;
    this.txtBillForm = txtBillForm;
    this.txtCode = txtCode;
    this.txtDelete = txtDelete;
    this.txtFix = txtFix;
    this.txtName = txtName;
    this.txtPreview = txtPreview;
    this.txtTypeTicket = txtTypeTicket;
    this.viewShadown = viewShadown;
    this.viewShadownMain = viewShadownMain;
  }

  @NonNull
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; root and attachToRoot pass through unchanged to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillListBinding>inflateInternal(inflater, R.layout.item_bill_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, completed with the default component by the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<ItemBillListBinding>inflateInternal(inflater, R.layout.item_bill_list, null, false, component);
  }

  public static ItemBillListBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an item_bill_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result for this layout id is cast to this type.
    return (ItemBillListBinding)bind(component, view, R.layout.item_bill_list);
  }
}
