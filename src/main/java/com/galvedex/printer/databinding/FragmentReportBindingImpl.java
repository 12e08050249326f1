/*
 * Concrete binding for the report layout: it locates the layout's views once, hands them to the
 * abstract parent, and keeps a one-bit dirty flag even though nothing is bound to expressions. A
 * static table maps each view id to a slot, mapBindings fills a 27-slot array from the inflated
 * tree, and the private constructor casts the array slot by slot into the parent's fields. The
 * constructor then marks the binding dirty and requests a rebind, and executeBindings only clears
 * the flag.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class FragmentReportBindingImpl extends FragmentReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so null is passed on to mapBindings.
    sIncludes = null;

    // Each id gets a fixed slot from 1 to 26, and slot 0 holds the root FrameLayout, which is why
    // mapBindings is asked for 27 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_main, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.rl_search, 3);
    sViewsWithIds.put(R.id.edtSearch, 4);
    sViewsWithIds.put(R.id.ll_banner_top, 5);
    sViewsWithIds.put(R.id.txt_title_count_time_out, 6);
    sViewsWithIds.put(R.id.txt_value_count_time_out, 7);
    sViewsWithIds.put(R.id.txt_title_count_time_out_get_success, 8);
    sViewsWithIds.put(R.id.txt_value_count_time_out_get_success, 9);
    sViewsWithIds.put(R.id.txt_title_count_time_out_get_fail, 10);
    sViewsWithIds.put(R.id.txt_value_count_time_out_get_fail, 11);
    sViewsWithIds.put(R.id.txt_title_count_cancel, 12);
    sViewsWithIds.put(R.id.txt_value_count_cancel, 13);
    sViewsWithIds.put(R.id.txt_title_release, 14);
    sViewsWithIds.put(R.id.txt_value_title_release, 15);
    sViewsWithIds.put(R.id.txt_title_goods_before_cancellation, 16);
    sViewsWithIds.put(R.id.txt_value_title_goods_before_cancellation, 17);
    sViewsWithIds.put(R.id.txt_title_goods_after_cancellation, 18);
    sViewsWithIds.put(R.id.txt_value_title_goods_after_cancellation, 19);
    sViewsWithIds.put(R.id.txt_title_money_first, 20);
    sViewsWithIds.put(R.id.txt_value_money_first, 21);
    sViewsWithIds.put(R.id.txt_title_money_last, 22);
    sViewsWithIds.put(R.id.txt_value_money_lastl, 23);
    sViewsWithIds.put(R.id.txt_title_list, 24);
    sViewsWithIds.put(R.id.rcv_data_search, 25);
    sViewsWithIds.put(R.id.ll_no_data, 26);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree under root and returns an array in which slot n holds the
    // view whose id was mapped to n, with the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private FragmentReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order. For example,
    // txtTitleCountCancel receives bindings[12] because R.id.txt_title_count_cancel was put at 12,
    // and txtTitleCountTimeOut receives bindings[6]. The 0 is the number of observable fields, so
    // no observers are registered.
    super(bindingComponent, root, 0
        , (com.galvedex.printer.ui.custom.UITextField) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.galvedex.printer.ui.custom.CustomToolBar) bindings[2]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[12]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[6]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[10]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[8]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[18]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[16]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[24]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[20]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[22]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[14]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[13]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[7]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[11]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[9]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[21]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[23]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[19]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[17]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[15]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag once its views are mapped; setRootTag then tags root with this binding
    // so DataBindingUtil.getBinding can find it from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the binding out dirty and schedules executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit in use. Setting it makes hasPendingBindings report true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored, and any id returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable fields there is nothing to react to, so a change never triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written. The only effect is clearing the dirty flag under the same lock that
      // invalidateAll uses.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
