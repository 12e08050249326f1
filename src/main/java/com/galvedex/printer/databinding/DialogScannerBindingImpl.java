/*
 * Concrete binding for dialog_scanner: it finds its six id-tagged views plus the root in one
 * mapBindings pass and hands them to the abstract base. A single dirty bit records whether a
 * rebind is pending; since the layout carries no variables or observable fields, running the
 * bindings only clears that bit.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class DialogScannerBindingImpl extends DialogScannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_status, 2);
        sViewsWithIds.put(R.id.txt_price, 3);
        sViewsWithIds.put(R.id.txt_remain, 4);
        sViewsWithIds.put(R.id.txt_time, 5);
        sViewsWithIds.put(R.id.btn_accept, 6);
    }

    public DialogScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: btnAccept is slot 6, and txtTitle, the last
        // argument, is slot 1.
        super(bindingComponent, root, 0
            , (com.galvedex.printer.ui.custom.UIButton) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[1]
            );
        // Clears the root's tag before setRootTag ties this binding to it; invalidateAll then
        // queues the first pass.
        this.llMain.setTag(null);
        setRootTag(root);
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
            // Nonzero from invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
