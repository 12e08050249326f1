package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextField;
import com.galvedex.printer.ui.custom.UITextView;

/**
 * Holds one final reference per view of the dialog_send_email layout. Each field is assigned once
 * in the constructor.
 */
public abstract class DialogSendEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCloseDialog;

  @NonNull
  public final AppCompatButton btnSendEmail;

  /**
   * This field is a UITextView, while edtEmail is a UITextField, so the two do not share a type.
   */
  @NonNull
  public final UITextView edtBuyerName;

  @NonNull
  public final UITextField edtEmail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtInfo;

  /**
   * Arguments are matched to fields by position. Two same-typed views passed in swapped order
   * would compile and end up in each other's fields.
   */
  protected DialogSendEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCloseDialog, AppCompatButton btnSendEmail, UITextView edtBuyerName,
      UITextField edtEmail, TextView tvTitle, TextView txtEmail, TextView txtInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDialog = btnCloseDialog;
    this.btnSendEmail = btnSendEmail;
    this.edtBuyerName = edtBuyerName;
    this.edtEmail = edtEmail;
    this.tvTitle = tvTitle;
    this.txtEmail = txtEmail;
    this.txtInfo = txtInfo;
  }

  /**
   * Uses the default binding component. root may be null, and attachToRoot only matters when a
   * root is given.
   */
  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSendEmailBinding>inflateInternal(inflater, R.layout.dialog_send_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSendEmailBinding>inflateInternal(inflater, R.layout.dialog_send_email, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_send_email layout.
   */
  @NonNull
  public static DialogSendEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom 
   * implementation for View Binding
   *
   * @deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static DialogSendEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for dialog_send_email being of this class.
    return (DialogSendEmailBinding)bind(component, view, R.layout.dialog_send_email);
  }
}
