/*
 * Binds the bill-list row layout to fifteen named child views and holds no data variables. The
 * static table gives each view id a slot from 1 to 15, and mapBindings fills a 16-slot array in
 * which slot 0 is the root SwipeRevealLayout. The private constructor then casts each slot and
 * passes the views to the superclass. Because nothing is observed or bound, mDirtyFlags only
 * records whether a rebind pass is pending. Construction and invalidateAll set it, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.galvedex.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvedex.printer.R;

public class ItemBillListBindingImpl extends ItemBillListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers in this table must be unique and below the count passed to mapBindings,
        // because slot 0 is kept for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_preview, 1);
        sViewsWithIds.put(R.id.txt_preview, 2);
        sViewsWithIds.put(R.id.txt_fix, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.txt_delete, 5);
        sViewsWithIds.put(R.id.view_shadown, 6);
        sViewsWithIds.put(R.id.rl_bill, 7);
        sViewsWithIds.put(R.id.ll_group, 8);
        sViewsWithIds.put(R.id.txt_type_ticket, 9);
        sViewsWithIds.put(R.id.txt_bill_form, 10);
        sViewsWithIds.put(R.id.txt_bill_code, 11);
        sViewsWithIds.put(R.id.txt_name, 12);
        sViewsWithIds.put(R.id.txt_code, 13);
        sViewsWithIds.put(R.id.img_next, 14);
        sViewsWithIds.put(R.id.view_shadown_main, 15);
    }
    // views
    private final com.galvedex.printer.ui.custom.SwipeLayout.SwipeRevealLayout mboundView0;

    /**
     * Starting at -1 sets every bit, so a new binding already counts as pending before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemBillListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen mapped ids, so adding an id to the table means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemBillListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which fits onFieldChange always returning
        // false. Each cast reads the slot the table assigned, for example bindings[14] for
        // img_next and bindings[4] for line.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[11]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[10]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[13]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[12]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (com.galvedex.printer.ui.custom.SwipeLayout.SwipeRevealLayout) bindings[0];
        // The tag the layout carried is cleared from the root, and setRootTag then attaches this
        // binding to it, so a later bind on the same view can find the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll marks the binding dirty and asks for the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables whose changes need
                // separate tracking.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so repeated
        // invalidations fold into one pass.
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
        // Any variable id and value are accepted and reported as set, but nothing is stored,
        // because this layout declares no variables.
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
            // Clearing the flags is the whole pass: no view is updated, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
