/*
 * Fills the fields of ItemInforAddBinding from an inflated item_infor_add tree. mapBindings walks
 * the root into a nine-slot array, and the private constructor casts each slot into the
 * superclass. Slot 0, the root itself, becomes llMainInfoAdd, so no separate root field is kept.
 * The binding is then marked dirty. With no variables or observed fields, executeBindings only
 * clears the flag.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class ItemInforAddBindingImpl extends ItemInforAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots run from 1 to 8 because slot 0 holds the root; each number must match the cast in
     * the private constructor (edt is slot 5 and becomes the UITextField).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_choose_type_print, 1);
        sViewsWithIds.put(R.id.txt_choose, 2);
        sViewsWithIds.put(R.id.txt_value_choose, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.edt, 5);
        sViewsWithIds.put(R.id.ic_calendar, 6);
        sViewsWithIds.put(R.id.ic_license_plate, 7);
        sViewsWithIds.put(R.id.img_clean, 8);
    }

    public ItemInforAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 9 is the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemInforAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galvedex.printer.ui.custom.UITextField) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
        );
        // The root's tag is cleared through its public field, and setRootTag then links the root
        // back to this binding.
        this.llMainInfoAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit used; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id returns true and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire binding pass, and no view changes.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starting with all bits set makes the binding pending from the time fields initialise.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
