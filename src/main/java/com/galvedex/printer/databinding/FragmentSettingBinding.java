/*
 * Exposes the views of the settings layout as final public fields: a button, a RelativeLayout and
 * four UITextViews. It also provides static factories that inflate R.layout.fragment_setting or
 * wrap an existing view. Each factory without a component parameter fills in DataBindingUtil's
 * default component and calls its counterpart, which inflates or binds through ViewDataBinding. A
 * concrete subclass supplies the views to the constructor.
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
import com.galvedex.printer.ui.custom.UIButton;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final UIButton btnLogoutAccount;

  @NonNull
  public final RelativeLayout rlChooseConnectFragmentAccount;

  @NonNull
  public final UITextView tvLoginAccount;

  @NonNull
  public final UITextView txtDeviceConnectFragmentAccount;

  @NonNull
  public final UITextView txtLoginAccount;

  @NonNull
  public final UITextView txtVersion;

  /**
   * The parameters are positional and ordered alphabetically by field name. The four UITextView
   * arguments share a type, so a subclass that swapped two of them would compile but wire the
   * wrong views.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnLogoutAccount, RelativeLayout rlChooseConnectFragmentAccount,
      UITextView tvLoginAccount, UITextView txtDeviceConnectFragmentAccount,
      UITextView txtLoginAccount, UITextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogoutAccount = btnLogoutAccount;
    this.rlChooseConnectFragmentAccount = rlChooseConnectFragmentAccount;
    this.tvLoginAccount = tvLoginAccount;
    this.txtDeviceConnectFragmentAccount = txtDeviceConnectFragmentAccount;
    this.txtLoginAccount = txtLoginAccount;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the result is added to root, and root may be null.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null parent and no attachment.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the settings layout id and casts the returned binding to this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
