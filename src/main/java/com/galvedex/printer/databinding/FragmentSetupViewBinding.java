/*
 * Gives typed, final references to the views of the fragment_setup_view layout, plus static
 * inflate and bind entry points. These resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_setup_view. The returned object comes from the
 * layout's concrete subclass, which fills the fields through the protected constructor.
 * blockPreview is a nested binding for an included item layout; the other fields are widgets,
 * among them three radio buttons, a radio group and a RecyclerView. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UIButton;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class FragmentSetupViewBinding extends ViewDataBinding {
  /**
   * Nested binding of the included item_view_ticket layout rather than a view. Its pending work
   * and lifecycle owner are forwarded by the subclass.
   */
  @NonNull
  public final ItemViewTicketBinding blockPreview;

  @NonNull
  public final UIButton btnBack;

  @NonNull
  public final UIButton btnSettingTicket;

  @NonNull
  public final ImageView imgRemoveLogo;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRg;

  @NonNull
  public final RadioButton rbBig;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioButton rbSmall;

  @NonNull
  public final RecyclerView rcvSetupView;

  @NonNull
  public final RadioGroup rgSize;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvNameLogo;

  @NonNull
  public final UITextView tvSize;

  @NonNull
  public final TextView tvUpLogo;

  /**
   * Only stores its arguments. Callers must pass views already cast, in this parameter order,
   * which differs from the subclass's slot order.
   */
  protected FragmentSetupViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemViewTicketBinding blockPreview, UIButton btnBack, UIButton btnSettingTicket,
      ImageView imgRemoveLogo, LinearLayout llBtn, LinearLayout llMain, LinearLayout llRg,
      RadioButton rbBig, RadioButton rbMedium, RadioButton rbSmall, RecyclerView rcvSetupView,
      RadioGroup rgSize, RelativeLayout rlMain, TextView tvNameLogo, UITextView tvSize,
      TextView tvUpLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockPreview = blockPreview;
    this.btnBack = btnBack;
    this.btnSettingTicket = btnSettingTicket;
    this.imgRemoveLogo = imgRemoveLogo;
    this.llBtn = llBtn;
    this.llMain = llMain;
    this.llRg = llRg;
    this.rbBig = rbBig;
    this.rbMedium = rbMedium;
    this.rbSmall = rbSmall;
    this.rcvSetupView = rcvSetupView;
    this.rgSize = rgSize;
    this.rlMain = rlMain;
    this.tvNameLogo = tvNameLogo;
    this.tvSize = tvSize;
    this.tvUpLogo = tvUpLogo;
  }

  @NonNull
  public static FragmentSetupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetupViewBinding>inflateInternal(inflater, R.layout.fragment_setup_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, completed with the default component by the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container.
    return ViewDataBinding.<FragmentSetupViewBinding>inflateInternal(inflater, R.layout.fragment_setup_view, null, false, component);
  }

  public static FragmentSetupViewBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of a fragment_setup_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result for this layout id is cast to this type.
    return (FragmentSetupViewBinding)bind(component, view, R.layout.fragment_setup_view);
  }
}
