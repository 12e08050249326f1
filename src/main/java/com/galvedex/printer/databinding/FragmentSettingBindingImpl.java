/*
 * Concrete binding for the settings layout: a static table gives each named view a slot,
 * mapBindings fills a seven-slot array from the inflated tree, and the private constructor casts
 * the slots into the parent's fields. The dirty flag has a single bit, which invalidateAll sets
 * and executeBindings clears, since nothing else is bound.
 */
package com.galvedex.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 belong to the named views and slot 0 is the root LinearLayout, which gives the
    // 7 passed to mapBindings.
    sViewsWithIds.put(R.id.rl_choose_connect_fragment_account, 1);
    sViewsWithIds.put(R.id.txt_device_connect_fragment_account, 2);
    sViewsWithIds.put(R.id.tv_login_account, 3);
    sViewsWithIds.put(R.id.txt_login_account, 4);
    sViewsWithIds.put(R.id.txt_version, 5);
    sViewsWithIds.put(R.id.btn_logout_account, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order: btnLogoutAccount comes from bindings[6],
    // tvLoginAccount from bindings[3] and txtDeviceConnectFragmentAccount from bindings[2].
    super(bindingComponent, root, 0
        , (com.galvedex.printer.ui.custom.UIButton) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[3]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[2]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[4]
        , (com.galvedex.printer.ui.custom.UITextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which will only clear the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Nothing is stored, and true is returned for any id.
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
      // Clears the dirty flag; no view is updated.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
