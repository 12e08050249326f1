/*
 * Concrete binding for item_report. It resolves the layout's views into an eight-slot array and
 * casts each slot into ItemReportBinding's fields, with the root LinearLayout in slot 0 and the
 * seven text views in slots 1 to 7. It keeps the ViewDataBinding dirty-flag cycle, but setVariable
 * stores nothing and executeBindings only clears mDirtyFlags, so views change only through the
 * public fields.
 */
package com.galvedex.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvedex.printer.R;

public class ItemReportBindingImpl extends ItemReportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Left null, so no included layouts get their own bindings.
        sIncludes = null;
        // The index given to each id is the slot it fills in the bindings array. For example,
        // R.id.txt_account at 2 makes bindings[2] become txtAccount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_type_ticket, 1);
        sViewsWithIds.put(R.id.txt_account, 2);
        sViewsWithIds.put(R.id.txt_money, 3);
        sViewsWithIds.put(R.id.txt_invoino, 4);
        sViewsWithIds.put(R.id.txt_date_release, 5);
        sViewsWithIds.put(R.id.txt_status, 6);
        sViewsWithIds.put(R.id.txt_date_cancel, 7);
    }

    public ItemReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is slot 0 for the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the field order of ItemReportBinding, not the slot order. For example,
        // txtDateCancel comes second among the text views but reads bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[7]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[6]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[1]
            );
        // llMain is the root in slot 0. Its plain tag is cleared before setRootTag stores this
        // binding on it.
        this.llMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, which is enough to make hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because every bit starts set, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, keeps nothing, and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
