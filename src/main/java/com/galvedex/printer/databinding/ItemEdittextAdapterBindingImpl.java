/*
 * Wraps an inflated edit-text item layout so that its eight identified child views reach the
 * fields of ItemEdittextAdapterBinding. The constructor first runs mapBindings over the root,
 * which fills a nine-slot array using the static id table. It then casts each slot into the
 * superclass constructor and marks the binding dirty. The layout declares no variables or observed
 * fields, so the dirty flags only record whether a binding pass is owed, and executeBindings just
 * clears them.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class ItemEdittextAdapterBindingImpl extends ItemEdittextAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * ids use slots 1 to 8, and each slot must match a cast in the private constructor (edtInfo
     * goes to 3, read as bindings[3]).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtInfo, 1);
        sViewsWithIds.put(R.id.tv_note, 2);
        sViewsWithIds.put(R.id.edtInfo, 3);
        sViewsWithIds.put(R.id.ic_license_plate, 4);
        sViewsWithIds.put(R.id.tv_email_invalidate_release, 5);
        sViewsWithIds.put(R.id.tvNoteNumberValidDays, 6);
        sViewsWithIds.put(R.id.edt_tax_code, 7);
        sViewsWithIds.put(R.id.img_clean, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemEdittextAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 9 is the root slot plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEdittextAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            , (com.galvedex.printer.ui.custom.UITextField) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[6]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag has already been read by mapBindings and is cleared here;
        // setRootTag then links root to this binding so later bind calls on it can find the
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses, and any non-zero value makes
                // hasPendingBindings report true.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so every id is answered true and the value is dropped.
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
            // Clearing the flags ends the pending pass without touching any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding counts as pending from the moment fields initialise until
     * the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
