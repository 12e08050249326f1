package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextView;

/**
 * Holds one final reference per view of the dialog_update_version layout. Each field is assigned
 * once in the constructor.
 */
public abstract class DialogUpdateVersionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final UITextView txtContent;

  @NonNull
  public final UITextView txtTitleFail;

  /**
   * Arguments are matched by position. btnSkip and btnUpdate share a type, so swapping them would
   * compile and silently exchange the two buttons.
   */
  protected DialogUpdateVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSkip, Button btnUpdate, LinearLayout llConfirm, LinearLayout llMain,
      UITextView txtContent, UITextView txtTitleFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.btnUpdate = btnUpdate;
    this.llConfirm = llConfirm;
    this.llMain = llMain;
    this.txtContent = txtContent;
    this.txtTitleFail = txtTitleFail;
  }

  /**
   * Uses the default binding component. root may be null, and attachToRoot only matters when a
   * root is given.
   */
  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateVersionBinding>inflateInternal(inflater, R.layout.dialog_update_version, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateVersionBinding>inflateInternal(inflater, R.layout.dialog_update_version, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_update_version layout.
   */
  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom 
   * implementation for View Binding
   *
   * @deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static DialogUpdateVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for dialog_update_version being of this class.
    return (DialogUpdateVersionBinding)bind(component, view, R.layout.dialog_update_version);
  }
}
