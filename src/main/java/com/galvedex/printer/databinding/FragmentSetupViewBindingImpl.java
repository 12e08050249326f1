/*
 * Concrete binding for fragment_setup_view. It maps the layout into a 17-slot array, passes the
 * views to the parent constructor, and keeps one dirty-flag word for itself and its single nested
 * blockPreview binding. The constructor registers blockPreview as contained and invalidates
 * everything. Afterwards, a change reported by blockPreview with field id 0 sets bit 0x1, and
 * executeBindings clears the flags and runs blockPreview's pending work. No variable ids are
 * handled.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class FragmentSetupViewBindingImpl extends FragmentSetupViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (rlMain) holds the included item_view_ticket layout, whose binding goes to slot
        // 2. The 17 must match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"item_view_ticket"},
            new int[] {2},
            new int[] {R.layout.item_view_ticket});
        // Id-mapped views take slots 3 to 16. Slots 0 and 1 are not listed, so their tags are
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 3);
        sViewsWithIds.put(R.id.tvNameLogo, 4);
        sViewsWithIds.put(R.id.imgRemoveLogo, 5);
        sViewsWithIds.put(R.id.tvUpLogo, 6);
        sViewsWithIds.put(R.id.ll_rg, 7);
        sViewsWithIds.put(R.id.tv_size, 8);
        sViewsWithIds.put(R.id.rg_size, 9);
        sViewsWithIds.put(R.id.rb_small, 10);
        sViewsWithIds.put(R.id.rb_medium, 11);
        sViewsWithIds.put(R.id.rb_big, 12);
        sViewsWithIds.put(R.id.rcv_setup_view, 13);
        sViewsWithIds.put(R.id.ll_btn, 14);
        sViewsWithIds.put(R.id.btn_back, 15);
        sViewsWithIds.put(R.id.btn_setting_ticket, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSetupViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree once; the private constructor then reads the results by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSetupViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, blockPreview, handled as case 0 in
        // onFieldChange. Arguments follow the parent's order, not slot order: rbBig is
        // bindings[12], rbMedium 11 and rbSmall 10, as mapped for R.id.rb_big, rb_medium and
        // rb_small above.
        super(bindingComponent, root, 1
            , (com.galvedex.printer.databinding.ItemViewTicketBinding) bindings[2]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[15]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.blockPreview);
        // The root RelativeLayout in slot 0 has no field in the parent class, so it is held here;
        // the shown code uses it only to clear its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlMain.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks this binding itself and replaces any pending blockPreview bit,
                // since blockPreview is invalidated directly next.
                mDirtyFlags = 0x2L;
        }
        blockPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then blockPreview; pending work in either is enough to
            // return true.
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
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives blockPreview the same lifecycle owner as this binding.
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
        // Field id 0 sets bit 0x1, so from a cleared state mDirtyFlags becomes 0x1. Other field
        // ids change nothing and return false.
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
            // Flags are reset before running blockPreview, so a change raised during that pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(blockPreview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blockPreview
        flag 1 (0x2L): null
    flag mapping end*/
}
