/*
 * Binds the scan-ticket row layout to fixed view references and tracks whether a rebind is
 * pending. The constructor resolves the registered view ids into an array, hands seven of its
 * slots to the base class, tags the root and marks the binding dirty. A later executeBindings only
 * clears the flag, because nothing is written to the views here. Every read and write of the flag
 * happens under the instance lock.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class ItemScanTicketBindingImpl extends ItemScanTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // seven ids take slots 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avt, 1);
        sViewsWithIds.put(R.id.txt_type_ticket, 2);
        sViewsWithIds.put(R.id.txt_invoino, 3);
        sViewsWithIds.put(R.id.txt_status_scan, 4);
        sViewsWithIds.put(R.id.txt_remain, 5);
        sViewsWithIds.put(R.id.txt_money, 6);
        sViewsWithIds.put(R.id.txt_date, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemScanTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root slot plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemScanTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 7, 3, 6, 5, 4, 2. This follows the alphabetical order
        // of the id names (img_avt, txt_date, txt_invoino, txt_money, ...), so a view's array
        // index and its parameter position are not the same.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[7]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[6]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The field starts as all ones, so it already
                // reads dirty before this line runs.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the rebind request is made without holding
        // this object's monitor.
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
        boolean variableSet = true;
            // Both arguments are ignored and true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, which makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
