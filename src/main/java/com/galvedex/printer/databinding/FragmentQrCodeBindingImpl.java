/*
 * Builds the FragmentQrCodeBinding for fragment_qr_code. A static table gives each view id a slot,
 * mapBindings fills an array of 34 views from the root, and the private constructor casts each
 * slot to its widget type for the parent constructor. No variables or expressions are bound, so
 * the rebind cycle is one dirty flag. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings tests it. After construction the flag is read and written only
 * inside synchronized(this) blocks.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class FragmentQrCodeBindingImpl extends FragmentQrCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 33 with no gaps, and slot 0 is left for the top view. A new
        // view needs an entry here, a larger array size in the public constructor, and a cast at
        // the matching index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBlockQrCode, 1);
        sViewsWithIds.put(R.id.img_drop_down_qr_code, 2);
        sViewsWithIds.put(R.id.llGroupSetUpTime, 3);
        sViewsWithIds.put(R.id.rl_cb_create_qr, 4);
        sViewsWithIds.put(R.id.ll_create_qr, 5);
        sViewsWithIds.put(R.id.cb_create_qr, 6);
        sViewsWithIds.put(R.id.txtCreateQr, 7);
        sViewsWithIds.put(R.id.ll_create_payment_QR_Code, 8);
        sViewsWithIds.put(R.id.cb_create_payment_QR_Code, 9);
        sViewsWithIds.put(R.id.txt_create_payment_QR_Code, 10);
        sViewsWithIds.put(R.id.ll_create_QR_Code_print_from_text, 11);
        sViewsWithIds.put(R.id.cb_create_QR_Code_print_from_text, 12);
        sViewsWithIds.put(R.id.txt_create_QR_Code_print_from_text, 13);
        sViewsWithIds.put(R.id.ll_create_QR_Code_shown, 14);
        sViewsWithIds.put(R.id.cb_create_QR_Code_shown, 15);
        sViewsWithIds.put(R.id.txt_create_QR_Code_shown, 16);
        sViewsWithIds.put(R.id.ll_view_create_qr, 17);
        sViewsWithIds.put(R.id.txtTimeScan, 18);
        sViewsWithIds.put(R.id.edtTimeScan, 19);
        sViewsWithIds.put(R.id.txtErrorTimeScan, 20);
        sViewsWithIds.put(R.id.txtStartTime, 21);
        sViewsWithIds.put(R.id.txtStartTimeV1, 22);
        sViewsWithIds.put(R.id.llTxtExpiryDate, 23);
        sViewsWithIds.put(R.id.txtExpiryDate, 24);
        sViewsWithIds.put(R.id.txtExpiryDateV1, 25);
        sViewsWithIds.put(R.id.tvInvalidateQRCode, 26);
        sViewsWithIds.put(R.id.imgClearExpiryDate, 27);
        sViewsWithIds.put(R.id.txtExpiryNumber, 28);
        sViewsWithIds.put(R.id.edtExpiryNumber, 29);
        sViewsWithIds.put(R.id.tvNoteNumberValidDays, 30);
        sViewsWithIds.put(R.id.ll_view_create_QR_Code_print_from_text, 31);
        sViewsWithIds.put(R.id.txt_information_create_QR_Code, 32);
        sViewsWithIds.put(R.id.edt_information_create_QR_Code, 33);
    }

    public FragmentQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the highest slot plus one: slot 33, for edt_information_create_QR_Code, needs an
        // array of length 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings[i] is cast to the type the parent expects at that argument position. For
        // example, slot 9 (cb_create_payment_QR_Code) becomes cbCreatePaymentQRCode. If a view in
        // the layout changes type, the matching cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[29]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[33]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[26]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[30]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[10]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[13]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[16]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[7]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[20]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[24]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[25]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[28]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[32]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[21]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[22]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[18]
            );
        // Clears the tag on the top view; setRootTag then records this binding on root so it can
        // be found from the view later.
        this.ctlMain.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first bind pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because no variable has a bit of its own; any nonzero value
                // means a bind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request does not run while holding this
        // object's monitor.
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
        // Accepts any variableId and value without storing anything and returns true; the binding
        // has no variable for a value to go to.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observed change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass, since no view in this layout takes a bound
            // value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
