/*
 * Connects the fragment_info_user view tree to the parent binding's fields. The static block gives
 * thirty-seven view ids the slots 1 to 37, and mapBindings fills a thirty-eight-slot array with
 * the root in slot 0. The private constructor casts each slot into the parent field matching its
 * id. The root ConstraintLayout has no id entry and no parent field, so it is kept privately as
 * mboundView0. No variable or observable field is read, so the dirty-flag cycle only sets
 * mDirtyFlags to 1 and clears it again without updating any view.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class FragmentInfoUserBindingImpl extends FragmentInfoUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Root view taken from slot 0; only the constructor uses it, to clear its tag.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set at the start, so hasPendingBindings is true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order the ids are put here, and each must match the index the
    // constructor reads; for example, edt_account_number at 37 is read as bindings[37] for
    // edtAccountNumber.
    sViewsWithIds.put(R.id.rl_block_info_user, 1);
    sViewsWithIds.put(R.id.img_drop_down_info_user, 2);
    sViewsWithIds.put(R.id.ll_group_info_user, 3);
    sViewsWithIds.put(R.id.rl_get_bill, 4);
    sViewsWithIds.put(R.id.cb_get_bill, 5);
    sViewsWithIds.put(R.id.txtGetBill, 6);
    sViewsWithIds.put(R.id.txtBuyerRed, 7);
    sViewsWithIds.put(R.id.edt_buyer, 8);
    sViewsWithIds.put(R.id.txt_code_buyer, 9);
    sViewsWithIds.put(R.id.edt_code_buyer, 10);
    sViewsWithIds.put(R.id.txt_birthday, 11);
    sViewsWithIds.put(R.id.txt_birthday_v1, 12);
    sViewsWithIds.put(R.id.img_clear_birthday, 13);
    sViewsWithIds.put(R.id.edt_address, 14);
    sViewsWithIds.put(R.id.txtUnitNameRed, 15);
    sViewsWithIds.put(R.id.edt_unit_name, 16);
    sViewsWithIds.put(R.id.txt_code, 17);
    sViewsWithIds.put(R.id.edt_tax_code, 18);
    sViewsWithIds.put(R.id.img_clean, 19);
    sViewsWithIds.put(R.id.txt_contract_number, 20);
    sViewsWithIds.put(R.id.edt_contract_number, 21);
    sViewsWithIds.put(R.id.txt_phone_number, 22);
    sViewsWithIds.put(R.id.edt_phone_number, 23);
    sViewsWithIds.put(R.id.txt_email, 24);
    sViewsWithIds.put(R.id.edt_email, 25);
    sViewsWithIds.put(R.id.tv_email_invalidate, 26);
    sViewsWithIds.put(R.id.txt_type_page_title, 27);
    sViewsWithIds.put(R.id.txt_type_page, 28);
    sViewsWithIds.put(R.id.img_clear_type_page, 29);
    sViewsWithIds.put(R.id.ll_number_page, 30);
    sViewsWithIds.put(R.id.txt_number_page, 31);
    sViewsWithIds.put(R.id.txt_bat_buoc_page, 32);
    sViewsWithIds.put(R.id.edt_number_page, 33);
    sViewsWithIds.put(R.id.txt_name_bank, 34);
    sViewsWithIds.put(R.id.edt_bank_name, 35);
    sViewsWithIds.put(R.id.txt_account_number, 36);
    sViewsWithIds.put(R.id.edt_account_number, 37);
  }

  public FragmentInfoUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 38 is the root's slot 0 plus the thirty-seven slots assigned above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  private FragmentInfoUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[5]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[37]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[14]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[35]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[8]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[10]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[21]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[25]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[33]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[23]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[18]
        , (com.galvedex.printer.ui.custom.UITextField) bindings[16]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[26]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[36]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[32]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[11]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[12]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[7]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[17]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[9]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[20]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[24]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[6]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[34]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[31]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[22]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[28]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[27]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[15]
        );
    // The root is cast to ConstraintLayout, so the layout's root element must be that type or this
    // cast throws ClassCastException.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root so it can later be
    // looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 under the lock and then calling requestRebind schedules one
        // executeBindings pass.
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
    // Any variable id is reported as set, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags; with no variables there is nothing to write to the views.
      mDirtyFlags = 0;
    }
  }
}
