/*
 * Holds typed references to the design-ticket item's views and a bindable presenter slot, and
 * creates the binding for R.layout.item_design_ticket. The protected constructor stores the eleven
 * views a subclass provides. mPresenter is carried as a @Bindable field that setPresenter, left
 * abstract here, is meant to assign, and getPresenter reads. Overloads without a component forward
 * to their component-taking twins with DataBindingUtil's default component, and those twins cast
 * the base class result to this type.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.ItemDesignTicket;

public abstract class ItemDesignTicketBinding extends ViewDataBinding {

    public final CheckBox cbShowPrint;
    public final HorizontalScrollView hsv;
    public final ImageView imgBold;
    public final ImageView imgCenter;
    public final ImageView imgItalic;
    public final ImageView imgLeft;
    public final ImageView imgRight;
    public final LinearLayout ll1;
    public final TextView tvSize;
    public final TextView tvTitle;
    public final TextView tvValue;
    @Bindable
    protected ItemDesignTicket mPresenter;

  protected ItemDesignTicketBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount
    
    ,
      CheckBox cbShowPrint, HorizontalScrollView hsv, ImageView imgBold,
      ImageView imgCenter, ImageView imgItalic, ImageView imgLeft, ImageView imgRight,
      LinearLayout ll1, TextView tvSize, TextView tvTitle, TextView tvValue) {
    // The local field count and component are handed to the base class before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);

    this.cbShowPrint = cbShowPrint;
    this.hsv = hsv;
    this.imgBold = imgBold;
    this.imgCenter = imgCenter;
    this.imgItalic = imgItalic;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.ll1 = ll1;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }
  //Setters
  public abstract void setPresenter(ItemDesignTicket presenter);
  //getters
  public ItemDesignTicket getPresenter() {
    // Returns whatever setPresenter last stored, or null if no presenter has been set.
    return mPresenter;
  }

  public static ItemDesignTicketBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through unchanged, so a list adapter can pass false and let the
    // list attach the row.
    return inflate(inflater,root,attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDesignTicketBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemDesignTicketBinding)inflateInternal(inflater, R.layout.item_design_ticket, root,
      attachToRoot, component);
  }

  public static ItemDesignTicketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDesignTicketBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with no attach inflates the row detached, without parent layout params.
    return (ItemDesignTicketBinding)inflateInternal(inflater, R.layout.item_design_ticket, null,
      false, component);
  }

  public static ItemDesignTicketBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDesignTicketBinding bind(View view, Object component) {
    // Binds a view already inflated from item_design_ticket. The cast assumes the view came from
    // that layout.
    return (ItemDesignTicketBinding)bind(component, view, R.layout.item_design_ticket);
  }
}
