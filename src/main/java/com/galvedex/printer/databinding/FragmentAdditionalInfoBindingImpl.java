/*
 * Concrete binding for fragment_additional_info: mapBindings walks the inflated tree once and
 * fills a ten-slot array using sViewsWithIds. The private constructor passes those slots to the
 * parent in its alphabetical parameter order, with the root in slot 0. No variables or observed
 * fields are bound, so the dirty flag only tracks whether the single requested pass has run.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class FragmentAdditionalInfoBindingImpl extends FragmentAdditionalInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 9 are keyed by view id; slot 0 is taken by the root through its layout
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_block_info_add, 1);
        sViewsWithIds.put(R.id.img_drop_down_info_add, 2);
        sViewsWithIds.put(R.id.ll_group_info_add, 3);
        sViewsWithIds.put(R.id.edt_note, 4);
        sViewsWithIds.put(R.id.edt_contract_number, 5);
        sViewsWithIds.put(R.id.edt_order_number, 6);
        sViewsWithIds.put(R.id.edt_currency, 7);
        sViewsWithIds.put(R.id.edt_period_payment, 8);
        sViewsWithIds.put(R.id.rv_infor_add, 9);
    }

    public FragmentAdditionalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAdditionalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.edt_contract_number maps to 5, so bindings[5] is passed first as
        // edtContractNumber, and bindings[0] becomes mainBlockAddInfo.
        super(bindingComponent, root, 0
            , (com.galvedex.printer.ui.custom.UITextField) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[7]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[6]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Clears the marker tag used to place the root in slot 0; the view is still held in
        // mainBlockAddInfo.
        this.mainBlockAddInfo.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with bit 0 and schedules the first, and only, bind
        // pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variableId gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, after which hasPendingBindings returns false until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
