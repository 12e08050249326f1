/*
 * Gives typed access to the setup block's header layout, title, drop-down image and nested
 * RecyclerView. It also provides the inflate and bind entry points for
 * R.layout.item_show_view_setup. Nothing here sets an adapter on rcvSetUp. Every overload without
 * a component resolves the default one and delegates, so all creation goes through ViewDataBinding
 * with this layout id.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class ItemShowViewSetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDropDown;

  @NonNull
  public final RecyclerView rcvSetUp;

  @NonNull
  public final RelativeLayout rlBlock;

  @NonNull
  public final UITextView tvTitleBlock;

  protected ItemShowViewSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDropDown, RecyclerView rcvSetUp, RelativeLayout rlBlock,
      UITextView tvTitleBlock) {
    // Base state is initialised before the four view references, which are final and assigned only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDropDown = imgDropDown;
    this.rcvSetUp = rcvSetUp;
    this.rlBlock = rlBlock;
    this.tvTitleBlock = tvTitleBlock;
  }

  @NonNull
  public static ItemShowViewSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the block is added to root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowViewSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowViewSetupBinding>inflateInternal(inflater, R.layout.item_show_view_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowViewSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowViewSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the block detached.
    return ViewDataBinding.<ItemShowViewSetupBinding>inflateInternal(inflater, R.layout.item_show_view_setup, null, false, component);
  }

  public static ItemShowViewSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowViewSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the layout-id lookup returns for view back to this type.
    return (ItemShowViewSetupBinding)bind(component, view, R.layout.item_show_view_setup);
  }
}
