/*
 * Holds typed references to the views of the R.layout.fragment_bill_detail layout, with one final
 * public field per view that has an id, plus static factories that either inflate the layout or
 * attach to a view that is already inflated. The protected constructor fills every field once, and
 * nothing reassigns them. Each factory ends in a ViewDataBinding base method, inflateInternal or
 * bind, which resolves the layout id to its concrete binding and runs that class's constructor, so
 * callers only handle this abstract type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(); the overloads that take an explicit component are marked
 * deprecated.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextField;
import com.galvedex.printer.ui.custom.UITextView;

/**
 * Kept abstract: instances come from the static factories below, which return the layout-specific
 * subclass, and that subclass supplies the rebinding behaviour.
 */
public abstract class FragmentBillDetailBinding extends ViewDataBinding {
  /**
   * Fields are declared in ASCII order of their names (capital LinearLayoutTax first, then cb, cl,
   * edt and onward to viewSpace), and constructor parameters and assignments use the same order.
   * The subclass passes views by position, so adding a view means changing the field, the
   * parameter and the assignment together.
   */
  @NonNull
  public final LinearLayout LinearLayoutTax;

  @NonNull
  public final CheckBox cbConfigureDecimalNumbers;

  @NonNull
  public final CheckBox cbDay;

  @NonNull
  public final CheckBox cbHour;

  @NonNull
  public final ConstraintLayout clInputTax;

  @NonNull
  public final ConstraintLayout clTax;

  @NonNull
  public final UITextField edtAmount;

  @NonNull
  public final UITextField edtAmountCasePercentRevenue;

  @NonNull
  public final UITextField edtCalcUnit;

  @NonNull
  public final UITextField edtCodeMerchandise;

  @NonNull
  public final UITextField edtMerchandise;

  @NonNull
  public final UITextField edtMoneyAfterTax;

  @NonNull
  public final UITextField edtNameOfBill;

  @NonNull
  public final UITextField edtPercentTax;

  /**
   * Although its name starts with edt, this field is typed as AppCompatTextView, so code using it
   * gets only that class's API; edtPriceUnit below is the same.
   */
  @NonNull
  public final AppCompatTextView edtPriceReducedToLater;

  @NonNull
  public final AppCompatTextView edtPriceUnit;

  /**
   * Typed as UITextView rather than UITextField, unlike most of the other edt fields.
   */
  @NonNull
  public final UITextView edtTax;

  @NonNull
  public final UITextField edtTaxMoney;

  @NonNull
  public final UITextField edtTimeBillDetail;

  @NonNull
  public final UITextField edtTypeTicket;

  @NonNull
  public final UITextField edtUnitPricePerBlock;

  @NonNull
  public final Guideline glVer;

  @NonNull
  public final Guideline glVerTwo;

  @NonNull
  public final ImageView icClearPercentageRevenue;

  @NonNull
  public final ImageView imgBillDetail;

  @NonNull
  public final LinearLayout llCalculatePricePerBlock;

  @NonNull
  public final LinearLayout llConfigureDecimalNumbers;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llElementPercentRevenue;

  @NonNull
  public final LinearLayout llGroupDetailBill;

  @NonNull
  public final LinearLayout llHour;

  @NonNull
  public final LinearLayout llPercentRevenue;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final ImageView notePercentRevenue;

  @NonNull
  public final RelativeLayout rlBlockDetailBill;

  @NonNull
  public final UITextView titlePriceReducedToLater;

  @NonNull
  public final UITextView tvMoneyWithVat;

  @NonNull
  public final UITextView tvPercentageRevenue;

  @NonNull
  public final UITextView txtConfigureDecimalNumbers;

  @NonNull
  public final UITextView txtDay;

  @NonNull
  public final UITextView txtExsitTypeTicket;

  @NonNull
  public final UITextView txtHour;

  @NonNull
  public final UITextView txtMoneyAfterTax;

  @NonNull
  public final UITextView txtProperty;

  @NonNull
  public final UITextView txtTax;

  @NonNull
  public final UITextView txtTaxMoney;

  @NonNull
  public final UITextView txtTaxV1;

  @NonNull
  public final UITextView txtTypeMonny;

  @NonNull
  public final UITextView txtTypePay;

  @NonNull
  public final UITextView txtUnitPricePerBlock;

  @NonNull
  public final View viewSpace;

