/*
 * Gives typed, final references to the thirty-seven views of the fragment_info_user layout, mostly
 * UITextField inputs and UITextView labels plus a CheckBox, image views and containers. Static
 * factories obtain an instance by inflating that layout or by attaching to a tree already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_info_user, and the concrete subclass built there supplies the views through
 * the protected constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextField;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class FragmentInfoUserBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbGetBill;

  @NonNull
  public final UITextField edtAccountNumber;

  @NonNull
  public final UITextField edtAddress;

  @NonNull
  public final UITextField edtBankName;

  @NonNull
  public final UITextField edtBuyer;

  @NonNull
  public final UITextField edtCodeBuyer;

  @NonNull
  public final UITextField edtContractNumber;

  @NonNull
  public final UITextField edtEmail;

  @NonNull
  public final UITextField edtNumberPage;

  @NonNull
  public final UITextField edtPhoneNumber;

  @NonNull
  public final UITextField edtTaxCode;

  @NonNull
  public final UITextField edtUnitName;

  @NonNull
  public final ImageView imgClean;

  @NonNull
  public final ImageView imgClearBirthday;

  @NonNull
  public final ImageView imgClearTypePage;

  @NonNull
  public final ImageView imgDropDownInfoUser;

  @NonNull
  public final LinearLayout llGroupInfoUser;

  @NonNull
  public final LinearLayout llNumberPage;

  @NonNull
  public final RelativeLayout rlBlockInfoUser;

  @NonNull
  public final RelativeLayout rlGetBill;

  @NonNull
  public final UITextView tvEmailInvalidate;

  @NonNull
  public final UITextView txtAccountNumber;

  @NonNull
  public final UITextView txtBatBuocPage;

  @NonNull
  public final UITextView txtBirthday;

  @NonNull
  public final UITextView txtBirthdayV1;

  @NonNull
  public final UITextView txtBuyerRed;

  @NonNull
  public final UITextView txtCode;

  @NonNull
  public final UITextView txtCodeBuyer;

  @NonNull
  public final UITextView txtContractNumber;

  @NonNull
  public final UITextView txtEmail;

  @NonNull
  public final UITextView txtGetBill;

  @NonNull
  public final UITextView txtNameBank;

  @NonNull
  public final UITextView txtNumberPage;

  @NonNull
  public final UITextView txtPhoneNumber;

  @NonNull
  public final UITextView txtTypePage;

  @NonNull
  public final UITextView txtTypePageTitle;

  @NonNull
  public final UITextView txtUnitNameRed;

  /**
   * The thirty-seven views are assigned in parameter order, which is alphabetical by field name,
   * and the subclass passes its casts in that same order. Adding or reordering a parameter
   * therefore means changing both constructors together. Many arguments share a type, so a
   * mismatched order would still compile and would put views into the wrong fields.
   */
  protected FragmentInfoUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbGetBill, UITextField edtAccountNumber, UITextField edtAddress,
      UITextField edtBankName, UITextField edtBuyer, UITextField edtCodeBuyer,
      UITextField edtContractNumber, UITextField edtEmail, UITextField edtNumberPage,
      UITextField edtPhoneNumber, UITextField edtTaxCode, UITextField edtUnitName,
      ImageView imgClean, ImageView imgClearBirthday, ImageView imgClearTypePage,
      ImageView imgDropDownInfoUser, LinearLayout llGroupInfoUser, LinearLayout llNumberPage,
      RelativeLayout rlBlockInfoUser, RelativeLayout rlGetBill, UITextView tvEmailInvalidate,
      UITextView txtAccountNumber, UITextView txtBatBuocPage, UITextView txtBirthday,
      UITextView txtBirthdayV1, UITextView txtBuyerRed, UITextView txtCode, UITextView txtCodeBuyer,
      UITextView txtContractNumber, UITextView txtEmail, UITextView txtGetBill,
      UITextView txtNameBank, UITextView txtNumberPage, UITextView txtPhoneNumber,
      UITextView txtTypePage, UITextView txtTypePageTitle, UITextView txtUnitNameRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGetBill = cbGetBill;
    this.edtAccountNumber = edtAccountNumber;
    this.edtAddress = edtAddress;
    this.edtBankName = edtBankName;
    this.edtBuyer = edtBuyer;
    this.edtCodeBuyer = edtCodeBuyer;
    this.edtContractNumber = edtContractNumber;
    this.edtEmail = edtEmail;
    this.edtNumberPage = edtNumberPage;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtTaxCode = edtTaxCode;
    this.edtUnitName = edtUnitName;
    this.imgClean = imgClean;
    this.imgClearBirthday = imgClearBirthday;
    this.imgClearTypePage = imgClearTypePage;
    this.imgDropDownInfoUser = imgDropDownInfoUser;
    this.llGroupInfoUser = llGroupInfoUser;
    this.llNumberPage = llNumberPage;
    this.rlBlockInfoUser = rlBlockInfoUser;
    this.rlGetBill = rlGetBill;
    this.tvEmailInvalidate = tvEmailInvalidate;
    this.txtAccountNumber = txtAccountNumber;
    this.txtBatBuocPage = txtBatBuocPage;
    this.txtBirthday = txtBirthday;
    this.txtBirthdayV1 = txtBirthdayV1;
    this.txtBuyerRed = txtBuyerRed;
    this.txtCode = txtCode;
    this.txtCodeBuyer = txtCodeBuyer;
    this.txtContractNumber = txtContractNumber;
    this.txtEmail = txtEmail;
    this.txtGetBill = txtGetBill;
    this.txtNameBank = txtNameBank;
    this.txtNumberPage = txtNumberPage;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtTypePage = txtTypePage;
    this.txtTypePageTitle = txtTypePageTitle;
    this.txtUnitNameRed = txtUnitNameRed;
  }

  @NonNull
  public static FragmentInfoUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the inflated root is added to
    // root; with false, root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_info_user through the data binding framework, which creates the
    // matching concrete binding and returns it typed as this class.
    return ViewDataBinding.<FragmentInfoUserBinding>inflateInternal(inflater, R.layout.fragment_info_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentInfoUserBinding>inflateInternal(inflater, R.layout.fragment_info_user, null, false, component);
  }

  public static FragmentInfoUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_info_user, since the lookup is
    // keyed by that layout id; the cast narrows the common result type.
    return (FragmentInfoUserBinding)bind(component, view, R.layout.fragment_info_user);
  }
}
