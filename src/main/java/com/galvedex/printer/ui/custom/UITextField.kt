/*
 * Builds an EditText with a tappable clear icon in the right compound-drawable slot, and with a
 * font and border chosen from XML attributes. It also offers helpers that report text changes.
 * Both constructors run initView, which loads the icon, picks the typeface, sets the background
 * and installs the focus, text and touch listeners. Those listeners and the public toggles rewrite
 * slot 2 of compoundDrawables and copy slots 0, 1 and 3 unchanged. The shared flags
 * isAlreadyHasClear and errorInput decide whether the icon may be added and whether focus changes
 * may replace the background. A wrapped input connection turns single-character deletes into key
 * events.
 */
package com.galvedex.printer.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.HandlerCompat
import androidx.core.widget.doOnTextChanged

import com.galvedex.printer.R
import com.galvedex.printer.utils.Typefaces

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

class UITextField : AppCompatEditText {

    /**
     * Close icon placed in the right slot; initView tints it and sets its bounds to its intrinsic
     * size.
     */
    private var imgCloseButton: Drawable? = null
    /**
     * Once true, handleClearButton, goneCloseButton and the focus listener no longer put the icon
     * back; hideIconClear(false) still does.
     */
    private var isAlreadyHasClear = false
    private val isHideClose = true
    /**
     * Set through setErrorInput; while true the focus listener leaves the background alone, so an
     * error border from focusError survives focus changes.
     */
    private var errorInput = false
    /**
     * Bound to the main looper, so debounced actions run on the UI thread; only debounce posts to
     * it.
     */
    private val debounceHandler = Handler(Looper.getMainLooper())

    // 1 means the field draws no border background
    private var transparent: Int = 0

