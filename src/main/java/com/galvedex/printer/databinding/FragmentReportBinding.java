/*
 * Holds typed references to the views of the report screen layout, R.layout.fragment_report, and
 * offers static factories that inflate that layout or wrap a view already inflated from it. The
 * abstract class only stores views: a concrete subclass finds and casts each one and passes it to
 * the constructor. The inflate and bind overloads go through the data binding library. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to the overload that takes one.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.CustomToolBar;
import com.galvedex.printer.ui.custom.UITextField;
import com.galvedex.printer.ui.custom.UITextView;

/**
 * Every view field is public, final and marked non-null, so callers can read them directly once a
 * binding exists; each is assigned once in the constructor and never replaced.
 */
public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final UITextField edtSearch;

  @NonNull
  public final LinearLayout llBannerTop;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rcvDataSearch;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final UITextView txtTitleCountCancel;

  @NonNull
  public final UITextView txtTitleCountTimeOut;

  @NonNull
  public final UITextView txtTitleCountTimeOutGetFail;

  @NonNull
  public final UITextView txtTitleCountTimeOutGetSuccess;

  @NonNull
  public final UITextView txtTitleGoodsAfterCancellation;

  @NonNull
  public final UITextView txtTitleGoodsBeforeCancellation;

  @NonNull
  public final UITextView txtTitleList;

  @NonNull
  public final UITextView txtTitleMoneyFirst;

  @NonNull
  public final UITextView txtTitleMoneyLast;

  @NonNull
  public final UITextView txtTitleRelease;

  @NonNull
  public final UITextView txtValueCountCancel;

  @NonNull
  public final UITextView txtValueCountTimeOut;

  @NonNull
  public final UITextView txtValueCountTimeOutGetFail;

  @NonNull
  public final UITextView txtValueCountTimeOutGetSuccess;

  @NonNull
  public final UITextView txtValueMoneyFirst;

  /**
   * The name ends in a trailing l and is used as it stands; the implementation fills it from the
   * view registered under R.id.txt_value_money_lastl.
   */
  @NonNull
  public final UITextView txtValueMoneyLastl;

  @NonNull
  public final UITextView txtValueTitleGoodsAfterCancellation;

  @NonNull
  public final UITextView txtValueTitleGoodsBeforeCancellation;

  @NonNull
  public final UITextView txtValueTitleRelease;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores each view.
   * The arguments are positional and ordered alphabetically by field name rather than by layout
   * position. Most share the UITextView type, so a subclass that swapped two of them would still
   * compile but would wire the wrong views.
   */
  protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UITextField edtSearch, LinearLayout llBannerTop, LinearLayout llNoData,
      RecyclerView rcvDataSearch, RelativeLayout rlMain, RelativeLayout rlSearch,
      CustomToolBar toolbar, UITextView txtTitleCountCancel, UITextView txtTitleCountTimeOut,
      UITextView txtTitleCountTimeOutGetFail, UITextView txtTitleCountTimeOutGetSuccess,
      UITextView txtTitleGoodsAfterCancellation, UITextView txtTitleGoodsBeforeCancellation,
      UITextView txtTitleList, UITextView txtTitleMoneyFirst, UITextView txtTitleMoneyLast,
      UITextView txtTitleRelease, UITextView txtValueCountCancel, UITextView txtValueCountTimeOut,
      UITextView txtValueCountTimeOutGetFail, UITextView txtValueCountTimeOutGetSuccess,
      UITextView txtValueMoneyFirst, UITextView txtValueMoneyLastl,
      UITextView txtValueTitleGoodsAfterCancellation,
      UITextView txtValueTitleGoodsBeforeCancellation, UITextView txtValueTitleRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.llBannerTop = llBannerTop;
    this.llNoData = llNoData;
    this.rcvDataSearch = rcvDataSearch;
    this.rlMain = rlMain;
    this.rlSearch = rlSearch;
    this.toolbar = toolbar;
    this.txtTitleCountCancel = txtTitleCountCancel;
    this.txtTitleCountTimeOut = txtTitleCountTimeOut;
    this.txtTitleCountTimeOutGetFail = txtTitleCountTimeOutGetFail;
    this.txtTitleCountTimeOutGetSuccess = txtTitleCountTimeOutGetSuccess;
    this.txtTitleGoodsAfterCancellation = txtTitleGoodsAfterCancellation;
    this.txtTitleGoodsBeforeCancellation = txtTitleGoodsBeforeCancellation;
    this.txtTitleList = txtTitleList;
    this.txtTitleMoneyFirst = txtTitleMoneyFirst;
    this.txtTitleMoneyLast = txtTitleMoneyLast;
    this.txtTitleRelease = txtTitleRelease;
    this.txtValueCountCancel = txtValueCountCancel;
    this.txtValueCountTimeOut = txtValueCountTimeOut;
    this.txtValueCountTimeOutGetFail = txtValueCountTimeOutGetFail;
    this.txtValueCountTimeOutGetSuccess = txtValueCountTimeOutGetSuccess;
    this.txtValueMoneyFirst = txtValueMoneyFirst;
    this.txtValueMoneyLastl = txtValueMoneyLastl;
    this.txtValueTitleGoodsAfterCancellation = txtValueTitleGoodsAfterCancellation;
    this.txtValueTitleGoodsBeforeCancellation = txtValueTitleGoodsBeforeCancellation;
    this.txtValueTitleRelease = txtValueTitleRelease;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which can be null if
    // none was set, and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the report layout under root. When attachToRoot is true the inflated tree is added
    // to root; otherwise root only supplies layout parameters, as with LayoutInflater. The type
    // argument returns the library's result already typed.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view is neither attached nor given parent layout
    // parameters, so the caller must add the binding's root to a hierarchy itself.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_report, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the report layout id and casts the result to
    // this type, so the view is expected to come from fragment_report.
    return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
  }
}
