/*
 * Concrete binding for dialog_bottom_sheet_report: one mapBindings pass fills a 23-slot array, the
 * constructor casts the slots into the base class fields, and a bit field tracks whether a rebind
 * is pending. Slot 0, the root LinearLayout, is kept in mboundView0.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class DialogBottomSheetReportBindingImpl extends DialogBottomSheetReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.choose, 3);
        sViewsWithIds.put(R.id.rl_time, 4);
        sViewsWithIds.put(R.id.txt_title_time, 5);
        sViewsWithIds.put(R.id.txt_value_time, 6);
        sViewsWithIds.put(R.id.gl_ver, 7);
        sViewsWithIds.put(R.id.rl_from_time, 8);
        sViewsWithIds.put(R.id.txt_title_from_time, 9);
        sViewsWithIds.put(R.id.txt_value_from_time, 10);
        sViewsWithIds.put(R.id.rl_to_time, 11);
        sViewsWithIds.put(R.id.txt_title_to_time, 12);
        sViewsWithIds.put(R.id.txt_value_to_time, 13);
        sViewsWithIds.put(R.id.rl_status, 14);
        sViewsWithIds.put(R.id.txt_title_status, 15);
        sViewsWithIds.put(R.id.txt_value_status, 16);
        sViewsWithIds.put(R.id.rl_type_ticket, 17);
        sViewsWithIds.put(R.id.txt_title_type_ticket, 18);
        sViewsWithIds.put(R.id.txt_value_type_ticket, 19);
        sViewsWithIds.put(R.id.rl_symbol, 20);
        sViewsWithIds.put(R.id.txt_title_symbol, 21);
        sViewsWithIds.put(R.id.txt_value_symbol, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBottomSheetReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogBottomSheetReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so slot numbers jump around:
        // choose is slot 3, close is slot 2 and glVer is slot 7.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[9]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[15]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[21]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[12]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[18]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[10]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[16]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[22]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[6]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[13]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[19]
            );
        // Stored here because the root is the one slot the base constructor does not take.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then ties this binding to
        // root so a later bind on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it replaces the initial all-ones value, and
                // requestRebind schedules executeBindings.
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
        // Returns true for every id and keeps nothing, as this binding declares no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 above), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all a pass does, because no variables feed any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
