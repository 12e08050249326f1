/*
 * Holds typed references to the views of R.layout.fragment_bill_infor: sixteen final @NonNull
 * fields, mostly UITextView labels, plus a guideline, a drop-down image and the layouts that
 * contain them. The protected constructor assigns them once, in alphabetical field order, from
 * arguments supplied by the layout-specific subclass. The static inflate and bind overloads all
 * lead to ViewDataBinding.inflateInternal or the base bind with this layout id. They use
 * DataBindingUtil.getDefaultComponent() unless a component is passed to one of the deprecated
 * variants.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class FragmentBillInforBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glVer;

  @NonNull
  public final ImageView imgDropDownInfoBill;

  @NonNull
  public final LinearLayout llGroupInfoBill;

  @NonNull
  public final LinearLayout llIsFollowBill;

  @NonNull
  public final RelativeLayout rlBlockInfoBill;

  @NonNull
  public final UITextView txtAddress;

  @NonNull
  public final UITextView txtBillForm;

  @NonNull
  public final UITextView txtDate;

  @NonNull
  public final UITextView txtMonney;

  @NonNull
  public final UITextView txtNameCty;

  @NonNull
  public final UITextView txtNumberPhone;

  @NonNull
  public final UITextView txtPayments;

  @NonNull
  public final UITextView txtSymbolBill;

  @NonNull
  public final UITextView txtTaxCode;

  @NonNull
  public final UITextView txtTypeMonny;

  @NonNull
  public final UITextView txtTypePay;

  /**
   * Parameter order must match the positional arguments in the subclass. Most neighbouring
   * parameters share the UITextView type, so swapping two of them would still compile and would
   * bind the wrong labels to the fields.
   */
  protected FragmentBillInforBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glVer, ImageView imgDropDownInfoBill, LinearLayout llGroupInfoBill,
      LinearLayout llIsFollowBill, RelativeLayout rlBlockInfoBill, UITextView txtAddress,
      UITextView txtBillForm, UITextView txtDate, UITextView txtMonney, UITextView txtNameCty,
      UITextView txtNumberPhone, UITextView txtPayments, UITextView txtSymbolBill,
      UITextView txtTaxCode, UITextView txtTypeMonny, UITextView txtTypePay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glVer = glVer;
    this.imgDropDownInfoBill = imgDropDownInfoBill;
    this.llGroupInfoBill = llGroupInfoBill;
    this.llIsFollowBill = llIsFollowBill;
    this.rlBlockInfoBill = rlBlockInfoBill;
    this.txtAddress = txtAddress;
    this.txtBillForm = txtBillForm;
    this.txtDate = txtDate;
    this.txtMonney = txtMonney;
    this.txtNameCty = txtNameCty;
    this.txtNumberPhone = txtNumberPhone;
    this.txtPayments = txtPayments;
    this.txtSymbolBill = txtSymbolBill;
    this.txtTaxCode = txtTaxCode;
    this.txtTypeMonny = txtTypeMonny;
    this.txtTypePay = txtTypePay;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root; with
   * false, root only provides layout params.
   */
  @NonNull
  public static FragmentBillInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_bill_infor and returns its binding typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentBillInforBinding>inflateInternal(inflater, R.layout.fragment_bill_infor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag produce a detached tree that the caller must add to a
    // container itself.
    return ViewDataBinding.<FragmentBillInforBinding>inflateInternal(inflater, R.layout.fragment_bill_infor, null, false, component);
  }

  /**
   * The view must come from R.layout.fragment_bill_infor, because the base bind resolves the
   * binding by that layout id.
   */
  public static FragmentBillInforBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillInforBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (FragmentBillInforBinding)bind(component, view, R.layout.fragment_bill_infor);
  }
}
