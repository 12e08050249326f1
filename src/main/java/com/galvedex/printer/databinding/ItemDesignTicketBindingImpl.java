/*
 * Binds a design-ticket row layout to an ItemDesignTicket presenter. Eight observable fields on
 * the presenter (value, title, TextSize, and the Right, Center, Left, Bold and Italic booleans)
 * drive the text of three TextViews and the red-or-black background of five icons. Seven views
 * send clicks back to presenter methods. Changes travel through one shared bit mask, mDirtyFlags:
 * setPresenter, invalidateAll and the onChange handlers set bits under a lock on this object, and
 * executeBindings later takes and clears the mask, rereads only the dirty fields and updates only
 * the matching views. Clicks go the other way, from the callback listeners into
 * _internalCallbackOnClick, which looks up the presenter at click time.
 */
package com.galvedex.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvedex.printer.R;

public class ItemDesignTicketBindingImpl extends ItemDesignTicketBinding implements com.galvedex.printer.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry no bound expression and so are found by
     * id rather than by binding tag: hsv goes to slot 10 and ll1 to slot 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hsv, 10);
        sViewsWithIds.put(R.id.ll1, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree and fills a 12-slot array. Slot 0 is the root
     * RelativeLayout, slots 10 and 11 come from sViewsWithIds, and the remaining slots are the
     * views located through their binding tags.
     */
    public ItemDesignTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDesignTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots; it must cover local field ids 0 to 7 used by
        // updateRegistration and onFieldChange. Each cast must match the view type at that slot in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other use once the views are cached.
        this.cbShowPrint.setTag(null);
        this.imgBold.setTag(null);
        this.imgCenter.setTag(null);
        this.imgItalic.setTag(null);
        this.imgLeft.setTag(null);
        this.imgRight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSize.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValue.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.galvedex.printer.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.galvedex.printer.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.galvedex.printer.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.galvedex.printer.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.galvedex.printer.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.galvedex.printer.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.galvedex.printer.generated.callback.OnClickListener(this, 3);
        // Schedules the first bind with the full-rebind bit, so the first executeBindings attaches
        // all listeners and reads every presenter field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask instead of OR-ing into it, because every check in executeBindings
        // includes 0x200. For example, a pending 0x41 becomes 0x200, yet the value and bold blocks
        // still run, since 0x200 & 0x301 and 0x200 & 0x340 are both nonzero.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Asks the library to run executeBindings later; it does not bind synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change; the lock keeps
            // this read consistent with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the same id setPresenter reports, is accepted. Any other id returns
        // false and stores nothing, and an object of the wrong type for id 1 throws
        // ClassCastException.
        if (1 == variableId) {
            setPresenter((com.galvedex.printer.ui.custom.ItemDesignTicket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.galvedex.printer.ui.custom.ItemDesignTicket Presenter) {
        // Bit 0x100 is part of every field mask in executeBindings (0x301 through 0x380), so a new
        // or null presenter rereads all eight fields and re-registers their observers. Click
        // listeners are not re-attached, because the callbacks read mPresenter when a click
        // happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. The bits are: 0
        // value to 0x1, 1 Right to 0x2, 2 Center to 0x4, 3 TextSize to 0x8, 4 title to 0x10, 5
        // Left to 0x20, 6 Bold to 0x40, 7 Italic to 0x80. Returning true makes the library
        // schedule a rebind; an unknown slot returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterRight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenterCenter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePresenterTextSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePresenterTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePresenterLeft((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePresenterBold((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePresenterItalic((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterValue(androidx.databinding.ObservableField<java.lang.String> PresenterValue, int fieldId) {
        // fieldId 0 signals that the whole observable changed, which ObservableField and
        // ObservableBoolean report when set. Other ids leave the mask untouched and return false.
        // The seven handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterRight(androidx.databinding.ObservableBoolean PresenterRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterCenter(androidx.databinding.ObservableBoolean PresenterCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTextSize(androidx.databinding.ObservableField<java.lang.String> PresenterTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTitle(androidx.databinding.ObservableField<java.lang.String> PresenterTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterLeft(androidx.databinding.ObservableBoolean PresenterLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterBold(androidx.databinding.ObservableBoolean PresenterBold, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterItalic(androidx.databinding.ObservableBoolean PresenterItalic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock: a change that arrives while this pass runs sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass sees one presenter. When it is null, every field stays null
        // or false: the texts are set to null and each icon gets its black drawable.
        com.galvedex.printer.ui.custom.ItemDesignTicket presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> presenterValue = null;
        java.lang.String presenterValueGet = null;
        androidx.databinding.ObservableBoolean presenterRight_2 = null;
        boolean presenterRightGet_2 = false;
        android.graphics.drawable.Drawable imgRightPresenterRightGet = null;
        androidx.databinding.ObservableBoolean presenterCenter = null;
        boolean presenterCenterGet = false;
        android.graphics.drawable.Drawable imgCenterPresenterCenterGet = null;
        androidx.databinding.ObservableField<java.lang.String> presenterTextSize = null;
        java.lang.String presenterTextSizeGet = null;
        androidx.databinding.ObservableField<java.lang.String> presenterTitle = null;
        java.lang.String presenterTitleGet = null;
        androidx.databinding.ObservableBoolean presenterLeft_2 = null;
        boolean presenterLeftGet_2 = false;
        android.graphics.drawable.Drawable imgLeftPresenterLeftGet = null;
        androidx.databinding.ObservableBoolean presenterBold = null;
        boolean presenterBoldGet = false;
        android.graphics.drawable.Drawable imgBoldPresenterBoldGet = null;
        androidx.databinding.ObservableBoolean presenterItalic = null;
        boolean presenterItalicGet = false;
        android.graphics.drawable.Drawable imgItalicPresenterItalicGet = null;

        // 0x3ff covers every input bit (eight fields, presenter and full rebind), so this block
        // runs whenever anything is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each block tests its own field bit plus 0x300 (presenter swap or full rebind). For
            // example, setting Bold alone gives mask 0x40, which matches only the 0x340 block and
            // later only the imgBold background; setPresenter gives 0x100, which matches all eight
            // blocks.
            if ((dirtyFlags & 0x301L) != 0) {

                if (presenter != null) {
                    // read presenter.value
                    presenterValue = presenter.getValue();
                }
                // Points slot 0 at the current value observable; null is passed when the presenter
                // or field is missing, so nothing stays registered for that slot.
                updateRegistration(0, presenterValue);

                if (presenterValue != null) {
                    // read presenter.value.get()
                    presenterValueGet = presenterValue.get();
                }
            }
            // True loads ic_text_right_red, and false or a missing field loads
            // ic_text_right_black. AppCompatResources resolves the drawable with the icon's own
            // context. The Center, Left, Bold and Italic blocks below use the same pattern.
            if ((dirtyFlags & 0x302L) != 0) {

                if (presenter != null) {
                    // read presenter.Right{2}
                    presenterRight_2 = presenter.getRight_2();
                }
                updateRegistration(1, presenterRight_2);

                if (presenterRight_2 != null) {
                    // read presenter.Right{2}.get()
                    presenterRightGet_2 = presenterRight_2.get();
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(presenterRightGet_2) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read presenterRightGet_2 ? ic_text_right_red : ic_text_right_black
                imgRightPresenterRightGet = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgRight.getContext(), presenterRightGet_2 ? R.drawable.ic_text_right_red : R.drawable.ic_text_right_black);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (presenter != null) {
                    // read presenter.Center
                    presenterCenter = presenter.getCenter();
                }
                updateRegistration(2, presenterCenter);

                if (presenterCenter != null) {
                    // read presenter.Center.get()
                    presenterCenterGet = presenterCenter.get();
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(presenterCenterGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read presenterCenterGet ? ic_text_center_red : ic_text_center_black
                imgCenterPresenterCenterGet = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgCenter.getContext(), presenterCenterGet ? R.drawable.ic_text_center_red : R.drawable.ic_text_center_black);
            }
            // The size is kept as a String and shown as-is in tvSize; no number parsing happens
            // here.
            if ((dirtyFlags & 0x308L) != 0) {

                if (presenter != null) {
                    // read presenter.TextSize
                    presenterTextSize = presenter.getTextSize();
                }
                updateRegistration(3, presenterTextSize);

                if (presenterTextSize != null) {
                    // read presenter.TextSize.get()
                    presenterTextSizeGet = presenterTextSize.get();
                }
            }
            // Only the title TextView depends on this block; a null title or presenter leaves
            // presenterTitleGet null.
            if ((dirtyFlags & 0x310L) != 0) {

                if (presenter != null) {
                    // read presenter.title
                    presenterTitle = presenter.getTitle();
                }
                updateRegistration(4, presenterTitle);

                if (presenterTitle != null) {
                    // read presenter.title.get()
                    presenterTitleGet = presenterTitle.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (presenter != null) {
                    // read presenter.Left{2}
                    presenterLeft_2 = presenter.getLeft_2();
                }
                updateRegistration(5, presenterLeft_2);

                if (presenterLeft_2 != null) {
                    // read presenter.Left{2}.get()
                    presenterLeftGet_2 = presenterLeft_2.get();
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(presenterLeftGet_2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read presenterLeftGet_2 ? ic_text_left_red : ic_text_left_black
                imgLeftPresenterLeftGet = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgLeft.getContext(), presenterLeftGet_2 ? R.drawable.ic_text_left_red : R.drawable.ic_text_left_black);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (presenter != null) {
                    // read presenter.Bold
                    presenterBold = presenter.getBold();
                }
                updateRegistration(6, presenterBold);

                if (presenterBold != null) {
                    // read presenter.Bold.get()
                    presenterBoldGet = presenterBold.get();
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(presenterBoldGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read presenterBoldGet ? ic_text_bold_red : ic_text_bold_black
                imgBoldPresenterBoldGet = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBold.getContext(), presenterBoldGet ? R.drawable.ic_text_bold_red : R.drawable.ic_text_bold_black);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                if (presenter != null) {
                    // read presenter.Italic
                    presenterItalic = presenter.getItalic();
                }
                updateRegistration(7, presenterItalic);

                if (presenterItalic != null) {
                    // read presenter.Italic.get()
                    presenterItalicGet = presenterItalic.get();
                }
                if((dirtyFlags & 0x380L) != 0) {
                    if(presenterItalicGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read presenterItalicGet ? ic_text_italic_red : ic_text_italic_black
                imgItalicPresenterItalicGet = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgItalic.getContext(), presenterItalicGet ? R.drawable.ic_text_italic_red : R.drawable.ic_text_italic_black);
            }
        }
        // Listeners are attached only on a full rebind (initial bind or invalidateAll). Because
        // they resolve the presenter at click time, a later setPresenter does not need to
        // re-attach them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cbShowPrint.setOnClickListener(mCallback7);
            this.imgBold.setOnClickListener(mCallback2);
            this.imgCenter.setOnClickListener(mCallback5);
            this.imgItalic.setOnClickListener(mCallback3);
            this.imgLeft.setOnClickListener(mCallback4);
            this.imgRight.setOnClickListener(mCallback6);
            this.tvSize.setOnClickListener(mCallback1);
        }
        // These masks match the compute blocks exactly. Applying a background outside them would
        // set the still-null local drawable and wipe the icon.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgBold, imgBoldPresenterBoldGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgCenter, imgCenterPresenterCenterGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgItalic, imgItalicPresenterItalicGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgLeft, imgLeftPresenterLeftGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgRight, imgRightPresenterRightGet);
        }
        // Texts follow the same rule: each view is written only when its own field, the presenter
        // or the full-rebind bit is dirty. A null string is passed through when the source is
        // missing.
        if ((dirtyFlags & 0x308L) != 0) {

            this.tvSize.setText(presenterTextSizeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.tvTitle.setText(presenterTitleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.tvValue.setText(presenterValueGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.galvedex.printer.ui.custom.ItemDesignTicket presenter = mPresenter;



        // sourceId matches the ids given in the constructor: 1 tvSize, 2 imgBold, 3 imgItalic, 4
        // imgLeft, 5 imgCenter, 6 imgRight, 7 cbShowPrint. The presenter was copied to a local
        // above, so the null check and the call see the same object. A null presenter makes every
        // click a no-op, and an id outside 1 to 7 does nothing.
        switch(sourceId) {
            case 1: {
                // presenter.clickTextSize()
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickTextSize();
                }
                break;
            }
            case 2: {
                // presenter.clickTextBold()
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickTextBold();
                }
                break;
            }
            case 3: {
                // presenter.clickTextItalic()
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickTextItalic();
                }
                break;
            }
            case 4: {
                // presenter.clickLeft()
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickLeft();
                }
                break;
            }
            case 5: {
                // presenter.clickCenter()
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickCenter();
                }
                break;
            }
            case 6: {
                // presenter.clickRight()
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickRight();
                }
                break;
            }
            case 7: {
                // presenter.clickCheckShowPrint()
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickCheckShowPrint();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0x1-0x80 are the presenter's observable fields, 0x100 the presenter, 0x200 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