  /**
   * _localFieldCount is passed to the base class as the number of observable local fields it
   * tracks. The view arguments arrive positionally from the subclass's mapped-view array and are
   * stored in the same order they are declared.
   */
  protected FragmentBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LinearLayoutTax, CheckBox cbConfigureDecimalNumbers, CheckBox cbDay,
      CheckBox cbHour, ConstraintLayout clInputTax, ConstraintLayout clTax, UITextField edtAmount,
      UITextField edtAmountCasePercentRevenue, UITextField edtCalcUnit, UITextField edtCodeMerchandise,
      UITextField edtMerchandise, UITextField edtMoneyAfterTax, UITextField edtNameOfBill,
      UITextField edtPercentTax, AppCompatTextView edtPriceReducedToLater,
      AppCompatTextView edtPriceUnit, UITextView edtTax, UITextField edtTaxMoney,
      UITextField edtTimeBillDetail, UITextField edtTypeTicket, UITextField edtUnitPricePerBlock,
      Guideline glVer, Guideline glVerTwo, ImageView icClearPercentageRevenue, ImageView imgBillDetail,
      LinearLayout llCalculatePricePerBlock, LinearLayout llConfigureDecimalNumbers, LinearLayout llDay,
      LinearLayout llElementPercentRevenue, LinearLayout llGroupDetailBill, LinearLayout llHour,
      LinearLayout llPercentRevenue, LinearLayout llTax, ImageView notePercentRevenue,
      RelativeLayout rlBlockDetailBill, UITextView titlePriceReducedToLater, UITextView tvMoneyWithVat,
      UITextView tvPercentageRevenue, UITextView txtConfigureDecimalNumbers, UITextView txtDay,
      UITextView txtExsitTypeTicket, UITextView txtHour, UITextView txtMoneyAfterTax,
      UITextView txtProperty, UITextView txtTax, UITextView txtTaxMoney, UITextView txtTaxV1,
      UITextView txtTypeMonny, UITextView txtTypePay, UITextView txtUnitPricePerBlock, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LinearLayoutTax = LinearLayoutTax;
    this.cbConfigureDecimalNumbers = cbConfigureDecimalNumbers;
    this.cbDay = cbDay;
    this.cbHour = cbHour;
    this.clInputTax = clInputTax;
    this.clTax = clTax;
    this.edtAmount = edtAmount;
    this.edtAmountCasePercentRevenue = edtAmountCasePercentRevenue;
    this.edtCalcUnit = edtCalcUnit;
    this.edtCodeMerchandise = edtCodeMerchandise;
    this.edtMerchandise = edtMerchandise;
    this.edtMoneyAfterTax = edtMoneyAfterTax;
    this.edtNameOfBill = edtNameOfBill;
    this.edtPercentTax = edtPercentTax;
    this.edtPriceReducedToLater = edtPriceReducedToLater;
    this.edtPriceUnit = edtPriceUnit;
    this.edtTax = edtTax;
    this.edtTaxMoney = edtTaxMoney;
    this.edtTimeBillDetail = edtTimeBillDetail;
    this.edtTypeTicket = edtTypeTicket;
    this.edtUnitPricePerBlock = edtUnitPricePerBlock;
    this.glVer = glVer;
    this.glVerTwo = glVerTwo;
    this.icClearPercentageRevenue = icClearPercentageRevenue;
    this.imgBillDetail = imgBillDetail;
    this.llCalculatePricePerBlock = llCalculatePricePerBlock;
    this.llConfigureDecimalNumbers = llConfigureDecimalNumbers;
    this.llDay = llDay;
    this.llElementPercentRevenue = llElementPercentRevenue;
    this.llGroupDetailBill = llGroupDetailBill;
    this.llHour = llHour;
    this.llPercentRevenue = llPercentRevenue;
    this.llTax = llTax;
    this.notePercentRevenue = notePercentRevenue;
    this.rlBlockDetailBill = rlBlockDetailBill;
    this.titlePriceReducedToLater = titlePriceReducedToLater;
    this.tvMoneyWithVat = tvMoneyWithVat;
    this.tvPercentageRevenue = tvPercentageRevenue;
    this.txtConfigureDecimalNumbers = txtConfigureDecimalNumbers;
    this.txtDay = txtDay;
    this.txtExsitTypeTicket = txtExsitTypeTicket;
    this.txtHour = txtHour;
    this.txtMoneyAfterTax = txtMoneyAfterTax;
    this.txtProperty = txtProperty;
    this.txtTax = txtTax;
    this.txtTaxMoney = txtTaxMoney;
    this.txtTaxV1 = txtTaxV1;
    this.txtTypeMonny = txtTypeMonny;
    this.txtTypePay = txtTypePay;
    this.txtUnitPricePerBlock = txtUnitPricePerBlock;
    this.viewSpace = viewSpace;
  }

  /**
   * Uses the default binding component. With attachToRoot true, LayoutInflater adds the inflated
   * tree to root; with false, root only supplies layout params.
   */
  @NonNull
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_bill_detail and returns its binding, and the
    // explicit type argument removes the need for a cast here.
    return ViewDataBinding.<FragmentBillDetailBinding>inflateInternal(inflater, R.layout.fragment_bill_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag give a detached tree, as in the single-argument
    // overload, but with the caller's component.
    return ViewDataBinding.<FragmentBillDetailBinding>inflateInternal(inflater, R.layout.fragment_bill_detail, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.fragment_bill_detail, because the base bind
   * looks up the binding by that layout id.
   */
  public static FragmentBillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is declared to return ViewDataBinding.
    return (FragmentBillDetailBinding)bind(component, view, R.layout.fragment_bill_detail);
  }
}
