/*
 * Builds the preview binding and keeps its nested ticket binding in step. mapBindings fills three
 * slots: the NestedScrollView root, rlMain and the included ticket binding. The included binding
 * is observed as local field 0, so changes in it set a dirty bit here. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach blockPreview after
 * handling this object.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three is the slot count. setIncludes records that the view in slot 1, rlMain, holds one
        // include, item_view_ticket, whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"item_view_ticket"},
            new int[] {2},
            new int[] {R.layout.item_view_ticket});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field; setContainedBinding below
        // registers blockPreview there, so its changes reach onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (com.galvedex.printer.databinding.ItemViewTicketBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        setContainedBinding(this.blockPreview);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, kept apart from bit 0x1, which onChangeBlockPreview
                // sets; the child binding is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        blockPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blockPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        blockPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBlockPreview((com.galvedex.printer.databinding.ItemViewTicketBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBlockPreview(ItemViewTicketBinding BlockPreview, int fieldId) {
        // Only field id 0 marks this binding dirty and counts as handled; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(blockPreview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
