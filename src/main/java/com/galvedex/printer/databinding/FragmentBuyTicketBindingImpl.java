/*
 * Connects the fragment_buy_ticket view tree to the parent binding's fields. The static block
 * gives each of eleven view ids a slot from 1 to 11, and mapBindings walks the root to fill a
 * twelve-slot array with the root in slot 0. The private constructor then casts each slot into the
 * matching parent field. No binding variable or observable field is read, so the rebind cycle only
 * sets mDirtyFlags to 1 in invalidateAll and clears it in executeBindings, without touching any
 * view.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class FragmentBuyTicketBindingImpl extends FragmentBuyTicketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llData, 1);
    sViewsWithIds.put(R.id.rl_header, 2);
    sViewsWithIds.put(R.id.edtSearch, 3);
    sViewsWithIds.put(R.id.imgFilter, 4);
    sViewsWithIds.put(R.id.ll_anything, 5);
    sViewsWithIds.put(R.id.check_box, 6);
    sViewsWithIds.put(R.id.tv_send_email, 7);
    sViewsWithIds.put(R.id.tv_cancel, 8);
    sViewsWithIds.put(R.id.rcv_buy_ticket, 9);
    sViewsWithIds.put(R.id.btn_write_excel, 10);
    sViewsWithIds.put(R.id.ll_no_data, 11);
  }

  public FragmentBuyTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 12 is slot 0 for the root plus slots 1 to 11 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentBuyTicketBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast index matches the slot put above; for example, R.id.btn_write_excel at 10 becomes
    // btnWriteExcel from bindings[10]. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.galvedex.printer.ui.custom.UIButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[3]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the root's tag, then setRootTag stores this binding on the root view so it can later
    // be looked up from the view.
    this.flMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag counts as pending; the read uses the same lock as invalidateAll and
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, so the next hasPendingBindings call returns false; no view is
      // written.
      mDirtyFlags = 0;
    }
  }
}
