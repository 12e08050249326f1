/*
 * Concrete binding for item_release. It resolves every view of the layout into one array in a
 * single pass, casts each slot into the matching field of ItemReleaseBinding, and then runs the
 * dirty-flag cycle of ViewDataBinding. The public constructor hands the id-to-slot table
 * sViewsWithIds to mapBindings, and the private constructor unpacks the resulting array.
 * setVariable stores nothing and executeBindings only clears mDirtyFlags, so a rebind changes no
 * view, and callers set view contents through the public fields.
 */
package com.galvedex.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvedex.printer.R;

public class ItemReleaseBindingImpl extends ItemReleaseBinding  {

    /**
     * Left null, so mapBindings resolves no included layouts into bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id in item_release to its index in the bindings array. Indices run from 1
        // to 45, and slot 0 is kept for the root, which mapBindings places without an entry here.
        // For example, R.id.btn_delete is put at 45, so bindings[45] becomes btnDelete.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_block_info_user, 1);
        sViewsWithIds.put(R.id.img_status, 2);
        sViewsWithIds.put(R.id.tv_type_invoice, 3);
        sViewsWithIds.put(R.id.tv_unit_price_label, 4);
        sViewsWithIds.put(R.id.tv_unit_price, 5);
        sViewsWithIds.put(R.id.tv_note_QRCode_invoice_expired, 6);
        sViewsWithIds.put(R.id.img_drop_down, 7);
        sViewsWithIds.put(R.id.ll_main, 8);
        sViewsWithIds.put(R.id.ll_group_txt, 9);
        sViewsWithIds.put(R.id.txt_ticket_ex, 10);
        sViewsWithIds.put(R.id.txt_time, 11);
        sViewsWithIds.put(R.id.txt_price_ticket, 12);
        sViewsWithIds.put(R.id.ll_group_txt_petro, 13);
        sViewsWithIds.put(R.id.ll_quantity, 14);
        sViewsWithIds.put(R.id.txt_quantity, 15);
        sViewsWithIds.put(R.id.txt_total_price, 16);
        sViewsWithIds.put(R.id.ll_group_edt, 17);
        sViewsWithIds.put(R.id.txt_load_ticket_exist, 18);
        sViewsWithIds.put(R.id.img_load_ticket_exist, 19);
        sViewsWithIds.put(R.id.txt_tickets_sold, 20);
        sViewsWithIds.put(R.id.txt_load_ticket_buy, 21);
        sViewsWithIds.put(R.id.img_load_ticket_buy, 22);
        sViewsWithIds.put(R.id.edt_time, 23);
        sViewsWithIds.put(R.id.edt_type_ticket, 24);
        sViewsWithIds.put(R.id.edt_price_ticket, 25);
        sViewsWithIds.put(R.id.edt_total_price, 26);
        sViewsWithIds.put(R.id.rl_quantity_petro, 27);
        sViewsWithIds.put(R.id.edt_quantity_petro, 28);
        sViewsWithIds.put(R.id.tv_unit, 29);
        sViewsWithIds.put(R.id.rl_group_key_broad, 30);
        sViewsWithIds.put(R.id.rcvKeyBoardMoney, 31);
        sViewsWithIds.put(R.id.ll_group_btn, 32);
        sViewsWithIds.put(R.id.btnShortcut, 33);
        sViewsWithIds.put(R.id.btnClearMoney, 34);
        sViewsWithIds.put(R.id.rcvAddInfoAdapter, 35);
        sViewsWithIds.put(R.id.llLicensePlate, 36);
        sViewsWithIds.put(R.id.tvLicensePlate, 37);
        sViewsWithIds.put(R.id.edtLicensePlate, 38);
        sViewsWithIds.put(R.id.icLicensePlate, 39);
        sViewsWithIds.put(R.id.tv_number_of_tickets, 40);
        sViewsWithIds.put(R.id.ll_btn, 41);
        sViewsWithIds.put(R.id.img_minus, 42);
        sViewsWithIds.put(R.id.edt_quantity_bill, 43);
        sViewsWithIds.put(R.id.img_plus, 44);
        sViewsWithIds.put(R.id.btn_delete, 45);
    }

    /**
     * 46 is the array length: slot 0 for the root plus the 45 ids in sViewsWithIds. It must stay
     * at least one more than the largest index put in the table.
     */
    public ItemReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot that sViewsWithIds gave to that view's id. For example,
     * bindings[34] is btnClearMoney because R.id.btnClearMoney was put at 34. The 0 passed as the
     * local field count means no observable fields are tracked.
     */
    private ItemReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[34]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[38]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[25]
            , (android.widget.EditText) bindings[43]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[28]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[23]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[26]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[24]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[37]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[6]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[40]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[29]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[21]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[18]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[12]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[15]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[10]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[20]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[11]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[16]
            );
        // itemView is slot 0, the root. Its plain tag is cleared here, and setRootTag then records
        // this binding on the root, so that later lookups on the same view find it.
        this.itemView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set. No code here tests individual bits, so any nonzero value just
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. The flag is already set by then, so the scheduled
        // executeBindings sees the pending state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, because the field starts with every bit set, until
            // executeBindings first runs. It becomes true again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing, so the value passed has no effect on
        // the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no rebind is needed. With zero local fields, no
        // observable is registered that could call this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the same lock used by invalidateAll and hasPendingBindings
            // ends the pending state. No view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
