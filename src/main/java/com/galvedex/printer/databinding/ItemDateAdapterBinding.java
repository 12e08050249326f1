/*
 * Holds typed references to the five named views of the date-adapter item layout and creates its
 * binding. The protected constructor just stores the views a subclass provides. Each inflate and
 * bind overload without a component forwards to its component-taking twin with DataBindingUtil's
 * default component. The twin passes R.layout.item_date_adapter to the base class and casts the
 * result.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class ItemDateAdapterBinding extends ViewDataBinding {

    /**
     * edtInfo is declared as a UITextView, not an edit field, so it gets no text input behaviour
     * from this type.
     */
    public final UITextView edtInfo;
    public final ImageView imgClear;
    public final UITextView tvInvalidateQRCodeExpirationTime;
    public final UITextView tvNoteDateView;
    public final UITextView txtInfo;

  protected ItemDateAdapterBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount
    
    ,
      UITextView edtInfo, ImageView imgClear, UITextView tvInvalidateQRCodeExpirationTime,
      UITextView tvNoteDateView, UITextView txtInfo) {
    // The local field count goes to the base class, and the views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);

    this.edtInfo = edtInfo;
    this.imgClear = imgClear;
    this.tvInvalidateQRCodeExpirationTime = tvInvalidateQRCodeExpirationTime;
    this.tvNoteDateView = tvNoteDateView;
    this.txtInfo = txtInfo;
  }

  public static ItemDateAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through unchanged, so an adapter can pass false and attach the
    // row itself.
    return inflate(inflater,root,attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDateAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemDateAdapterBinding)inflateInternal(inflater, R.layout.item_date_adapter, root,
      attachToRoot, component);
  }

  public static ItemDateAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDateAdapterBinding inflate(LayoutInflater inflater, Object component) {
    // Inflating with a null parent and no attach gives a detached view tree without parent layout
    // params.
    return (ItemDateAdapterBinding)inflateInternal(inflater, R.layout.item_date_adapter, null,
      false, component);
  }

  public static ItemDateAdapterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDateAdapterBinding bind(View view, Object component) {
    // Binds a view that was already inflated from item_date_adapter.
    return (ItemDateAdapterBinding)bind(component, view, R.layout.item_date_adapter);
  }
}
