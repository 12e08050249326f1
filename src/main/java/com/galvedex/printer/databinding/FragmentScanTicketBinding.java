/*
 * Gives typed access to the two views of the scan ticket layout, a LinearLayout and a
 * RecyclerView, and exposes static factories for R.layout.fragment_scan_ticket. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the overloads that
 * inflate or bind through ViewDataBinding.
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

import com.galvedex.printer.R;

public abstract class FragmentScanTicketBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rcvScanTicket;

  /**
   * Stores the two views that a concrete subclass found and cast; both fields are final and are
   * set only here.
   */
  protected FragmentScanTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoData, RecyclerView rcvScanTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.rcvScanTicket = rcvScanTicket;
  }

  @NonNull
  public static FragmentScanTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentScanTicketBinding>inflateInternal(inflater, R.layout.fragment_scan_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no parent layout parameters until it is added
    // somewhere else.
    return ViewDataBinding.<FragmentScanTicketBinding>inflateInternal(inflater, R.layout.fragment_scan_ticket, null, false, component);
  }

  @NonNull
  public static FragmentScanTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view is expected to come from
    // fragment_scan_ticket.
    return (FragmentScanTicketBinding)bind(component, view, R.layout.fragment_scan_ticket);
  }
}
