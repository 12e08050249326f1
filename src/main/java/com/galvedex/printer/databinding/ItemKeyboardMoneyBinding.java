/*
 * Exposes the one TextView of the item_keyboard_money layout as tvValue, which a subclass supplies
 * through the constructor. The static inflate and bind overloads create or wrap a view tree for
 * that layout. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated variants that pass R.layout.item_keyboard_money to ViewDataBinding.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public abstract class ItemKeyboardMoneyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvValue;

  protected ItemKeyboardMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvValue) {
    // Stores the component and root and prepares tracking for _localFieldCount observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemKeyboardMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeyboardMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<ItemKeyboardMoneyBinding>inflateInternal(inflater, R.layout.item_keyboard_money, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKeyboardMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeyboardMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a view that has no parent.
    return ViewDataBinding.<ItemKeyboardMoneyBinding>inflateInternal(inflater, R.layout.item_keyboard_money, null, false, component);
  }

  public static ItemKeyboardMoneyBinding bind(@NonNull View view) {
    // The view must be the root of an item_keyboard_money tree for the bind below to match it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKeyboardMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is narrowed to this type.
    return (ItemKeyboardMoneyBinding)bind(component, view, R.layout.item_keyboard_money);
  }
}
