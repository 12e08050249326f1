/*
 * Builds the concrete date-item binding over a RelativeLayout root. A static table gives five view
 * ids slots 1 to 5, and mapBindings fills a 6-slot array with the root at slot 0. The constructor
 * passes the casts to the superclass in its parameter order. There are no variables, so
 * mDirtyFlags only tracks whether a bind pass is pending between invalidateAll or construction and
 * executeBindings.
 */
package com.galvedex.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvedex.printer.R;

public class ItemDateAdapterBindingImpl extends ItemDateAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and below the 6 given to mapBindings, because index 0 is the
        // root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtInfo, 1);
        sViewsWithIds.put(R.id.tv_note_date_view, 2);
        sViewsWithIds.put(R.id.edtInfo, 3);
        sViewsWithIds.put(R.id.tv_invalidate_QR_code_expiration_time, 4);
        sViewsWithIds.put(R.id.imgClear, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    /**
     * A start value of -1 makes a new binding count as pending before invalidateAll is called.
     */
    private long mDirtyFlags = -1L;

    public ItemDateAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDateAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes edtInfo first, so slot 3 is passed first, then imgClear from slot
        // 5, and txtInfo from slot 1 comes last.
        super(bindingComponent, root, 0
            , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag left by the layout is cleared, and setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit covers the whole layout because no variables are declared.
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
        // Any id is reported as set though nothing is stored, since the layout has no variables.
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
            // The pass only clears the flags, because there are no views to update from data.
            mDirtyFlags = 0;
        }
    }
}
