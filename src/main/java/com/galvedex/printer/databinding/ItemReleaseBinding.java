/*
 * Holds typed references to the views of the item_release layout, so callers reach them as final
 * fields instead of looking them up by id. The static inflate methods create that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already holds it. Both return a
 * concrete subclass chosen by the data binding library, which fills the protected constructor from
 * a resolved view array. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which do the actual work.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UIButton;
import com.galvedex.printer.ui.custom.UITextField;
import com.galvedex.printer.ui.custom.UITextView;

/**
 * Abstract, so instances come only from the inflate and bind methods, which let the library pick
 * the implementing subclass for R.layout.item_release. All 46 view fields are set once in the
 * constructor and never reassigned.
 */
public abstract class ItemReleaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClearMoney;

  @NonNull
  public final UIButton btnDelete;

  @NonNull
  public final TextView btnShortcut;

  @NonNull
  public final UITextField edtLicensePlate;

  @NonNull
  public final UITextField edtPriceTicket;

  /**
   * Typed as a plain EditText, while the other edt fields are UITextField or UITextView, so
   * UITextField methods are not available on it without a cast.
   */
  @NonNull
  public final EditText edtQuantityBill;

  @NonNull
  public final UITextField edtQuantityPetro;

  /**
   * Despite the edt prefix, this is a UITextView and not a UITextField, as is edtTypeTicket.
   */
  @NonNull
  public final UITextView edtTime;

  @NonNull
  public final UITextField edtTotalPrice;

  @NonNull
  public final UITextView edtTypeTicket;

  @NonNull
  public final ImageView icLicensePlate;

  @NonNull
  public final ImageView imgDropDown;

  @NonNull
  public final AppCompatImageView imgLoadTicketBuy;

  @NonNull
  public final AppCompatImageView imgLoadTicketExist;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Root ConstraintLayout of the row; the implementing class takes it from slot 0 of the bindings
   * array, which is the root view, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llGroupBtn;

  @NonNull
  public final LinearLayout llGroupEdt;

  @NonNull
  public final LinearLayout llGroupTxt;

  @NonNull
  public final LinearLayout llGroupTxtPetro;

  @NonNull
  public final LinearLayout llLicensePlate;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final RecyclerView rcvAddInfoAdapter;

  @NonNull
  public final RecyclerView rcvKeyBoardMoney;

  @NonNull
  public final RelativeLayout rlBlockInfoUser;

  @NonNull
  public final RelativeLayout rlGroupKeyBroad;

  @NonNull
  public final RelativeLayout rlQuantityPetro;

  @NonNull
  public final UITextView tvLicensePlate;

  @NonNull
  public final UITextView tvNoteQRCodeInvoiceExpired;

  @NonNull
  public final UITextView tvNumberOfTickets;

  @NonNull
  public final UITextView tvTypeInvoice;

  @NonNull
  public final UITextView tvUnit;

  @NonNull
  public final UITextView tvUnitPrice;

  @NonNull
  public final UITextView tvUnitPriceLabel;

  @NonNull
  public final UITextView txtLoadTicketBuy;

  @NonNull
  public final UITextView txtLoadTicketExist;

  @NonNull
  public final UITextView txtPriceTicket;

  @NonNull
  public final UITextView txtQuantity;

  @NonNull
  public final UITextView txtTicketEx;

  @NonNull
  public final UITextView txtTicketsSold;

  @NonNull
  public final UITextView txtTime;

  @NonNull
  public final UITextView txtTotalPrice;

  /**
   * The view arguments are positional and must arrive in exactly this order. Several share a type,
   * so swapping two UITextView arguments would still compile but would wire each field to the
   * wrong view. _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected ItemReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClearMoney, UIButton btnDelete, TextView btnShortcut, UITextField edtLicensePlate,
      UITextField edtPriceTicket, EditText edtQuantityBill, UITextField edtQuantityPetro,
      UITextView edtTime, UITextField edtTotalPrice, UITextView edtTypeTicket,
      ImageView icLicensePlate, ImageView imgDropDown, AppCompatImageView imgLoadTicketBuy,
      AppCompatImageView imgLoadTicketExist, ImageView imgMinus, ImageView imgPlus,
      ImageView imgStatus, ConstraintLayout itemView, LinearLayout llBtn, LinearLayout llGroupBtn,
      LinearLayout llGroupEdt, LinearLayout llGroupTxt, LinearLayout llGroupTxtPetro,
      LinearLayout llLicensePlate, LinearLayout llMain, LinearLayout llQuantity,
      RecyclerView rcvAddInfoAdapter, RecyclerView rcvKeyBoardMoney, RelativeLayout rlBlockInfoUser,
      RelativeLayout rlGroupKeyBroad, RelativeLayout rlQuantityPetro, UITextView tvLicensePlate,
      UITextView tvNoteQRCodeInvoiceExpired, UITextView tvNumberOfTickets, UITextView tvTypeInvoice,
      UITextView tvUnit, UITextView tvUnitPrice, UITextView tvUnitPriceLabel,
      UITextView txtLoadTicketBuy, UITextView txtLoadTicketExist, UITextView txtPriceTicket,
      UITextView txtQuantity, UITextView txtTicketEx, UITextView txtTicketsSold,
      UITextView txtTime, UITextView txtTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearMoney = btnClearMoney;
    this.btnDelete = btnDelete;
    this.btnShortcut = btnShortcut;
    this.edtLicensePlate = edtLicensePlate;
    this.edtPriceTicket = edtPriceTicket;
    this.edtQuantityBill = edtQuantityBill;
    this.edtQuantityPetro = edtQuantityPetro;
    this.edtTime = edtTime;
    this.edtTotalPrice = edtTotalPrice;
    this.edtTypeTicket = edtTypeTicket;
    this.icLicensePlate = icLicensePlate;
    this.imgDropDown = imgDropDown;
    this.imgLoadTicketBuy = imgLoadTicketBuy;
    this.imgLoadTicketExist = imgLoadTicketExist;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgStatus = imgStatus;
    this.itemView = itemView;
    this.llBtn = llBtn;
    this.llGroupBtn = llGroupBtn;
    this.llGroupEdt = llGroupEdt;
    this.llGroupTxt = llGroupTxt;
    this.llGroupTxtPetro = llGroupTxtPetro;
    this.llLicensePlate = llLicensePlate;
    this.llMain = llMain;
    this.llQuantity = llQuantity;
    this.rcvAddInfoAdapter = rcvAddInfoAdapter;
    this.rcvKeyBoardMoney = rcvKeyBoardMoney;
    this.rlBlockInfoUser = rlBlockInfoUser;
    this.rlGroupKeyBroad = rlGroupKeyBroad;
    this.rlQuantityPetro = rlQuantityPetro;
    this.tvLicensePlate = tvLicensePlate;
    this.tvNoteQRCodeInvoiceExpired = tvNoteQRCodeInvoiceExpired;
    this.tvNumberOfTickets = tvNumberOfTickets;
    this.tvTypeInvoice = tvTypeInvoice;
    this.tvUnit = tvUnit;
    this.tvUnitPrice = tvUnitPrice;
    this.tvUnitPriceLabel = tvUnitPriceLabel;
    this.txtLoadTicketBuy = txtLoadTicketBuy;
    this.txtLoadTicketExist = txtLoadTicketExist;
    this.txtPriceTicket = txtPriceTicket;
    this.txtQuantity = txtQuantity;
    this.txtTicketEx = txtTicketEx;
    this.txtTicketsSold = txtTicketsSold;
    this.txtTime = txtTime;
    this.txtTotalPrice = txtTotalPrice;
  }

  @NonNull
  public static ItemReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_release and returns its binding. Both root and component may be null
   * and are passed straight through to the library.
   */
  @NonNull
  @Deprecated
  public static ItemReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReleaseBinding>inflateInternal(inflater, R.layout.item_release, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root carries no layout params from a container until
   * it is added to one.
   */
  @NonNull
  public static ItemReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives the same result as the single-argument inflate,
    // but with a caller-supplied component.
    return ViewDataBinding.<ItemReleaseBinding>inflateInternal(inflater, R.layout.item_release, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated. The view is expected to be the root of an
   * item_release layout, because the library matches it against that layout id.
   */
  @NonNull
  public static ItemReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so the result is cast to this layout's
    // binding type.
    return (ItemReleaseBinding)bind(component, view, R.layout.item_release);
  }
}
