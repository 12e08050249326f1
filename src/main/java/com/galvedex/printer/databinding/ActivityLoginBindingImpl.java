/*
 * Builds the login binding from an inflated tree. mapBindings collects the root and seven
 * id-mapped views into an eight-slot array. The private constructor casts each slot to the type
 * the parent expects. No variables or expressions exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single dirty bit.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the ids in this order; the root takes slot 0 and has no entry.
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.edt_pass_word, 2);
        sViewsWithIds.put(R.id.edt_user_name, 3);
        sViewsWithIds.put(R.id.img_clear_pass, 4);
        sViewsWithIds.put(R.id.img_eye_pass, 5);
        sViewsWithIds.put(R.id.ti_password, 6);
        sViewsWithIds.put(R.id.view_scroll, 7);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. llMain, the sixth
        // argument, gets bindings[0], the root, while tiPassword and viewScroll take slots 6 and
        // 7. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (com.galvedex.printer.ui.custom.UIButton) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the root's plain tag after mapping; setRootTag then attaches this binding to the
        // root view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored because the layout declares none.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
