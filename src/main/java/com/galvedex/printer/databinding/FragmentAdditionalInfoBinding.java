/*
 * Typed holder for the views of the fragment_additional_info layout, plus static factories that
 * inflate it or bind a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated twins. Those twins call
 * ViewDataBinding.inflateInternal with R.layout.fragment_additional_info, or ViewDataBinding.bind
 * with the same id. The view fields are final and are set once in the protected constructor, so
 * callers read them directly after any factory returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextField;

/**
 * Abstract, so a subclass must locate the views and supply all ten of them to the constructor.
 */
public abstract class FragmentAdditionalInfoBinding extends ViewDataBinding {
  /**
   * The five UITextField fields are the input views of the layout, typed as the custom class so
   * its methods need no cast.
   */
  @NonNull
  public final UITextField edtContractNumber;

  @NonNull
  public final UITextField edtCurrency;

  @NonNull
  public final UITextField edtNote;

  @NonNull
  public final UITextField edtOrderNumber;

  @NonNull
  public final UITextField edtPeriodPayment;

  @NonNull
  public final ImageView imgDropDownInfoAdd;

  @NonNull
  public final LinearLayout llGroupInfoAdd;

  /**
   * In FragmentAdditionalInfoBindingImpl this field receives slot 0, the root of the inflated
   * tree, so it is the same view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mainBlockAddInfo;

  @NonNull
  public final RelativeLayout rlBlockInfoAdd;

  /**
   * No adapter or layout manager is set on this RecyclerView here, so callers must attach them
   * after inflation before it shows items.
   */
  @NonNull
  public final RecyclerView rvInforAdd;

  /**
   * Parameters are in alphabetical field order; a subclass must match it exactly, because swapping
   * two UITextField arguments compiles but stores each view in the wrong field.
   */
  protected FragmentAdditionalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UITextField edtContractNumber, UITextField edtCurrency,
      UITextField edtNote, UITextField edtOrderNumber, UITextField edtPeriodPayment,
      ImageView imgDropDownInfoAdd, LinearLayout llGroupInfoAdd,
      ConstraintLayout mainBlockAddInfo, RelativeLayout rlBlockInfoAdd,
      RecyclerView rvInforAdd) {
    // The subclass passes 0 here, so the base class tracks no observable fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContractNumber = edtContractNumber;
    this.edtCurrency = edtCurrency;
    this.edtNote = edtNote;
    this.edtOrderNumber = edtOrderNumber;
    this.edtPeriodPayment = edtPeriodPayment;
    this.imgDropDownInfoAdd = imgDropDownInfoAdd;
    this.llGroupInfoAdd = llGroupInfoAdd;
    this.mainBlockAddInfo = mainBlockAddInfo;
    this.rlBlockInfoAdd = rlBlockInfoAdd;
    this.rvInforAdd = rvInforAdd;
  }

  @NonNull
  public static FragmentAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout params.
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
  public static FragmentAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_additional_info through DataBindingUtil and returns the
    // binding created for its root.
    return ViewDataBinding.<FragmentAdditionalInfoBinding>inflateInternal(inflater, R.layout.fragment_additional_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout_ attributes on the XML root are not resolved, and the caller must
    // add the returned root to a container.
    return ViewDataBinding.<FragmentAdditionalInfoBinding>inflateInternal(inflater, R.layout.fragment_additional_info, null, false, component);
  }

  @NonNull
  public static FragmentAdditionalInfoBinding bind(@NonNull View view) {
    // bind creates no views; the given view must already be the root of a fragment_additional_info
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom 
   * implementation for View Binding
   *
   * @deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static FragmentAdditionalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library matches the view against this layout id and the result is cast back to this
    // type.
    return (FragmentAdditionalInfoBinding)bind(component, view, R.layout.fragment_additional_info);
  }
}
