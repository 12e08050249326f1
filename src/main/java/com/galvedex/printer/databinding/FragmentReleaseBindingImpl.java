/*
 * Builds the FragmentReleaseBinding for fragment_release. A static table gives twelve view ids the
 * slots 1 to 12, and mapBindings collects those views with the top view in slot 0. The private
 * constructor then casts each slot to the parent's parameter types. No variables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings share one synchronized dirty flag, which
 * is set, tested and cleared.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class FragmentReleaseBindingImpl extends FragmentReleaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 follow each other with no gap; a new view needs an entry here, a larger
        // size in the public constructor, and a cast at its index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_choose_connect, 2);
        sViewsWithIds.put(R.id.txt_device_connect, 3);
        sViewsWithIds.put(R.id.tv_date_update, 4);
        sViewsWithIds.put(R.id.rcv_release, 5);
        sViewsWithIds.put(R.id.ll_btn, 6);
        sViewsWithIds.put(R.id.btn_add_new, 7);
        sViewsWithIds.put(R.id.btn_release, 8);
        sViewsWithIds.put(R.id.btn_print, 9);
        sViewsWithIds.put(R.id.ll_no_data, 10);
        sViewsWithIds.put(R.id.ic_scan_not_value, 11);
        sViewsWithIds.put(R.id.btn_create, 12);
    }

    public FragmentReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot 0 for the top view plus the twelve ids, so the highest slot, 12 for
        // btn_create, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent's parameters, not the slots: btnAddNew takes slot 7
        // and btnCreate takes slot 12. Reordering either list on its own would bind mismatched
        // views.
        super(bindingComponent, root, 0
            , (com.galvedex.printer.ui.custom.UIButton) bindings[7]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[12]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[9]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.galvedex.printer.ui.custom.CustomToolBar) bindings[1]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
            );
        // Clears the top view's tag before setRootTag records this binding on root.
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending bind; the rebind request follows outside the lock.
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
        // Returns true for any variableId and keeps nothing, as the binding declares no variables.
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
            // Clearing the flag is all a bind pass does here, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
