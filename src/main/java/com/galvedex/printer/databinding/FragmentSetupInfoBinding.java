/*
 * Gives typed, final references to the views of the fragment_setup_info layout, plus the static
 * entry points that create them. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and every bind ends in ViewDataBinding.bind, both with R.layout.fragment_setup_info. So the
 * object returned is built by the layout's concrete subclass, which fills these fields through the
 * protected constructor. The five block fields are bindings of included sub-layouts; the rest are
 * plain or custom widgets. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UIButton;
import com.galvedex.printer.ui.custom.UITextField;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class FragmentSetupInfoBinding extends ViewDataBinding {
  /**
   * Nested binding of an included layout rather than a view. Like the other four block fields, it
   * has its own pending-binding and lifecycle state, which the subclass forwards to in turn.
   */
  @NonNull
  public final FragmentAdditionalInfoBinding blockAdditionalInfo;

  @NonNull
  public final FragmentBillDetailBinding blockBillDetail;

  @NonNull
  public final FragmentBillInforBinding blockBillInfor;

  @NonNull
  public final FragmentInfoUserBinding blockInfoUser;

  @NonNull
  public final FragmentQrCodeBinding blockQrCode;

  @NonNull
  public final UIButton btnBack;

  @NonNull
  public final UIButton btnDeleteDataInput;

  @NonNull
  public final CheckBox cbDevicePay;

  @NonNull
  public final CheckBox cbFollowBill;

  @NonNull
  public final UITextField edtError;

  @NonNull
  public final FrameLayout flMainScreen;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final NestedScrollView nsParent;

  @NonNull
  public final RelativeLayout rlDevicePay;

  @NonNull
  public final RelativeLayout rlFollowBill;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMainScreen;

  @NonNull
  public final UITextView txtDevicePay;

  @NonNull
  public final UITextView txtFollowBill;

  /**
   * Only stores what it is given. The caller must pass views already found and cast, in this exact
   * parameter order. _localFieldCount sets how many observed fields the base class tracks.
   */
  protected FragmentSetupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentAdditionalInfoBinding blockAdditionalInfo,
      FragmentBillDetailBinding blockBillDetail, FragmentBillInforBinding blockBillInfor,
      FragmentInfoUserBinding blockInfoUser, FragmentQrCodeBinding blockQrCode, UIButton btnBack,
      UIButton btnDeleteDataInput, CheckBox cbDevicePay, CheckBox cbFollowBill,
      UITextField edtError, FrameLayout flMainScreen, LinearLayout llBtn, NestedScrollView nsParent,
      RelativeLayout rlDevicePay, RelativeLayout rlFollowBill, RelativeLayout rlMain,
      RelativeLayout rlMainScreen, UITextView txtDevicePay, UITextView txtFollowBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockAdditionalInfo = blockAdditionalInfo;
    this.blockBillDetail = blockBillDetail;
    this.blockBillInfor = blockBillInfor;
    this.blockInfoUser = blockInfoUser;
    this.blockQrCode = blockQrCode;
    this.btnBack = btnBack;
    this.btnDeleteDataInput = btnDeleteDataInput;
    this.cbDevicePay = cbDevicePay;
    this.cbFollowBill = cbFollowBill;
    this.edtError = edtError;
    this.flMainScreen = flMainScreen;
    this.llBtn = llBtn;
    this.nsParent = nsParent;
    this.rlDevicePay = rlDevicePay;
    this.rlFollowBill = rlFollowBill;
    this.rlMain = rlMain;
    this.rlMainScreen = rlMainScreen;
    this.txtDevicePay = txtDevicePay;
    this.txtFollowBill = txtFollowBill;
  }

  @NonNull
  public static FragmentSetupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot keep their LayoutInflater
    // meaning, so with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetupInfoBinding>inflateInternal(inflater, R.layout.fragment_setup_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no component, both filled in by the overload below and
    // by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not in any container
    // and the caller must add it itself.
    return ViewDataBinding.<FragmentSetupInfoBinding>inflateInternal(inflater, R.layout.fragment_setup_info, null, false, component);
  }

  public static FragmentSetupInfoBinding bind(@NonNull View view) {
    // Uses the default component; the view passed in must be the root of an inflated
    // fragment_setup_info layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and its result is cast to this type.
    return (FragmentSetupInfoBinding)bind(component, view, R.layout.fragment_setup_info);
  }
}
