/*
 * Exposes the single button of the log-out row and the factory methods that inflate
 * R.layout.item_setting_log_out or wrap a view already inflated from it. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated forms that
 * take one. Those forms call ViewDataBinding with the layout id.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UIButton;

public abstract class ItemSettingLogOutBinding extends ViewDataBinding {
  @NonNull
  public final UIButton btnContent;

  protected ItemSettingLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnContent) {
    // btnContent is final and is set only here, from the view a subclass resolved.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContent = btnContent;
  }

  @NonNull
  public static ItemSettingLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingLogOutBinding>inflateInternal(inflater, R.layout.item_setting_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the row detached, for callers that add it themselves.
    return ViewDataBinding.<ItemSettingLogOutBinding>inflateInternal(inflater, R.layout.item_setting_log_out, null, false, component);
  }

  public static ItemSettingLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id back to this type.
    return (ItemSettingLogOutBinding)bind(component, view, R.layout.item_setting_log_out);
  }
}
