/*
 * Gives typed, final references to the twelve views of the fragment_buy_ticket layout, plus static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_buy_ticket. That call builds a concrete subclass, which hands the views to the
 * protected constructor here. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(), so both kinds of overload behave alike.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UIButton;
import com.galvedex.printer.ui.custom.UITextField;

public abstract class FragmentBuyTicketBinding extends ViewDataBinding {
  @NonNull
  public final UIButton btnWriteExcel;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final UITextField edtSearch;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final LinearLayout llAnything;

  @NonNull
  public final RelativeLayout llData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rcvBuyTicket;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSendEmail;

  /**
   * The view arguments are stored in parameter order into final fields, so a subclass must pass
   * them in exactly this order. _localFieldCount tells ViewDataBinding how many observable slots
   * to track, and the concrete subclass passes 0.
   */
  protected FragmentBuyTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnWriteExcel, AppCompatCheckBox checkBox, UITextField edtSearch, FrameLayout flMain,
      ImageView imgFilter, LinearLayout llAnything, RelativeLayout llData, LinearLayout llNoData,
      RecyclerView rcvBuyTicket, RelativeLayout rlHeader, TextView tvCancel, TextView tvSendEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWriteExcel = btnWriteExcel;
    this.checkBox = checkBox;
    this.edtSearch = edtSearch;
    this.flMain = flMain;
    this.imgFilter = imgFilter;
    this.llAnything = llAnything;
    this.llData = llData;
    this.llNoData = llNoData;
    this.rcvBuyTicket = rcvBuyTicket;
    this.rlHeader = rlHeader;
    this.tvCancel = tvCancel;
    this.tvSendEmail = tvSendEmail;
  }

  @NonNull
  public static FragmentBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyTicketBinding>inflateInternal(inflater, R.layout.fragment_buy_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters until the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentBuyTicketBinding>inflateInternal(inflater, R.layout.fragment_buy_ticket, null, false, component);
  }

  public static FragmentBuyTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_buy_ticket, because the lookup is
    // keyed by that layout id; the common result type is then cast down to this class.
    return (FragmentBuyTicketBinding)bind(component, view, R.layout.fragment_buy_ticket);
  }
}
