/*
 * Holds final references to the views of the fragment_qr_code layout: CheckBox rows, UITextField
 * inputs such as edtTimeScan, and the layouts that group them. An instance comes from a static
 * inflate method, which inflates R.layout.fragment_qr_code, or from bind, which wraps a view
 * already inflated from that layout. FragmentQrCodeBindingImpl below collects the views and passes
 * them to the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so both paths
 * end in the same ViewDataBinding call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextField;
import com.galvedex.printer.ui.custom.UITextView;

/**
 * Abstract, so instances come only from a subclass that supplies every view; each field is
 * assigned once in the constructor and never changes afterwards.
 */
public abstract class FragmentQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCreatePaymentQRCode;

  @NonNull
  public final CheckBox cbCreateQRCodePrintFromText;

  @NonNull
  public final CheckBox cbCreateQRCodeShown;

  @NonNull
  public final CheckBox cbCreateQr;

  /**
   * Top view of the layout: FragmentQrCodeBindingImpl fills it from bindings[0], the one slot with
   * no entry in its id table.
   */
  @NonNull
  public final ConstraintLayout ctlMain;

  @NonNull
  public final UITextField edtExpiryNumber;

  @NonNull
  public final UITextField edtInformationCreateQRCode;

  @NonNull
  public final UITextField edtTimeScan;

  @NonNull
  public final ImageView imgClearExpiryDate;

  @NonNull
  public final ImageView imgDropDownQrCode;

  @NonNull
  public final LinearLayout llCreatePaymentQRCode;

  @NonNull
  public final LinearLayout llCreateQRCodePrintFromText;

  @NonNull
  public final LinearLayout llCreateQRCodeShown;

  @NonNull
  public final LinearLayout llCreateQr;

  @NonNull
  public final LinearLayout llGroupSetUpTime;

  @NonNull
  public final LinearLayout llTxtExpiryDate;

  @NonNull
  public final LinearLayout llViewCreateQRCodePrintFromText;

  @NonNull
  public final LinearLayout llViewCreateQr;

  @NonNull
  public final RelativeLayout rlBlockQrCode;

  @NonNull
  public final RelativeLayout rlCbCreateQr;

  @NonNull
  public final UITextView tvInvalidateQRCode;

  @NonNull
  public final UITextView tvNoteNumberValidDays;

  @NonNull
  public final UITextView txtCreatePaymentQRCode;

  @NonNull
  public final UITextView txtCreateQRCodePrintFromText;

  @NonNull
  public final UITextView txtCreateQRCodeShown;

  @NonNull
  public final UITextView txtCreateQr;

  @NonNull
  public final UITextView txtErrorTimeScan;

  @NonNull
  public final UITextView txtExpiryDate;

  @NonNull
  public final UITextView txtExpiryDateV1;

  @NonNull
  public final UITextView txtExpiryNumber;

  @NonNull
  public final UITextView txtInformationCreateQRCode;

  @NonNull
  public final UITextView txtStartTime;

  @NonNull
  public final UITextView txtStartTimeV1;

  @NonNull
  public final UITextView txtTimeScan;

  /**
   * Parameter order must match the order of the casts in FragmentQrCodeBindingImpl. Several
   * neighbouring parameters share a type; there are fourteen UITextView arguments, for example.
   * Swapping two of them would still compile and would bind each field to the other view. The
   * subclass passes 0 for _localFieldCount, which fits its onFieldChange that reacts to nothing.
   */
  protected FragmentQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCreatePaymentQRCode, CheckBox cbCreateQRCodePrintFromText,
      CheckBox cbCreateQRCodeShown, CheckBox cbCreateQr, ConstraintLayout ctlMain,
      UITextField edtExpiryNumber, UITextField edtInformationCreateQRCode, UITextField edtTimeScan,
      ImageView imgClearExpiryDate, ImageView imgDropDownQrCode,
      LinearLayout llCreatePaymentQRCode, LinearLayout llCreateQRCodePrintFromText,
      LinearLayout llCreateQRCodeShown, LinearLayout llCreateQr, LinearLayout llGroupSetUpTime,
      LinearLayout llTxtExpiryDate, LinearLayout llViewCreateQRCodePrintFromText,
      LinearLayout llViewCreateQr, RelativeLayout rlBlockQrCode, RelativeLayout rlCbCreateQr,
      UITextView tvInvalidateQRCode, UITextView tvNoteNumberValidDays,
      UITextView txtCreatePaymentQRCode, UITextView txtCreateQRCodePrintFromText,
      UITextView txtCreateQRCodeShown, UITextView txtCreateQr, UITextView txtErrorTimeScan,
      UITextView txtExpiryDate, UITextView txtExpiryDateV1, UITextView txtExpiryNumber,
      UITextView txtInformationCreateQRCode, UITextView txtStartTime, UITextView txtStartTimeV1,
      UITextView txtTimeScan) {
    // The base class must store the component, the root and the field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCreatePaymentQRCode = cbCreatePaymentQRCode;
    this.cbCreateQRCodePrintFromText = cbCreateQRCodePrintFromText;
    this.cbCreateQRCodeShown = cbCreateQRCodeShown;
    this.cbCreateQr = cbCreateQr;
    this.ctlMain = ctlMain;
    this.edtExpiryNumber = edtExpiryNumber;
    this.edtInformationCreateQRCode = edtInformationCreateQRCode;
    this.edtTimeScan = edtTimeScan;
    this.imgClearExpiryDate = imgClearExpiryDate;
    this.imgDropDownQrCode = imgDropDownQrCode;
    this.llCreatePaymentQRCode = llCreatePaymentQRCode;
    this.llCreateQRCodePrintFromText = llCreateQRCodePrintFromText;
    this.llCreateQRCodeShown = llCreateQRCodeShown;
    this.llCreateQr = llCreateQr;
    this.llGroupSetUpTime = llGroupSetUpTime;
    this.llTxtExpiryDate = llTxtExpiryDate;
    this.llViewCreateQRCodePrintFromText = llViewCreateQRCodePrintFromText;
    this.llViewCreateQr = llViewCreateQr;
    this.rlBlockQrCode = rlBlockQrCode;
    this.rlCbCreateQr = rlCbCreateQr;
    this.tvInvalidateQRCode = tvInvalidateQRCode;
    this.tvNoteNumberValidDays = tvNoteNumberValidDays;
    this.txtCreatePaymentQRCode = txtCreatePaymentQRCode;
    this.txtCreateQRCodePrintFromText = txtCreateQRCodePrintFromText;
    this.txtCreateQRCodeShown = txtCreateQRCodeShown;
    this.txtCreateQr = txtCreateQr;
    this.txtErrorTimeScan = txtErrorTimeScan;
    this.txtExpiryDate = txtExpiryDate;
    this.txtExpiryDateV1 = txtExpiryDateV1;
    this.txtExpiryNumber = txtExpiryNumber;
    this.txtInformationCreateQRCode = txtInformationCreateQRCode;
    this.txtStartTime = txtStartTime;
    this.txtStartTimeV1 = txtStartTimeV1;
    this.txtTimeScan = txtTimeScan;
  }

  /**
   * Follows LayoutInflater rules: a non-null root supplies layout params for the top view, and
   * attachToRoot decides whether the view is also added to that root.
   */
  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen in inflateInternal, keyed by R.layout.fragment_qr_code;
    // the type argument fixes the return type, so no cast is needed.
    return ViewDataBinding.<FragmentQrCodeBinding>inflateInternal(inflater, R.layout.fragment_qr_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the top view gets no layout params from a
   * parent; the caller adds it to a container later.
   */
  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQrCodeBinding>inflateInternal(inflater, R.layout.fragment_qr_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_qr_code instead of inflating a new copy; the view
   * passed should be the top view of that layout.
   */
  public static FragmentQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding looked up by layout id, so the result is cast back
    // to this type.
    return (FragmentQrCodeBinding)bind(component, view, R.layout.fragment_qr_code);
  }
}