    /**
     * Both constructors need an AttributeSet because initView reads styled attributes from it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Clears the right slot once; the flag then keeps later text and focus events from restoring
     * the icon.
     */
    fun setAlreadyHasClear(alreadyHasClear: Boolean) {
        this.isAlreadyHasClear = alreadyHasClear

        setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            compoundDrawables[1],
            null,
            compoundDrawables[3]
        )
    }

    /**
     * true removes the icon in every case; false adds it back unless isAlreadyHasClear is set,
     * without checking whether there is any text.
     */
    fun goneCloseButton(isGone: Boolean) {
        if (isGone) {
            setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0],
                compoundDrawables[1],
                null,
                compoundDrawables[3]
            )
        } else {
            if (!isAlreadyHasClear) {
                setCompoundDrawablesWithIntrinsicBounds(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    imgCloseButton,
                    compoundDrawables[3]
                )
            }
        }
    }

    fun initView(context: Context, attrs: AttributeSet) {
        isFocusable = true
        isFocusableInTouchMode = true

        // The icon must be loaded before handleClearButton, which runs here so that text the
        // superclass already set from XML shows or hides the icon at once.
        imgCloseButton = ContextCompat.getDrawable(context, R.drawable.close_x)
        imgCloseButton?.setTint(resources.getColor(R.color.color_44494D))
        imgCloseButton?.setBounds(0, 0, imgCloseButton?.intrinsicWidth ?: 0, imgCloseButton?.intrinsicHeight ?: 0)

        handleClearButton()

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.UITextField)

        // Only the value 1 removes the border; the default 0 and any other value keep
        // bg_four_border.
        transparent = typedArray.getInteger(2, 0)

        val type: Typeface?

        val fontStyle: Int = typedArray.getInt(1, 2)
        // Both values are read before recycle, because the array cannot be used afterwards.
        typedArray.recycle()

        // The attribute value is compared with each integer resource in turn and the first equal
        // one picks the font; no match leaves type null, so setTypeface falls back to the default
        // typeface.
        if (fontStyle == resources.getInteger(R.integer.roboto_bold)) {
            type = Typefaces.getTypefaceRobotoBold(context)
        } else if (fontStyle == resources.getInteger(R.integer.roboto_italic)) {
            type = Typefaces.getTypefaceRobotoItalic(context)
        } else if (fontStyle == resources.getInteger(R.integer.roboto_medium)) {
            type = Typefaces.getTypefaceRobotoMedium(context)
        } else if (fontStyle == resources.getInteger(R.integer.roboto_regular)) {
            type = Typefaces.getTypefaceRobotoNormal(context)
        } else if (fontStyle == resources.getInteger(R.integer.sf_pro_text_bold)) {
            type = Typefaces.getTypefaceSFProTextBold(context)
        } else if (fontStyle == resources.getInteger(R.integer.sf_pro_text_bold_italic)) {
            type = Typefaces.getTypefaceSFProTextBoldItalic(context)
        } else if (fontStyle == resources.getInteger(R.integer.sf_pro_text_medium)) {
            type = Typefaces.getTypefaceSFProTextMedidum(context)
        } else if (fontStyle == resources.getInteger(R.integer.sf_pro_text_medium_italic)) {
            type = Typefaces.getTypefaceSFProTextMediumItalic(context)
        } else if (fontStyle == resources.getInteger(R.integer.sf_pro_text_regular)) {
            type = Typefaces.getTypefaceSFProTextRegular(context)
        } else if (fontStyle == resources.getInteger(R.integer.sf_pro_text_regular_italic)) {
            type = Typefaces.getTypefaceSFProTextRegularItalic(context)
        } else if (fontStyle == resources.getInteger(R.integer.sf_pro_text_semi_bold)) {
            type = Typefaces.getTypefaceSFProTextSemibold(context)
        } else if (fontStyle == resources.getInteger(R.integer.sf_pro_text_semi_bold_italic)) {
            type = Typefaces.getTypefaceSFProTextSemiboldItalic(context)
        } else {
            type = null
        }

        setTypeface(type)
        if (transparent != 1) {
            setBackgroundResource(R.drawable.bg_four_border)
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }

        // On focus gain the icon appears only when there is text, and an empty field keeps
        // whatever slot 2 already holds; on focus loss an empty field drops the icon. The focus
        // border replaces the normal one, and back again, only for bordered fields with no error
        // flagged.
        onFocusChangeListener =
            OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    if (text.toString() != "") {
                        if (!isAlreadyHasClear) {
                            setCompoundDrawablesWithIntrinsicBounds(
                                compoundDrawables[0],
                                compoundDrawables[1],
                                imgCloseButton,
                                compoundDrawables[3]
                            )
                        }
                    }

                    if (transparent != 1 && !errorInput) view.setBackgroundResource(R.drawable.bg_boder_focus_text_field)
                } else {
                    if (text.toString() != "") {
                        if (!isAlreadyHasClear) {
                            setCompoundDrawablesWithIntrinsicBounds(
                                compoundDrawables[0],
                                compoundDrawables[1],
                                imgCloseButton,
                                compoundDrawables[3]
                            )
                        }
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(
                            compoundDrawables[0],
                            compoundDrawables[1],
                            null,
                            compoundDrawables[3]
                        )
                    }

                    if (transparent != 1 && !errorInput) view.setBackgroundResource(R.drawable.bg_four_border)
                }
            }

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {}
            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun onTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
                // Runs on every edit, so the icon appears with the first character and goes away
                // when the field is emptied.
                handleClearButton()
            }
        })

        setOnTouchListener(object : OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // With no icon showing, the right edge does not act as a button.
                if (compoundDrawables[2] == null) return false

                // Acting only on ACTION_UP clears the field once per tap.
                if (event.action != MotionEvent.ACTION_UP) return false
                // Hit test on the icon area: for width 400, paddingRight 16 and a 24-pixel icon,
                // any x above 360 clears the text.
                if (event.x > width - paddingRight - imgCloseButton!!.intrinsicWidth) {
                    try {
                        setText("")
                    } catch (ex: Exception) {
                        // If setText("") throws, this fallback strips every period from the
                        // current text instead.
                        setText(text.toString().replace("[.]".toRegex(), ""))
                    }

                    handleClearButton()
                }

                // Returning false lets the EditText still handle the touch, so the tap also places
                // the cursor and takes focus.
                return false
            }
        })
    }

    /**
     * Swaps the background only; it neither sets errorInput nor checks transparent, so pairing it
     * with setErrorInput(true) keeps focus changes from undoing it.
     */
    fun focusError(isError: Boolean) {
        if (isError) {
            background = ResourcesCompat.getDrawable(
                resources, R.drawable.bg_border_error_text_field, null
            )
        } else {
            background = ResourcesCompat.getDrawable(
                resources, R.drawable.bg_four_border, null
            )
        }
    }

    fun focusing() {
        setBackgroundResource(R.drawable.bg_boder_focus_text_field)
    }

    fun setTypefaceAndSize(typeface: Typeface, textSize: Float) {
        this.setTypeface(typeface)
        // Size is in sp, so a value of 14f follows the user's font scale as well as the screen
        // density.
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * Disabling also swaps in a flat filled background; enabling restores the bordered one.
     */
    fun disable(isDisable: Boolean) {
        isEnabled = if (isDisable) {
            false
        } else {
            true
        }

        if (isDisable) {
            setBackground(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_bgcolor_f3f3f3_radius_4dp, null
                )
            )
        } else {
            setBackground(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_four_border, null
                )
            )
        }
    }

    /**
     * Unlike goneCloseButton(false), showing the icon here ignores both isAlreadyHasClear and
     * whether there is text.
     */
    fun hideIconClear(isHide: Boolean) {
        if (isHide) setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            compoundDrawables[1],
            null,
            compoundDrawables[3]
        )
        else setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            compoundDrawables[1],
            imgCloseButton,
            compoundDrawables[3]
        )
    }

    fun setErrorInput(isError: Boolean) {
        errorInput = isError
    }

    private fun handleClearButton() {
        if (!isHideClose) return

        // Null or empty text removes the icon; non-empty text adds it unless isAlreadyHasClear is
        // set, in which case slot 2 is left as it is.
        if (text == null || text!!.isEmpty()) {
            setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3]
            )
        } else if (!isAlreadyHasClear) {
            setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0],
                compoundDrawables[1],
                imgCloseButton,
                compoundDrawables[3]
            )
        }
    }

    /**
     * Each call adds another watcher. After every edit the pending action is cancelled and a new
     * one is posted delay ms later, so action runs once, with the last Editable, after typing
     * pauses for delay.
     */
    fun debounce(delay: Long, action: (editable: Editable?) -> Unit) {
        val listener = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The tag keeps the token of the pending action so a newer change cancels it
                val actionTag = this@UITextField.getTag(this@UITextField.id)
                // Tokens count up. With no tag yet, actionKey is 0 and the null token removes
                // every pending message on the handler, and the post uses token 1. A later edit
                // cancels token 1 and posts token 2, and so on.
                val actionKey = actionTag as? Int ?: 0
                debounceHandler.removeCallbacksAndMessages(actionTag)
                val newActionKey: Any = actionKey + 1
                HandlerCompat.postDelayed(debounceHandler, {
                    action(editable)
                }, newActionKey, delay)
                // The tag is keyed by the view's id, so every debounce watcher on this field
                // shares one token counter.
                this@UITextField.setTag(this@UITextField.id, newActionKey)
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        addTextChangedListener(listener)
    }

    /**
     * Cold flow: on collection it first emits the current text and then each change. trySend does
     * not suspend, so a value that does not fit in the channel buffer is dropped. Cancelling the
     * collector removes the listener.
     */
    fun textChanges(): Flow<CharSequence?> = callbackFlow {
        val listener = doOnTextChanged { charSequence, _, _, _ -> trySend(charSequence) }
        awaitClose { removeTextChangedListener(listener) }
    }.onStart {
        emit(text)
    }

    fun removeFocus() {
        clearFocus()
    }

    /**
     * Wraps whatever connection the superclass returns so that key handling can be intercepted; a
     * null connection stays null.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        return connection?.let { CustomEditTextKeyEvent(it, true) }
    }

    /**
     * Passing mutable as true lets the target be replaced later through setTarget.
     */
    private inner class CustomEditTextKeyEvent(target: InputConnection?, mutable: Boolean) : InputConnectionWrapper(target, mutable) {
        override fun sendKeyEvent(event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                    }
                    KeyEvent.KEYCODE_BACK -> {
                    }
                }
            }
            // Every key event, including Enter and Back, is forwarded unchanged.
            return super.sendKeyEvent(event)
        }

        /**
         * A single-character backward delete (1, 0) is turned into a KEYCODE_DEL down event so it
         * reaches the key-event path. Only the down event is sent, and any other range goes to the
         * default deletion.
         */
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            return if (beforeLength == 1 && afterLength == 0) {
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }
    }
}
