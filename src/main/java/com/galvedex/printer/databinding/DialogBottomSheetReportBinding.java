/*
 * Holds the dialog_bottom_sheet_report layout's views as public final fields: three
 * AppCompatTextView fields, a Guideline, six RelativeLayout fields and twelve UITextView fields.
 * The RelativeLayout and UITextView names pair up by suffix, with a title text and a value text
 * for each of time, from time, to time, status, type ticket and symbol. Static inflate overloads
 * create a fresh tree from that layout and bind overloads wrap an existing one. The overloads
 * without a component forward to the deprecated ones using DataBindingUtil's default component.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class DialogBottomSheetReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView choose;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final Guideline glVer;

  @NonNull
  public final RelativeLayout rlFromTime;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RelativeLayout rlSymbol;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlToTime;

  @NonNull
  public final RelativeLayout rlTypeTicket;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final UITextView txtTitleFromTime;

  @NonNull
  public final UITextView txtTitleStatus;

  @NonNull
  public final UITextView txtTitleSymbol;

  @NonNull
  public final UITextView txtTitleTime;

  @NonNull
  public final UITextView txtTitleToTime;

  @NonNull
  public final UITextView txtTitleTypeTicket;

  @NonNull
  public final UITextView txtValueFromTime;

  @NonNull
  public final UITextView txtValueStatus;

  @NonNull
  public final UITextView txtValueSymbol;

  @NonNull
  public final UITextView txtValueTime;

  @NonNull
  public final UITextView txtValueToTime;

  @NonNull
  public final UITextView txtValueTypeTicket;

  /**
   * The 22 views follow _localFieldCount in alphabetical field order, which every caller must
   * match; swapping two arguments of the same type compiles but fills the wrong fields.
   */
  protected DialogBottomSheetReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView choose, AppCompatTextView close, Guideline glVer,
      RelativeLayout rlFromTime, RelativeLayout rlStatus, RelativeLayout rlSymbol,
      RelativeLayout rlTime, RelativeLayout rlToTime, RelativeLayout rlTypeTicket,
      AppCompatTextView titleTv, UITextView txtTitleFromTime, UITextView txtTitleStatus,
      UITextView txtTitleSymbol, UITextView txtTitleTime, UITextView txtTitleToTime,
      UITextView txtTitleTypeTicket, UITextView txtValueFromTime, UITextView txtValueStatus,
      UITextView txtValueSymbol, UITextView txtValueTime, UITextView txtValueToTime,
      UITextView txtValueTypeTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choose = choose;
    this.close = close;
    this.glVer = glVer;
    this.rlFromTime = rlFromTime;
    this.rlStatus = rlStatus;
    this.rlSymbol = rlSymbol;
    this.rlTime = rlTime;
    this.rlToTime = rlToTime;
    this.rlTypeTicket = rlTypeTicket;
    this.titleTv = titleTv;
    this.txtTitleFromTime = txtTitleFromTime;
    this.txtTitleStatus = txtTitleStatus;
    this.txtTitleSymbol = txtTitleSymbol;
    this.txtTitleTime = txtTitleTime;
    this.txtTitleToTime = txtTitleToTime;
    this.txtTitleTypeTicket = txtTitleTypeTicket;
    this.txtValueFromTime = txtValueFromTime;
    this.txtValueStatus = txtValueStatus;
    this.txtValueSymbol = txtValueSymbol;
    this.txtValueTime = txtValueTime;
    this.txtValueToTime = txtValueToTime;
    this.txtValueTypeTicket = txtValueTypeTicket;
  }

  @NonNull
  public static DialogBottomSheetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not touch the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomSheetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters; the tree joins root only if attachToRoot is
    // true.
    return ViewDataBinding.<DialogBottomSheetReportBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_report, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSheetReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomSheetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and carries no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<DialogBottomSheetReportBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_report, null, false, component);
  }

  public static DialogBottomSheetReportBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component, which is null unless one was set
    // through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSheetReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from dialog_bottom_sheet_report for the binding found for that layout to
    // fit this type.
    return (DialogBottomSheetReportBinding)bind(component, view, R.layout.dialog_bottom_sheet_report);
  }
}
