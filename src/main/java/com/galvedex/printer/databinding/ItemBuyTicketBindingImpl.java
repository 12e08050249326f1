/*
 * Builds the concrete buy-ticket binding over a swipeable row. A static table gives seventeen view
 * ids slots 1 to 17. mapBindings fills an 18-slot array with slot 0 as the root SwipeRevealLayout,
 * and the private constructor casts each slot into the superclass's view parameters. No variables
 * or observable fields exist, so the only state is mDirtyFlags. It starts fully set, invalidateAll
 * sets one bit and schedules a pass, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.galvedex.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvedex.printer.R;

public class ItemBuyTicketBindingImpl extends ItemBuyTicketBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here is an index into the array mapBindings returns. The numbers must
        // stay unique and below 18, since index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_preview, 1);
        sViewsWithIds.put(R.id.txt_delete, 2);
        sViewsWithIds.put(R.id.txt_cancel, 3);
        sViewsWithIds.put(R.id.txt_confirm, 4);
        sViewsWithIds.put(R.id.ll_view_info, 5);
        sViewsWithIds.put(R.id.item_view, 6);
        sViewsWithIds.put(R.id.check_box, 7);
        sViewsWithIds.put(R.id.llEnd, 8);
        sViewsWithIds.put(R.id.iv_respond_arrow, 9);
        sViewsWithIds.put(R.id.iv_eye, 10);
        sViewsWithIds.put(R.id.txt_type_ticket, 11);
        sViewsWithIds.put(R.id.txt_ticket, 12);
        sViewsWithIds.put(R.id.txt_status_scan, 13);
        sViewsWithIds.put(R.id.txt_money, 14);
        sViewsWithIds.put(R.id.txt_total_price, 15);
        sViewsWithIds.put(R.id.txt_date, 16);
        sViewsWithIds.put(R.id.txt_payment, 17);
    }
    // views
    private final com.galvedex.printer.ui.custom.SwipeLayout.SwipeRevealLayout mboundView0;

    /**
     * Starting at -1 means a new instance reports pending bindings even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemBuyTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 equals the root slot plus the seventeen mapped ids. If a new id is added to the table
        // without raising this count, the array is too small for its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemBuyTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in table order here. For example, the checkbox at slot 7 comes first and
        // the root RelativeLayout item_view at slot 6 comes second, so each cast must match the
        // slot assigned in the table above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[16]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[14]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[17]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[13]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[12]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[15]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[11]
            );
        this.mboundView0 = (com.galvedex.printer.ui.custom.SwipeLayout.SwipeRevealLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it, so the
        // root can later be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark a full rebind because no variables need separate
                // flags.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers the work to executeBindings, so several invalidations in a row cost
        // one pass.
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
        // Every id is accepted and true is returned even though the value is dropped, since the
        // layout declares no variables.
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
            // Resetting the flags is all a pass does, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
