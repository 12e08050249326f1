/*
 * Gives typed access to the views of the dialog_scanner_qr_payment layout, plus static methods
 * that inflate that layout or attach to a view already inflated from it. Each inflate and bind
 * overload that takes no component adds DataBindingUtil.getDefaultComponent() and calls its
 * deprecated twin. Those twins call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_scanner_qr_payment, so the instance is created inside the data binding library,
 * not by a constructor call here. The public view fields are final, are set once by the protected
 * constructor, and callers read them directly after inflation.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UIButton;
import com.galvedex.printer.ui.custom.UITextView;

/**
 * Abstract, so only a subclass can call the protected constructor, and it must supply every view;
 * callers depend only on this type and its fields.
 */
public abstract class DialogScannerQrPaymentBinding extends ViewDataBinding {
  /**
   * The eight UIButton fields that follow are the actual view objects in the inflated tree, so
   * listeners or text set on them act on the shown dialog.
   */
  @NonNull
  public final UIButton btnClose;

  @NonNull
  public final UIButton btnCloseMissingPayment;

  @NonNull
  public final UIButton btnCloseMissingPayments;

  @NonNull
  public final UIButton btnClosePayment;

  @NonNull
  public final UIButton btnConfirmMissingPayment;

  @NonNull
  public final UIButton btnConfirmPayment;

  @NonNull
  public final UIButton btnPrintMissingPayments;

  @NonNull
  public final UIButton btnPrintMoreUnpaid;

  @NonNull
  public final AppCompatImageView imagePayment;

  /**
   * Container views are exposed next to their children, so a caller can act on a whole group
   * through one reference.
   */
  @NonNull
  public final LinearLayout llButtonMissingPayments;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llConfirmMissingPayments;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPayment;

  /**
   * The UITextView fields hold the dialog's text views, typed as the custom class so its own
   * methods can be called without a cast.
   */
  @NonNull
  public final UITextView txtBsx;

  @NonNull
  public final UITextView txtLackOfMoney;

  @NonNull
  public final UITextView txtPrice;

  @NonNull
  public final UITextView txtReasonFail;

  @NonNull
  public final UITextView txtTime;

  @NonNull
  public final UITextView txtTitle;

  @NonNull
  public final UITextView txtTitleFail;

  @NonNull
  public final UITextView txtTypeTicket;

  /**
   * Parameters come in alphabetical field order, not layout order, so a subclass must pass each
   * view in the matching position; swapping two arguments of the same type still compiles but
   * stores the wrong view in each field.
   */
  protected DialogScannerQrPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnClose, UIButton btnCloseMissingPayment, UIButton btnCloseMissingPayments,
      UIButton btnClosePayment, UIButton btnConfirmMissingPayment, UIButton btnConfirmPayment,
      UIButton btnPrintMissingPayments, UIButton btnPrintMoreUnpaid,
      AppCompatImageView imagePayment, LinearLayout llButtonMissingPayments,
      LinearLayout llConfirm, LinearLayout llConfirmMissingPayments, LinearLayout llFail,
      LinearLayout llMain, LinearLayout llPayment, UITextView txtBsx, UITextView txtLackOfMoney,
      UITextView txtPrice, UITextView txtReasonFail, UITextView txtTime, UITextView txtTitle,
      UITextView txtTitleFail, UITextView txtTypeTicket) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCloseMissingPayment = btnCloseMissingPayment;
    this.btnCloseMissingPayments = btnCloseMissingPayments;
    this.btnClosePayment = btnClosePayment;
    this.btnConfirmMissingPayment = btnConfirmMissingPayment;
    this.btnConfirmPayment = btnConfirmPayment;
    this.btnPrintMissingPayments = btnPrintMissingPayments;
    this.btnPrintMoreUnpaid = btnPrintMoreUnpaid;
    this.imagePayment = imagePayment;
    this.llButtonMissingPayments = llButtonMissingPayments;
    this.llConfirm = llConfirm;
    this.llConfirmMissingPayments = llConfirmMissingPayments;
    this.llFail = llFail;
    this.llMain = llMain;
    this.llPayment = llPayment;
    this.txtBsx = txtBsx;
    this.txtLackOfMoney = txtLackOfMoney;
    this.txtPrice = txtPrice;
    this.txtReasonFail = txtReasonFail;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtTitleFail = txtTitleFail;
    this.txtTypeTicket = txtTypeTicket;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static DialogScannerQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set through DataBindingUtil.setDefaultComponent, or
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom 
   * implementation for View Binding
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @NonNull
  @Deprecated
  public static DialogScannerQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for its root view.
    return ViewDataBinding.<DialogScannerQrPaymentBinding>inflateInternal(inflater, R.layout.dialog_scanner_qr_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScannerQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the returned root is detached and must be added to a container or
    // dialog by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom 
   * implementation for View Binding
   *
   * @deprecated use {@link #inflate(LayoutInflater)} 
   */
  @NonNull
  @Deprecated
  public static DialogScannerQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, layout_ attributes on the XML root are not
    // resolved against any parent.
    return ViewDataBinding.<DialogScannerQrPaymentBinding>inflateInternal(inflater, R.layout.dialog_scanner_qr_payment, null, false, component);
  }

  @NonNull
  public static DialogScannerQrPaymentBinding bind(@NonNull View view) {
    // Unlike inflate, bind builds no new views: it wraps a view tree that was already inflated
    // from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom 
   * implementation for View Binding
   *
   * @deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static DialogScannerQrPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from dialog_scanner_qr_payment; the library matches it by this layout id,
    // and the result is cast back to this type.
    return (DialogScannerQrPaymentBinding)bind(component, view, R.layout.dialog_scanner_qr_payment);
  }
}
