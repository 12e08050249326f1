/*
 * Holds typed references to the nine identified views of the item_infor_add layout: a text field,
 * three icons, a chooser row with its label and value, a title, and the outer LinearLayout. A
 * subclass fills these references once through the constructor. The static inflate and bind
 * methods create or wrap a view tree for that layout. Overloads that lack a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, which call
 * ViewDataBinding with R.layout.item_infor_add. Callers then read the fields directly to reach the
 * views.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemInforAddBinding extends ViewDataBinding {
  @NonNull
  public final UITextField edt;

  @NonNull
  public final ImageView icCalendar;

  @NonNull
  public final ImageView icLicensePlate;

  @NonNull
  public final ImageView imgClean;

  @NonNull
  public final LinearLayout llMainInfoAdd;

  @NonNull
  public final RelativeLayout rlChooseTypePrint;

  @NonNull
  public final UITextView txtChoose;

  @NonNull
  public final UITextView txtTitle;

  @NonNull
  public final UITextView txtValueChoose;

  /**
   * The argument order matches the cast order in the subclass, so reordering the parameters would
   * hand views to the wrong fields or fail a cast.
   */
  protected ItemInforAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UITextField edt, ImageView icCalendar, ImageView icLicensePlate, ImageView imgClean,
      LinearLayout llMainInfoAdd, RelativeLayout rlChooseTypePrint, UITextView txtChoose,
      UITextView txtTitle, UITextView txtValueChoose) {
    // Stores the component and root and sets up tracking for _localFieldCount observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.edt = edt;
    this.icCalendar = icCalendar;
    this.icLicensePlate = icLicensePlate;
    this.imgClean = imgClean;
    this.llMainInfoAdd = llMainInfoAdd;
    this.rlChooseTypePrint = rlChooseTypePrint;
    this.txtChoose = txtChoose;
    this.txtTitle = txtTitle;
    this.txtValueChoose = txtValueChoose;
  }

  @NonNull
  public static ItemInforAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and calls the next overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInforAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root; otherwise root only informs the layout
    // parameters.
    return ViewDataBinding.<ItemInforAddBinding>inflateInternal(inflater, R.layout.item_infor_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInforAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent using the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInforAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached root view.
    return ViewDataBinding.<ItemInforAddBinding>inflateInternal(inflater, R.layout.item_infor_add, null, false, component);
  }

  public static ItemInforAddBinding bind(@NonNull View view) {
    // Wraps a view that must already be the root of an item_infor_add tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInforAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result, which is matched by layout id.
    return (ItemInforAddBinding)bind(component, view, R.layout.item_infor_add);
  }
}
