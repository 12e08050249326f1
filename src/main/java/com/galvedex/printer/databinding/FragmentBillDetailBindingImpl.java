/*
 * Concrete binding for fragment_bill_detail. A static table gives each view with an id a slot
 * index, mapBindings walks the inflated tree once to fill an array of those slots, and the private
 * constructor passes the slots to the abstract parent's fields. Slot 0 holds the root
 * RelativeLayout, which has no entry in the table and is kept in a private field. The layout
 * declares no variables and no observable fields, so the dirty-flag cycle only records that a
 * rebind is pending. The constructor calls invalidateAll, which sets the flag and calls
 * requestRebind, and executeBindings just clears the flag again.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class FragmentBillDetailBindingImpl extends FragmentBillDetailBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; views whose ids are not in this table
     * are not captured in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root view in slot 0 without a table entry.
        // The highest slot is 51, which is why the array size passed to mapBindings is 52.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_block_detail_bill, 1);
        sViewsWithIds.put(R.id.img_bill_detail, 2);
        sViewsWithIds.put(R.id.ll_group_detail_bill, 3);
        sViewsWithIds.put(R.id.txt_property, 4);
        sViewsWithIds.put(R.id.edt_type_ticket, 5);
        sViewsWithIds.put(R.id.txt_exsit_type_ticket, 6);
        sViewsWithIds.put(R.id.edt_name_of_bill, 7);
        sViewsWithIds.put(R.id.edt_merchandise, 8);
        sViewsWithIds.put(R.id.edt_code_merchandise, 9);
        sViewsWithIds.put(R.id.edt_calc_unit, 10);
        sViewsWithIds.put(R.id.llCalculatePricePerBlock, 11);
        sViewsWithIds.put(R.id.llDay, 12);
        sViewsWithIds.put(R.id.cbDay, 13);
        sViewsWithIds.put(R.id.txtDay, 14);
        sViewsWithIds.put(R.id.llHour, 15);
        sViewsWithIds.put(R.id.cbHour, 16);
        sViewsWithIds.put(R.id.txtHour, 17);
        sViewsWithIds.put(R.id.edt_unit_price_per_block, 18);
        sViewsWithIds.put(R.id.txt_unit_price_per_block, 19);
        sViewsWithIds.put(R.id.edt_time_bill_detail, 20);
        sViewsWithIds.put(R.id.llConfigureDecimalNumbers, 21);
        sViewsWithIds.put(R.id.cbConfigureDecimalNumbers, 22);
        sViewsWithIds.put(R.id.txtConfigureDecimalNumbers, 23);
        sViewsWithIds.put(R.id.tv_money_with_vat, 24);
        sViewsWithIds.put(R.id.edt_money_after_tax, 25);
        sViewsWithIds.put(R.id.txt_money_after_tax, 26);
        sViewsWithIds.put(R.id.llPercentRevenue, 27);
        sViewsWithIds.put(R.id.llElementPercentRevenue, 28);
        sViewsWithIds.put(R.id.note_percent_revenue, 29);
        sViewsWithIds.put(R.id.tv_percentage_revenue, 30);
        sViewsWithIds.put(R.id.ic_clear_percentage_revenue, 31);
        sViewsWithIds.put(R.id.title_price_reduced_to_later, 32);
        sViewsWithIds.put(R.id.edt_price_reduced_to_later, 33);
        sViewsWithIds.put(R.id.edt_amount_case_percent_revenue, 34);
        sViewsWithIds.put(R.id.LinearLayoutTax, 35);
        sViewsWithIds.put(R.id.cl_tax, 36);
        sViewsWithIds.put(R.id.gl_ver_two, 37);
        sViewsWithIds.put(R.id.txt_tax, 38);
        sViewsWithIds.put(R.id.edt_tax, 39);
        sViewsWithIds.put(R.id.view_space, 40);
        sViewsWithIds.put(R.id.cl_input_tax, 41);
        sViewsWithIds.put(R.id.txt_tax_v1, 42);
        sViewsWithIds.put(R.id.edt_percent_tax, 43);
        sViewsWithIds.put(R.id.gl_ver, 44);
        sViewsWithIds.put(R.id.txt_type_pay, 45);
        sViewsWithIds.put(R.id.edt_amount, 46);
        sViewsWithIds.put(R.id.txt_type_monny, 47);
        sViewsWithIds.put(R.id.edt_price_unit, 48);
        sViewsWithIds.put(R.id.ll_tax, 49);
        sViewsWithIds.put(R.id.txt_tax_money, 50);
        sViewsWithIds.put(R.id.edt_tax_money, 51);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings allocates 52 slots (the root plus the 51 ids in the table) and fills them by
     * walking root before the private constructor receives the array.
     */
    public FragmentBillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentBillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then the views in the parent's parameter order, which
        // is alphabetical by field name rather than slot order. For example, LinearLayoutTax comes
        // first and reads slot 35, the index given to R.id.LinearLayoutTax in the static table.
        // Each cast must match the view class used in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[46]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[34]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[10]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[9]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[8]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[25]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[7]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[39]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[51]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[20]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[5]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[32]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[24]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[30]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[23]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[14]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[6]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[17]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[26]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[38]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[50]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[42]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[47]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[45]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[19]
            , (android.view.View) bindings[40]
            );
        // Slot 0 is the layout root; clearing its tag removes the marker that mapBindings used to
        // find it while walking the tree.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so that the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the single flag this binding uses, under the lock that hasPendingBindings
     * and executeBindings also take, and then asks the base class to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings clears the flags, and false
     * afterwards until invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so nothing is stored, and the method returns true whatever
     * variableId it receives.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor registered 0 observable fields, so this never reports a change and never
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only clears the dirty flags under the
     * lock; after that, hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
