/*
 * Holds typed references to the three named views of the scan QR code layout and provides static
 * factories that inflate R.layout.fragment_scan_qrcode or bind to a view already inflated from it.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * overloads that take one, which call into ViewDataBinding.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public abstract class FragmentScanQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flScanner;

  @NonNull
  public final Guideline glHorOne;

  @NonNull
  public final ImageButton imgClose;

  /**
   * The three views arrive already cast by a concrete subclass and are stored once. glHorOne is a
   * Guideline, a ConstraintLayout helper that positions other views and is not drawn itself.
   */
  protected FragmentScanQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flScanner, Guideline glHorOne, ImageButton imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flScanner = flScanner;
    this.glHorOne = glHorOne;
    this.imgClose = imgClose;
  }

  @NonNull
  public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentScanQrcodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentScanQrcodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qrcode, null, false, component);
  }

  @NonNull
  public static FragmentScanQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanQrcodeBinding)bind(component, view, R.layout.fragment_scan_qrcode);
  }
}
