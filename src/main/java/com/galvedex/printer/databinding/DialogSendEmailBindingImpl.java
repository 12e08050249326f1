/*
 * Binds the send-email dialog layout. mapBindings fills an eight-slot array from the root
 * LinearLayout and the seven ids below. The private constructor hands slots 1 to 7 to
 * DialogSendEmailBinding, cast to AppCompatButton, UITextView, UITextField or TextView, and keeps
 * the root from slot 0 only here. Construction ends in invalidateAll. That leaves a pending
 * rebind, which executeBindings resolves by zeroing the dirty flag, since no variable or observed
 * field feeds any view.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class DialogSendEmailBindingImpl extends DialogSendEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the slot whose cast it must satisfy. For example, edt_buyer_name → 3 is
        // cast to UITextView and edt_email → 4 to UITextField.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close_dialog, 1);
        sViewsWithIds.put(R.id.btn_send_email, 2);
        sViewsWithIds.put(R.id.edt_buyer_name, 3);
        sViewsWithIds.put(R.id.edt_email, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.txt_email, 6);
        sViewsWithIds.put(R.id.txtInfo, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSendEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = one root slot + seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSendEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. A view of another class under
        // one of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps writes to mDirtyFlags consistent with reads in
                // hasPendingBindings.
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
        boolean variableSet = true;
            // Accepts any variable id and returns true without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, running a rebind just zeroes the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
