/*
 * Fills DevicePrintConfirmBinding's view fields. mapBindings walks the root into a six-slot array
 * using the id table below, and the private constructor casts each slot into the parent's
 * constructor. Slot 0 is the root LinearLayout and becomes llMain. Afterwards invalidateAll sets a
 * dirty flag and requests a rebind. executeBindings clears that flag without writing any view,
 * since setVariable stores nothing and onFieldChange reports no change.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class DevicePrintConfirmBindingImpl extends DevicePrintConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. Slots 1 to 5 follow the parent's field order,
        // except llMain, which is the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_accept, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.edt_description, 3);
        sViewsWithIds.put(R.id.txt_description, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
    }

    public DevicePrintConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DevicePrintConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A zero local field count means no observed fields. Each cast must match the view's class
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.galvedex.printer.ui.custom.UITextView) bindings[1]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[5]
            );
        // llMain is the root, so clearing its tag and then calling setRootTag leaves this binding
        // recorded on that root.
        this.llMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all earlier bits with a single flag, which is enough to mark a rebind
                // as needed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
            // Returns true for any variableId, without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing here is the only step that ends a pending rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
