/*
 * Concrete binding for dialog_update_version. mapBindings fills a six-slot array using the
 * sViewsWithIds table. The private constructor passes those slots to the parent in its parameter
 * order, then clears the root's marker tag, stores the binding on the root and requests a first
 * bind pass that only clears the dirty flag.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class DialogUpdateVersionBindingImpl extends DialogUpdateVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 through 5; slot 0 is the root, which becomes llMain.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title_fail, 1);
        sViewsWithIds.put(R.id.txt_content, 2);
        sViewsWithIds.put(R.id.ll_confirm, 3);
        sViewsWithIds.put(R.id.btn_skip, 4);
        sViewsWithIds.put(R.id.btn_update, 5);
    }

    public DialogUpdateVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogUpdateVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: btn_skip is slot 4
        // and btn_update slot 5, so bindings[4] and bindings[5] come first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[1]
            );
        this.llMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones initial value, so hasPendingBindings reports true
                // until the scheduled pass runs.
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
        // Every variableId is accepted without storing anything.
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
            // Clearing the flag is the whole bind pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
