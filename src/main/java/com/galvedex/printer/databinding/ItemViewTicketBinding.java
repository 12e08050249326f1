/*
 * Holds the print container and the preview RecyclerView of R.layout.item_view_ticket, along with
 * the factory methods that inflate that layout or bind an existing view of it. Overloads without a
 * component pick up DataBindingUtil's default component and delegate to the deprecated forms.
 * Those forms reach ViewDataBinding with the layout id. Nothing here fills rcvPreview, so callers
 * must attach their own adapter.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.printer.R;

public abstract class ItemViewTicketBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llPrint;

  @NonNull
  public final RecyclerView rcvPreview;

  protected ItemViewTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llPrint, RecyclerView rcvPreview) {
    // The base class is set up first, and then the two final view references are stored, here
    // only.
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrint = llPrint;
    this.rcvPreview = rcvPreview;
  }

  @NonNull
  public static ItemViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the ticket view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewTicketBinding>inflateInternal(inflater, R.layout.item_view_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned without any container.
    return ViewDataBinding.<ItemViewTicketBinding>inflateInternal(inflater, R.layout.item_view_ticket, null, false, component);
  }

  public static ItemViewTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found through the layout id back to this type.
    return (ItemViewTicketBinding)bind(component, view, R.layout.item_view_ticket);
  }
}
