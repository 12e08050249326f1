/*
 * A TextView that chooses its typeface from an XML attribute and can switch into a disabled look
 * that also ignores touches. The one-argument constructor sets the Roboto normal face directly.
 * The constructors that take attributes read the UITextView styleable through setTypeFaceNew,
 * store the value in styleTextView and map it to a typeface. disable changes the enabled state and
 * the background together. Paste from the context menu is refused.
 */
package com.galvedex.printer.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.galvedex.printer.R
import com.galvedex.printer.utils.Typefaces

@SuppressLint("AppCompatCustomView")
class UITextView : TextView {

    /**
     * Holds the attribute value read in setTypeFaceNew; it stays 0 for views built with the
     * one-argument constructor.
     */
    var styleTextView = 0
    constructor(context: Context) : super(context) {
        typeface = Typefaces.getTypefaceRobotoNormal(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTypeFaceNew(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setTypeFaceNew(context, attrs)
    }

    private fun setTypeFaceNew(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.UITextView)
        // Reads index 0 of the styleable and falls back to 1 when the attribute is absent. With no
        // attribute, the branch whose resource integer equals 1 is chosen, or null if none does.
        styleTextView = typedArray.getInt(0, 1)
        // The resource integers are compared in order, so if two of them share a value, the first
        // listed branch wins.
        val typeface = when (styleTextView) {
            resources.getInteger(R.integer.roboto_bold) -> {
                Typefaces.getTypefaceRobotoBold(context)
            }
            resources.getInteger(R.integer.roboto_italic) -> {
                Typefaces.getTypefaceRobotoItalic(context)
            }
            resources.getInteger(R.integer.roboto_medium) -> {
                Typefaces.getTypefaceRobotoMedium(context)
            }
            resources.getInteger(R.integer.roboto_regular) -> {
                Typefaces.getTypefaceRobotoNormal(context)
            }
            resources.getInteger(R.integer.sf_pro_text_bold) -> {
                Typefaces.getTypefaceSFProTextBold(context)
            }
            resources.getInteger(R.integer.sf_pro_text_bold_italic) -> {
                Typefaces.getTypefaceSFProTextBoldItalic(context)
            }
            resources.getInteger(R.integer.sf_pro_text_medium) -> {
                Typefaces.getTypefaceSFProTextMedidum(context)
            }
            resources.getInteger(R.integer.sf_pro_text_medium_italic) -> {
                Typefaces.getTypefaceSFProTextMediumItalic(context)
            }
            resources.getInteger(R.integer.sf_pro_text_regular) -> {
                Typefaces.getTypefaceSFProTextRegular(context)
            }
            resources.getInteger(R.integer.sf_pro_text_regular_italic) -> {
                Typefaces.getTypefaceSFProTextRegularItalic(context)
            }
            resources.getInteger(R.integer.sf_pro_text_semi_bold) -> {
                Typefaces.getTypefaceSFProTextSemibold(context)
            }
            resources.getInteger(R.integer.sf_pro_text_semi_bold_italic) -> {
                Typefaces.getTypefaceSFProTextSemiboldItalic(context)
            }
            else -> {
                // An attribute value that matches no resource integer passes a null typeface to
                // setTypeface.
                null
            }
        }
        this.setTypeface(typeface)
        // The TypedArray goes back to its pool here, so it must not be read after this line.
        typedArray.recycle()
    }

    fun disable(isDisable: Boolean) {
        // Enabled is the inverse of isDisable, and each state gets its own background drawable.
        this.isEnabled = !isDisable
        if (isDisable) {
            this.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_bgcolor_f3f3f3_radius_4dp, null)
        } else {
            this.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_four_border, null)
        }
    }

    fun setColor(color: Int) {
        setTextColor(color)
    }


    override fun onTextContextMenuItem(id: Int): Boolean {
        // Returning false for the paste item means nothing is inserted; every other menu id goes
        // to TextView.
        return if (id == android.R.id.paste) {
            false
        } else super.onTextContextMenuItem(id)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Because of the short-circuit, super is not called while disabled, so there is no click
        // or long-press handling and false is returned.
        return isEnabled && super.onTouchEvent(event)
    }

}
