/*
 * Gives typed access to the views of the activity_login layout: the login button, the user name
 * and password TextInputLayouts, the password edit text, the ImageViews imgClearPass and
 * imgEyePass, the root LinearLayout and a plain View, viewScroll. The constructor stores each view
 * once. Every inflate and bind path ends in inflateInternal or bind with R.layout.activity_login,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UIButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final UIButton btnLogin;

  @NonNull
  public final TextInputLayout edtPassWord;

  @NonNull
  public final TextInputLayout edtUserName;

  @NonNull
  public final ImageView imgClearPass;

  @NonNull
  public final ImageView imgEyePass;

  /**
   * llMain receives the layout root, slot 0 of the mapped array, rather than a mapped child.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextInputEditText tiPassword;

  @NonNull
  public final View viewScroll;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnLogin,
      TextInputLayout edtPassWord,
      TextInputLayout edtUserName,
      ImageView imgClearPass,
      ImageView imgEyePass,
      LinearLayout llMain,
      TextInputEditText tiPassword,
      View viewScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edtPassWord = edtPassWord;
    this.edtUserName = edtUserName;
    this.imgClearPass = imgClearPass;
    this.imgEyePass = imgEyePass;
    this.llMain = llMain;
    this.tiPassword = tiPassword;
    this.viewScroll = viewScroll;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root the returned view is unattached and has no parent layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_login tree.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
