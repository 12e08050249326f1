/*
 * Concrete binding for fragment_bill_infor. The static table gives the sixteen views with ids
 * slots 1 to 16, and mapBindings fills a 17-entry array with the root ConstraintLayout in slot 0.
 * The private constructor then forwards those slots to the parent's fields. The layout has no
 * variables and no observable fields, so the binding work comes down to one dirty flag:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class FragmentBillInforBindingImpl extends FragmentBillInforBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so every captured view comes from the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_block_info_bill, 1);
        sViewsWithIds.put(R.id.img_drop_down_info_bill, 2);
        sViewsWithIds.put(R.id.ll_group_info_bill, 3);
        sViewsWithIds.put(R.id.ll_is_follow_bill, 4);
        sViewsWithIds.put(R.id.txt_name_cty, 5);
        sViewsWithIds.put(R.id.txt_address, 6);
        sViewsWithIds.put(R.id.txt_tax_code, 7);
        sViewsWithIds.put(R.id.txt_number_phone, 8);
        sViewsWithIds.put(R.id.gl_ver, 9);
        sViewsWithIds.put(R.id.txt_type_pay, 10);
        sViewsWithIds.put(R.id.txt_payments, 11);
        sViewsWithIds.put(R.id.txt_type_monny, 12);
        sViewsWithIds.put(R.id.txt_monney, 13);
        sViewsWithIds.put(R.id.txt_bill_form, 14);
        sViewsWithIds.put(R.id.txt_symbol_bill, 15);
        sViewsWithIds.put(R.id.txt_date, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBillInforBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at index 0 plus the sixteen ids in the table, whose highest slot is
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentBillInforBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order rather than slot order; for
        // example, glVer comes first and reads slot 9, the index given to R.id.gl_ver in the
        // table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[6]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[14]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[16]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[13]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[8]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[11]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[15]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[7]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[12]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[10]
            );
        // The root here is a ConstraintLayout, and the cast fails if the layout's root element has
        // a different type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock and schedules a rebind; the constructor relies on this to leave
     * the binding pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True after construction or after invalidateAll, and false once executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared for this layout; nothing is stored and the result is true for any
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, the method only resets the flags to 0, which ends the pending state
     * that hasPendingBindings reports.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
