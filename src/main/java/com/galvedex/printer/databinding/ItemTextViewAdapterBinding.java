/*
 * Wraps the single TextView of R.layout.item_text_view_adapter, which can be reached by inflating
 * the layout or by binding a view already made from it. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated forms. Those forms pass the
 * layout id to ViewDataBinding.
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

public abstract class ItemTextViewAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtView;

  protected ItemTextViewAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtView) {
    // txtView is final and assigned once, after the base class has stored the component, root and
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtView = txtView;
  }

  @NonNull
  public static ItemTextViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned row is not added to root, and root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextViewAdapterBinding>inflateInternal(inflater, R.layout.item_text_view_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached row.
    return ViewDataBinding.<ItemTextViewAdapterBinding>inflateInternal(inflater, R.layout.item_text_view_adapter, null, false, component);
  }

  public static ItemTextViewAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextViewAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the layout-specific binding for view back to this type.
    return (ItemTextViewAdapterBinding)bind(component, view, R.layout.item_text_view_adapter);
  }
}
