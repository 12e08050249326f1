/*
 * Declares the typed view holder for the item_dialog_adapter layout: three public final views set
 * once in the constructor, plus static inflate and bind factories that all lead to the
 * data-binding library with R.layout.item_dialog_adapter. Overloads without a component fill in
 * DataBindingUtil's default component and delegate to the overload that takes one.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class ItemDialogAdapterBinding extends ViewDataBinding {

    @NonNull
    public final UITextView edtInfo;

    @NonNull
    public final ImageView imgClear;

    @NonNull
    public final UITextView txtInfo;

    /**
     * _localFieldCount is the number of observable slots the concrete binding will track. Views
     * are assigned positionally, so they must be passed in this parameter order.
     */
    protected ItemDialogAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UITextView edtInfo, ImageView imgClear, UITextView txtInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtInfo = edtInfo;
        this.imgClear = imgClear;
        this.txtInfo = txtInfo;
    }

    @NonNull
    public static ItemDialogAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot behaves as in LayoutInflater; the returned binding is the one the library
        // creates for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDialogAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the root is not attached, and parent-based layout params
        // are not applied.
        return ViewDataBinding.<ItemDialogAdapterBinding>inflateInternal(inflater, R.layout.item_dialog_adapter, null, false, component);
    }

    public static ItemDialogAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDialogAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_dialog_adapter.
        return (ItemDialogAdapterBinding)bind(component, view, R.layout.item_dialog_adapter);
    }
}
