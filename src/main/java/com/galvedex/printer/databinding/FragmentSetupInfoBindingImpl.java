/*
 * Concrete binding for fragment_setup_info. It locates the layout's views into a 19-slot array,
 * hands them to the parent constructor, and tracks rebinding for the five included sub-layout
 * bindings. mapBindings uses sIncludes and sViewsWithIds to decide which slot each view or nested
 * binding lands in; the constructor then registers the nested bindings and calls invalidateAll.
 * Later, a change in a nested binding reaches onFieldChange and sets one bit in mDirtyFlags.
 * executeBindings then clears the flags and runs each nested binding's pending work. No variable
 * ids are handled.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class FragmentSetupInfoBindingImpl extends FragmentSetupInfoBinding {

    /**
     * Records that the view in slot 1 (rlMainScreen) contains five included layouts. Their
     * bindings go into slots 2 to 6, in the same order as the name and layout arrays.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 19 to match the slot count passed to mapBindings. Adding an included layout or an
        // id-mapped view means raising both numbers together.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_bill_infor", "fragment_info_user", "fragment_additional_info", "fragment_bill_detail", "fragment_qr_code"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.fragment_bill_infor, R.layout.fragment_info_user, R.layout.fragment_additional_info,
                R.layout.fragment_bill_detail, R.layout.fragment_qr_code});
        // Views found by id land in slots 7 to 18. Slots 0 and 1 are not listed here, which is why
        // their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_error, 7);
        sViewsWithIds.put(R.id.fl_main_screen, 8);
        sViewsWithIds.put(R.id.ns_parent, 9);
        sViewsWithIds.put(R.id.rl_follow_bill, 10);
        sViewsWithIds.put(R.id.cb_follow_bill, 11);
        sViewsWithIds.put(R.id.txt_follow_bill, 12);
        sViewsWithIds.put(R.id.rl_device_pay, 13);
        sViewsWithIds.put(R.id.cb_device_pay, 14);
        sViewsWithIds.put(R.id.txt_device_pay, 15);
        sViewsWithIds.put(R.id.ll_btn, 16);
        sViewsWithIds.put(R.id.btn_back, 17);
        sViewsWithIds.put(R.id.btn_delete_data_input, 18);
    }

    public FragmentSetupInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the whole view tree once; the private constructor then reads the results by slot
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSetupInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per nested binding, matching cases 0
        // to 4 in onFieldChange. Arguments follow the parent's parameter order, not slot order.
        // For example, cbDevicePay is bindings[14] and cbFollowBill is bindings[11], matching how
        // R.id.cb_device_pay and R.id.cb_follow_bill are mapped above.
        super(bindingComponent, root, 5
            , (com.galvedex.printer.databinding.FragmentAdditionalInfoBinding) bindings[4]
            , (com.galvedex.printer.databinding.FragmentBillDetailBinding) bindings[5]
            , (com.galvedex.printer.databinding.FragmentBillInforBinding) bindings[2]
            , (com.galvedex.printer.databinding.FragmentInfoUserBinding) bindings[3]
            , (com.galvedex.printer.databinding.FragmentQrCodeBinding) bindings[6]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[17]
            , (com.galvedex.printer.ui.custom.UIButton) bindings[18]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[11]
            , (com.galvedex.printer.ui.custom.UITextField) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[15]
            , (com.galvedex.printer.ui.custom.UITextView) bindings[12]
            );
        // Registers each nested binding as contained by this one, so a rebind requested by a
        // nested binding is routed through this binding.
        setContainedBinding(this.blockAdditionalInfo);
        setContainedBinding(this.blockBillDetail);
        setContainedBinding(this.blockBillInfor);
        setContainedBinding(this.blockInfoUser);
        setContainedBinding(this.blockQrCode);
        // Slots 0 and 1 are not located through sViewsWithIds, so their tags are cleared here once
        // mapping is done.
        this.rlMain.setTag(null);
        this.rlMainScreen.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run after every field is assigned, because invalidateAll touches all five nested
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 5 (0x20) and drops any pending per-block bits. Those bits are not
                // needed because each nested binding is invalidated directly just below.
                mDirtyFlags = 0x20L;
        }
        blockBillInfor.invalidateAll();
        blockInfoUser.invalidateAll();
        blockAdditionalInfo.invalidateAll();
        blockBillDetail.invalidateAll();
        blockQrCode.invalidateAll();
        // Schedules executeBindings to run later rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first. It then asks each nested
            // binding in turn and returns true at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blockBillInfor.hasPendingBindings()) {
            return true;
        }
        if (blockInfoUser.hasPendingBindings()) {
            return true;
        }
        if (blockAdditionalInfo.hasPendingBindings()) {
            return true;
        }
        if (blockBillDetail.hasPendingBindings()) {
            return true;
        }
        if (blockQrCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled: the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to all five nested bindings so they observe on the same
        // lifecycle as this one.
        blockBillInfor.setLifecycleOwner(lifecycleOwner);
        blockInfoUser.setLifecycleOwner(lifecycleOwner);
        blockAdditionalInfo.setLifecycleOwner(lifecycleOwner);
        blockBillDetail.setLifecycleOwner(lifecycleOwner);
        blockQrCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registered observer slot, which does not follow field order: slot 0
        // is blockBillInfor but slot 1 is blockBillDetail. For example, a field-id-0 change from
        // blockQrCode arrives as case 3 and sets 0x8, after which hasPendingBindings returns true.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBlockBillInfor((com.galvedex.printer.databinding.FragmentBillInforBinding) object, fieldId);
            case 1 :
                return onChangeBlockBillDetail((com.galvedex.printer.databinding.FragmentBillDetailBinding) object, fieldId);
            case 2 :
                return onChangeBlockAdditionalInfo((com.galvedex.printer.databinding.FragmentAdditionalInfoBinding) object, fieldId);
            case 3 :
                return onChangeBlockQrCode((com.galvedex.printer.databinding.FragmentQrCodeBinding) object, fieldId);
            case 4 :
                return onChangeBlockInfoUser((com.galvedex.printer.databinding.FragmentInfoUserBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBlockBillInfor(FragmentBillInforBinding BlockBillInfor, int fieldId) {
        // Only field id 0 marks the block dirty. Any other field id leaves the flags alone and
        // returns false; the four handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockBillDetail(FragmentBillDetailBinding BlockBillDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockAdditionalInfo(FragmentAdditionalInfoBinding BlockAdditionalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockQrCode(FragmentQrCodeBinding BlockQrCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockInfoUser(FragmentInfoUserBinding BlockInfoUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested bindings run, so a change raised during this
            // pass sets a fresh bit and is picked up next time.
            mDirtyFlags = 0;
        }
        // Runs nested work in the same order used by invalidateAll and hasPendingBindings.
        executeBindingsOn(blockBillInfor);
        executeBindingsOn(blockInfoUser);
        executeBindingsOn(blockAdditionalInfo);
        executeBindingsOn(blockBillDetail);
        executeBindingsOn(blockQrCode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blockBillInfor
        flag 1 (0x2L): blockBillDetail
        flag 2 (0x4L): blockAdditionalInfo
        flag 3 (0x8L): blockQrCode
        flag 4 (0x10L): blockInfoUser
        flag 5 (0x20L): null
    flag mapping end*/
}
