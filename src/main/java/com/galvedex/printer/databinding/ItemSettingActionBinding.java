/*
 * Holds direct references to the five views of the setting-action row and offers the ways to get
 * one: inflating R.layout.item_setting_action with or without a parent, or binding a view already
 * inflated from that layout. Each overload without a component looks up DataBindingUtil's default
 * component and forwards to its deprecated counterpart. That counterpart calls into
 * ViewDataBinding with the layout id. The fields are final and are set once, by a subclass,
 * through the protected constructor.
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

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class ItemSettingActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout rlSettingInfo;

  @NonNull
  public final UITextView txtContent;

  @NonNull
  public final View viewDecoration;

  @NonNull
  public final View viewDecorationShadown;

  protected ItemSettingActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, RelativeLayout rlSettingInfo, UITextView txtContent, View viewDecoration,
      View viewDecorationShadown) {
    // The base class receives the component, root and local field count before the resolved view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.rlSettingInfo = rlSettingInfo;
    this.txtContent = txtContent;
    this.viewDecoration = viewDecoration;
    this.viewDecorationShadown = viewDecorationShadown;
  }

  @NonNull
  public static ItemSettingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root. With false, root only supplies layout
    // parameters and the caller attaches the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingActionBinding>inflateInternal(inflater, R.layout.item_setting_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the row detached, with no container layout parameters
    // applied.
    return ViewDataBinding.<ItemSettingActionBinding>inflateInternal(inflater, R.layout.item_setting_action, null, false, component);
  }

  public static ItemSettingActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the lookup pick the binding for item_setting_action, and the result is
    // cast back to this type.
    return (ItemSettingActionBinding)bind(component, view, R.layout.item_setting_action);
  }
}
