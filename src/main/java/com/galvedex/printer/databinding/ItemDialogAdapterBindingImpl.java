/*
 * Concrete binding for item_dialog_adapter that only locates views. It maps the three id'd views
 * into slots 1 to 3 and the root RelativeLayout into slot 0. It has no variables or observable
 * fields, so its rebind pass does nothing except clear the dirty mask.
 */
package com.galvedex.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvedex.printer.R;

public class ItemDialogAdapterBindingImpl extends ItemDialogAdapterBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child view is found by id; slot numbers here decide which array index each
        // constructor cast reads.
        sViewsWithIds.put(R.id.txtInfo, 1);
        sViewsWithIds.put(R.id.edtInfo, 2);
        sViewsWithIds.put(R.id.imgClear, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemDialogAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDialogAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching the empty switch in onFieldChange. Slot 2 goes to
        // edtInfo, 3 to imgClear and 1 to txtInfo.
        super(bindingComponent, root, 0
            , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so hasPendingBindings reports true until the first executeBindings clears
        // it.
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
        // Returns true for any id while storing nothing, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are ever registered, so no change can request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass; afterwards hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
