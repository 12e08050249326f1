/*
 * Gives typed access to the five identified views of the item_edittext_complete_adapter layout
 * through public final fields that a subclass fills in its constructor. The inflate and bind
 * overloads all tie the work to that layout id through ViewDataBinding. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. Callers
 * either inflate a new view tree or wrap one that already exists.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class ItemEdittextCompleteAdapterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatAutoCompleteTextView edtInfo;

  @NonNull
  public final ImageView icLicensePlate;

  @NonNull
  public final ImageView imgClean;

  @NonNull
  public final RelativeLayout llMainEdt;

  @NonNull
  public final UITextView txtInfo;

  /**
   * The views arrive already found and cast by the subclass, and _localFieldCount tells
   * ViewDataBinding how many observables to track.
   */
  protected ItemEdittextCompleteAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatAutoCompleteTextView edtInfo, ImageView icLicensePlate,
      ImageView imgClean, RelativeLayout llMainEdt, UITextView txtInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtInfo = edtInfo;
    this.icLicensePlate = icLicensePlate;
    this.imgClean = imgClean;
    this.llMainEdt = llMainEdt;
    this.txtInfo = txtInfo;
  }

  @NonNull
  public static ItemEdittextCompleteAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and hands off to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEdittextCompleteAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; when it is false, root only
    // supplies layout parameters and the caller adds the view itself.
    return ViewDataBinding.<ItemEdittextCompleteAdapterBinding>inflateInternal(inflater, R.layout.item_edittext_complete_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEdittextCompleteAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEdittextCompleteAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view has no parent, and no
    // parent layout parameters are applied.
    return ViewDataBinding.<ItemEdittextCompleteAdapterBinding>inflateInternal(inflater, R.layout.item_edittext_complete_adapter, null, false, component);
  }

  public static ItemEdittextCompleteAdapterBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_edittext_complete_adapter tree, because the
    // lookup and the cast below depend on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEdittextCompleteAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is narrowed here to this type.
    return (ItemEdittextCompleteAdapterBinding)bind(component, view, R.layout.item_edittext_complete_adapter);
  }
}
