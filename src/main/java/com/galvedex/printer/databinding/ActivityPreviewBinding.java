/*
 * Gives typed access to the activity_preview layout. Its RelativeLayout rlMain holds an included
 * item_view_ticket layout, exposed as its own ItemViewTicketBinding, blockPreview, so callers
 * reach the ticket views through that nested binding. The inflate and bind overloads all end in
 * inflateInternal or bind with R.layout.activity_preview, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.galvedex.printer.R;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  /**
   * Nested binding for the include; this binding's implementation drives its lifecycle owner,
   * invalidation and pending state.
   */
  @NonNull
  public final ItemViewTicketBinding blockPreview;

  @NonNull
  public final RelativeLayout rlMain;

  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemViewTicketBinding blockPreview,
      RelativeLayout rlMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockPreview = blockPreview;
    this.rlMain = rlMain;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root itself.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_preview tree.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
