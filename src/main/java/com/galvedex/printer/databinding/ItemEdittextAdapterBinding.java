/*
 * Declares the typed view holder for item_edittext_adapter: eight public final views (a
 * UITextField, an AutoCompleteTextView, two ImageViews and four UITextViews) assigned once by the
 * constructor. Static inflate and bind factories route to the data-binding library with
 * R.layout.item_edittext_adapter. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.galvedex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.printer.R;
import com.galvedex.printer.ui.custom.UITextField;
import com.galvedex.printer.ui.custom.UITextView;

public abstract class ItemEdittextAdapterBinding extends ViewDataBinding {

    @NonNull
    public final UITextField edtInfo;

    @NonNull
    public final AutoCompleteTextView edtTaxCode;

    @NonNull
    public final ImageView icLicensePlate;

    @NonNull
    public final ImageView imgClean;

    @NonNull
    public final UITextView tvEmailInvalidateRelease;

    @NonNull
    public final UITextView tvNote;

    @NonNull
    public final UITextView tvNoteNumberValidDays;

    @NonNull
    public final UITextView txtInfo;

    /**
     * Fields are assigned by position, so the concrete binding must pass views in exactly this
     * order. Swapping two UITextView arguments would still compile but would point the fields at
     * the wrong views. _localFieldCount is forwarded unchanged as the number of observable slots.
     */
    protected ItemEdittextAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UITextField edtInfo, AutoCompleteTextView edtTaxCode, ImageView icLicensePlate
        , ImageView imgClean, UITextView tvEmailInvalidateRelease, UITextView tvNote
        , UITextView tvNoteNumberValidDays, UITextView txtInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtInfo = edtInfo;
        this.edtTaxCode = edtTaxCode;
        this.icLicensePlate = icLicensePlate;
        this.imgClean = imgClean;
        this.tvEmailInvalidateRelease = tvEmailInvalidateRelease;
        this.tvNote = tvNote;
        this.tvNoteNumberValidDays = tvNoteNumberValidDays;
        this.txtInfo = txtInfo;
    }

    @NonNull
    public static ItemEdittextAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEdittextAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_edittext_adapter under the given parent; attachToRoot behaves as in
        // LayoutInflater, and the result is the binding the library builds for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_edittext_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEdittextAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEdittextAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root stays unattached and parent-based layout params
        // are not applied, so the caller must add the view itself.
        return ViewDataBinding.<ItemEdittextAdapterBinding>inflateInternal(inflater, R.layout.item_edittext_adapter, null, false, component);
    }

    public static ItemEdittextAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEdittextAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from
        // item_edittext_adapter.
        return (ItemEdittextAdapterBinding)bind(component, view, R.layout.item_edittext_adapter);
    }
}
