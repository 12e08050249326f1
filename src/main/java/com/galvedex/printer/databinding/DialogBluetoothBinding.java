/*
 * Exposes the five views of the dialog_bluetooth layout as public final fields: an accept button,
 * a LinearLayout, a RecyclerView, a SwipeRefreshLayout and a title text. Static inflate overloads
 * build a new view tree from that layout, and bind overloads attach to a tree that already exists.
 * The overloads without a component forward to the deprecated ones, passing the default binding
 * component from DataBindingUtil.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UIButton;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class DialogBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final UIButton btnAccept;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rcvBluetooth;

  @NonNull
  public final SwipeRefreshLayout swBluetooth;

  @NonNull
  public final UITextView txtTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views must
   * arrive in this declared order, since they are passed positionally and two of the same type
   * could be swapped without a compile error.
   */
  protected DialogBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnAccept, LinearLayout llMain, RecyclerView rcvBluetooth,
      SwipeRefreshLayout swBluetooth, UITextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.llMain = llMain;
    this.rcvBluetooth = rcvBluetooth;
    this.swBluetooth = swBluetooth;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true; a non-null root still supplies
    // layout parameters either way.
    return ViewDataBinding.<DialogBluetoothBinding>inflateInternal(inflater, R.layout.dialog_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<DialogBluetoothBinding>inflateInternal(inflater, R.layout.dialog_bluetooth, null, false, component);
  }

  public static DialogBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_bluetooth for the binding found for that layout to fit this
    // cast.
    return (DialogBluetoothBinding)bind(component, view, R.layout.dialog_bluetooth);
  }
}
