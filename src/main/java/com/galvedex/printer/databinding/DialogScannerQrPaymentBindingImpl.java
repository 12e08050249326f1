/*
 * Concrete binding for dialog_scanner_qr_payment: it locates the layout's views in one pass over
 * the inflated tree and hands them to the abstract parent's constructor. The static sViewsWithIds
 * table gives each view id a slot in the array that mapBindings fills, with the root in slot 0.
 * The private constructor reads those slots back in the parent's parameter order. No variables or
 * observed fields are bound, so the dirty flag only records whether a rebind was requested, and
 * executeBindings just clears it.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class DialogScannerQrPaymentBindingImpl extends DialogScannerQrPaymentBinding {

    /**
     * Null because no included layouts have to be mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root, which mapBindings places by its layout tag, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imagePayment, 1);
        sViewsWithIds.put(R.id.ll_fail, 2);
        sViewsWithIds.put(R.id.txt_title_fail, 3);
        sViewsWithIds.put(R.id.txt_reason_fail, 4);
        sViewsWithIds.put(R.id.ll_payment, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.txt_bsx, 7);
        sViewsWithIds.put(R.id.txt_lack_of_money, 8);
        sViewsWithIds.put(R.id.txt_type_ticket, 9);
        sViewsWithIds.put(R.id.txt_price, 10);
        sViewsWithIds.put(R.id.txt_time, 11);
        sViewsWithIds.put(R.id.ll_confirm_missing_payments, 12);
        sViewsWithIds.put(R.id.btn_confirm_missing_payment, 13);
        sViewsWithIds.put(R.id.btn_print_more_unpaid, 14);
        sViewsWithIds.put(R.id.btn_close_missing_payment, 15);
        sViewsWithIds.put(R.id.ll_confirm, 16);
        sViewsWithIds.put(R.id.btn_close, 17);
        sViewsWithIds.put(R.id.btn_confirm_payment, 18);
        sViewsWithIds.put(R.id.llButtonMissingPayments, 19);
        sViewsWithIds.put(R.id.btn_close_missing_payments, 20);
        sViewsWithIds.put(R.id.btn_print_missing_payments, 21);
        sViewsWithIds.put(R.id.btn_close_payment, 22);
    }

    public DialogScannerQrPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 23 entries, slots 0 through 22, so this count must be
        // one more than the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogScannerQrPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order: R.id.btn_close maps to 17 above,
        // so bindings[17] is the first argument, btnClose, and bindings[0], the root, becomes
        // llMain. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.galvedex.printer.ui.custom.UIButton) bindings[17]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[15]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[20]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[22]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[13]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[18]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[21]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[7]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[8]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[10]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[11]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[6]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[9]
            );
        // Removes the marker tag that mapBindings read to put the root in slot 0; the view stays
        // reachable through llMain.
        this.llMain.setTag(null);
        // Stores this binding on the root, so later lookups such as
        // DataBindingUtil.getBinding(root) return this instance.
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags; invalidateAll narrows
        // the flags to bit 0 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, here, in
        // hasPendingBindings and in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings for a later
        // frame instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until executeBindings has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no expressions write into the views;
        // afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
