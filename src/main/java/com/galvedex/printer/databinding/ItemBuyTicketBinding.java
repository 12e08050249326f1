/*
 * Holds typed references to the seventeen named views of the buy-ticket item layout and provides
 * the entry points that create the binding. The protected constructor only stores the views it is
 * given, and a concrete subclass supplies them from the inflated hierarchy. Each inflate or bind
 * overload without a component forwards to a component-taking twin with DataBindingUtil's default
 * component. The twin hands R.layout.item_buy_ticket to the base class and casts the result to
 * this type.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class ItemBuyTicketBinding extends ViewDataBinding {

    /**
     * These view fields are public and final: callers read them directly, and they are fixed when
     * the binding is built.
     */
    public final AppCompatCheckBox checkBox;
    public final RelativeLayout itemView;
    public final ImageView ivEye;
    public final ImageView ivRespondArrow;
    public final LinearLayout llEnd;
    public final RelativeLayout llPreview;
    public final LinearLayout llViewInfo;
    public final UITextView txtCancel;
    public final UITextView txtConfirm;
    public final UITextView txtDate;
    public final UITextView txtDelete;
    public final UITextView txtMoney;
    public final UITextView txtPayment;
    public final UITextView txtStatusScan;
    public final UITextView txtTicket;
    public final UITextView txtTotalPrice;
    public final UITextView txtTypeTicket;

  protected ItemBuyTicketBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount
    
    ,
      AppCompatCheckBox checkBox, RelativeLayout itemView, ImageView ivEye,
      ImageView ivRespondArrow, LinearLayout llEnd, RelativeLayout llPreview,
      LinearLayout llViewInfo, UITextView txtCancel, UITextView txtConfirm,
      UITextView txtDate, UITextView txtDelete, UITextView txtMoney,
      UITextView txtPayment, UITextView txtStatusScan, UITextView txtTicket,
      UITextView txtTotalPrice, UITextView txtTypeTicket) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks. The
    // view arguments follow and are only stored.
    super(_bindingComponent, _root, _localFieldCount);

    this.checkBox = checkBox;
    this.itemView = itemView;
    this.ivEye = ivEye;
    this.ivRespondArrow = ivRespondArrow;
    this.llEnd = llEnd;
    this.llPreview = llPreview;
    this.llViewInfo = llViewInfo;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDate = txtDate;
    this.txtDelete = txtDelete;
    this.txtMoney = txtMoney;
    this.txtPayment = txtPayment;
    this.txtStatusScan = txtStatusScan;
    this.txtTicket = txtTicket;
    this.txtTotalPrice = txtTotalPrice;
    this.txtTypeTicket = txtTypeTicket;
  }

  public static ItemBuyTicketBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The root and the attach flag pass through unchanged. Passing false with a parent is the
    // usual way for a list row to get layout params without being added yet.
    return inflate(inflater,root,attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyTicketBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemBuyTicketBinding)inflateInternal(inflater, R.layout.item_buy_ticket, root,
      attachToRoot, component);
  }

  public static ItemBuyTicketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyTicketBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the row is inflated standalone and is never attached.
    return (ItemBuyTicketBinding)inflateInternal(inflater, R.layout.item_buy_ticket, null, false,
      component);
  }

  public static ItemBuyTicketBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyTicketBinding bind(View view, Object component) {
    // Wraps a view already inflated from item_buy_ticket. A view from any other layout fails the
    // cast or the lookup.
    return (ItemBuyTicketBinding)bind(component, view, R.layout.item_buy_ticket);
  }
}
