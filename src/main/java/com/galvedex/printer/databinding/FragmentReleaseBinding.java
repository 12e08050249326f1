/*
 * Holds final references to the views of the fragment_release layout, among them four UIButtons, a
 * RecyclerView, a CustomToolBar and two UITextViews. Instances come from the static inflate
 * methods, which inflate R.layout.fragment_release, or from bind, which wraps a view already
 * inflated from that layout. FragmentReleaseBindingImpl below collects the views and passes them
 * to the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.CustomToolBar;
import com.galvedex.printer.ui.custom.UIButton;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class FragmentReleaseBinding extends ViewDataBinding {
  @NonNull
  public final UIButton btnAddNew;

  @NonNull
  public final UIButton btnCreate;

  @NonNull
  public final UIButton btnPrint;

  @NonNull
  public final UIButton btnRelease;

  /**
   * Top view of the layout, filled from bindings[0] by FragmentReleaseBindingImpl.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView icScanNotValue;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rcvRelease;

  @NonNull
  public final RelativeLayout rlChooseConnect;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final UITextView tvDateUpdate;

  @NonNull
  public final UITextView txtDeviceConnect;

  /**
   * Argument order must match the casts in FragmentReleaseBindingImpl. The four UIButton and two
   * UITextView parameters sit side by side, so swapping two of one type would compile and bind the
   * wrong view.
   */
  protected FragmentReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnAddNew, UIButton btnCreate, UIButton btnPrint, UIButton btnRelease,
      FrameLayout flContainer, ImageView icScanNotValue, LinearLayout llBtn, LinearLayout llNoData,
      RecyclerView rcvRelease, RelativeLayout rlChooseConnect, CustomToolBar toolbar,
      UITextView tvDateUpdate, UITextView txtDeviceConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNew = btnAddNew;
    this.btnCreate = btnCreate;
    this.btnPrint = btnPrint;
    this.btnRelease = btnRelease;
    this.flContainer = flContainer;
    this.icScanNotValue = icScanNotValue;
    this.llBtn = llBtn;
    this.llNoData = llNoData;
    this.rcvRelease = rcvRelease;
    this.rlChooseConnect = rlChooseConnect;
    this.toolbar = toolbar;
    this.tvDateUpdate = tvDateUpdate;
    this.txtDeviceConnect = txtDeviceConnect;
  }

  /**
   * A non-null root supplies layout params for the top view; attachToRoot decides whether the view
   * is also added to it.
   */
  @NonNull
  public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReleaseBinding>inflateInternal(inflater, R.layout.fragment_release, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, which leaves the caller to add the top view to a
   * container.
   */
  @NonNull
  public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReleaseBinding>inflateInternal(inflater, R.layout.fragment_release, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_release instead of inflating a new one.
   */
  public static FragmentReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReleaseBinding)bind(component, view, R.layout.fragment_release);
  }
}
