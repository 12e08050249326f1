/*
 * Exposes the single TextView of the Bluetooth item layout and creates the binding for it. Each
 * inflate or bind overload without a component forwards to its component-taking twin with
 * DataBindingUtil's default component. The twin then calls the base class with
 * R.layout.item_bluetooth and casts the result to this type.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public abstract class ItemBluetoothBinding extends ViewDataBinding {

    public final TextView txtinfo;

  protected ItemBluetoothBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount
    
    ,
      TextView txtinfo) {
    super(_bindingComponent, _root, _localFieldCount);

    this.txtinfo = txtinfo;
  }

  public static ItemBluetoothBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through unchanged, so the caller decides whether the row is
    // added to root now or later by a list adapter.
    return inflate(inflater,root,attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBluetoothBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemBluetoothBinding)inflateInternal(inflater, R.layout.item_bluetooth, root,
      attachToRoot, component);
  }

  public static ItemBluetoothBinding inflate(LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBluetoothBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attach set to false, the layout is built standalone, without parent
    // layout params.
    return (ItemBluetoothBinding)inflateInternal(inflater, R.layout.item_bluetooth, null, false,
      component);
  }

  public static ItemBluetoothBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBluetoothBinding bind(View view, Object component) {
    // Binds a view already inflated from item_bluetooth. The cast assumes the view really came
    // from that layout.
    return (ItemBluetoothBinding)bind(component, view, R.layout.item_bluetooth);
  }
}
