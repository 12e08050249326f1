/*
 * Gives typed access to the text view and the two decoration views of the setting-info row, along
 * with the entry points that inflate R.layout.item_setting_info or bind an existing view of it.
 * Overloads without a component fetch the default component and delegate. Every path therefore
 * ends in ViewDataBinding's inflateInternal or bind, called with this layout id. A subclass
 * supplies the resolved views through the protected constructor.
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
import com.galvedex.printer.ui.custom.UITextView;

public abstract class ItemSettingInfoBinding extends ViewDataBinding {
  @NonNull
  public final UITextView txtContent;

  @NonNull
  public final View viewDecoration;

  @NonNull
  public final View viewDecorationShadown;

  protected ItemSettingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UITextView txtContent, View viewDecoration, View viewDecorationShadown) {
    // Base state is set up first. The three final view references are then assigned, here only.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtContent = txtContent;
    this.viewDecoration = viewDecoration;
    this.viewDecorationShadown = viewDecorationShadown;
  }

  @NonNull
  public static ItemSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the row
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingInfoBinding>inflateInternal(inflater, R.layout.item_setting_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row comes back detached.
    return ViewDataBinding.<ItemSettingInfoBinding>inflateInternal(inflater, R.layout.item_setting_info, null, false, component);
  }

  public static ItemSettingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the layout-specific binding found for view back to this type.
    return (ItemSettingInfoBinding)bind(component, view, R.layout.item_setting_info);
  }
}
