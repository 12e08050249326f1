/*
 * Fills the fields of ItemEdittextCompleteAdapterBinding from an inflated view tree. mapBindings
 * walks the root into a six-slot array, with slot 0 holding the root RelativeLayout and slots 1 to
 * 5 holding the views listed in the id table. The private constructor casts those slots in the
 * order the superclass expects and then marks the binding dirty. With no variables or observed
 * fields, a binding pass only resets the dirty flags.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class ItemEdittextCompleteAdapterBindingImpl extends ItemEdittextCompleteAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its array slot: llMainEdt is slot 2, a RelativeLayout distinct from the
     * root in slot 0, and txtInfo is slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtInfo, 1);
        sViewsWithIds.put(R.id.llMainEdt, 2);
        sViewsWithIds.put(R.id.edtInfo, 3);
        sViewsWithIds.put(R.id.ic_license_plate, 4);
        sViewsWithIds.put(R.id.img_clean, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemEdittextCompleteAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEdittextCompleteAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[1]
        );
        // The root is kept in a private field because no public field exposes it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so executeBindings runs once on the
        // next pass.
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
            // Reports true from construction until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, because the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starting with all bits set keeps the binding pending until the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
