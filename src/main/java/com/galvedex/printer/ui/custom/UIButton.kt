/*
 * A custom LinearLayout that inflates a button layout holding an icon and a label, then styles
 * both from XML attributes. Every constructor hands its attributes to initView, which reads the
 * UIButtonStyle attributes and applies the icon margin, an optional text margin, the text color,
 * the icon, the typeface and the label. It then recycles the TypedArray. After construction, only
 * the label can be changed, through setText.
 */
package com.galvedex.printer.ui.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galvedex.printer.R
import com.galvedex.printer.utils.Typefaces

class UIButton : LinearLayout {

    /**
     * These stay null if the inflated layout lacks the matching ids, and every later use goes
     * through safe calls, so a missing child is skipped rather than failing.
     */
    private var layout: RelativeLayout? = null
    private var image: ImageView? = null
    private var text: TextView? = null

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot set to true, the layout's children are added to this view, and the
        // returned view is this view, so the lookups below search its children.
        val view = inflater.inflate(R.layout.ui_button, this, true)
        var typeface: Typeface? = null
        this.layout = view.findViewById(R.id.btn_layout)
        this.image = view.findViewById(R.id.btn_icon)
        this.text = view.findViewById(R.id.btn_text)
        // Attribute indices: 0 icon, 1 text, 2 icon margin, 3 font, 4 text color, 5 text padding
        val arr: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.UIButtonStyle)
        val icon = arr.getDrawable(0)
        // If the font attribute is absent this is 1, and it is only meaningful if it equals one of
        // the integer resources compared below.
        val textFont = arr.getInt(3, 1)
        val textFontColor = arr.getColor(4, ContextCompat.getColor(context, R.color.colorBlack))
        // getDimension returns pixels, and the value is cut to an Int when it is applied, so
        // 12.7px becomes a 12px left margin.
        val iconMargin = arr.getDimension(2, resources.getDimension(R.dimen.dimen_12dp))
        val textPadding = arr.getDimension(5, resources.getDimension(R.dimen.dimen_0dp))
        val iconParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val textParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        iconParams.setMargins(iconMargin.toInt(), 0, 0, 0)
        image?.layoutParams = iconParams
        // The text's own layout params are kept unless the truncated value is nonzero, so 0.6px
        // counts as zero, and a nonzero value is applied as a left margin rather than as padding.
        if (textPadding.toInt() != 0) {
            textParams.setMargins(textPadding.toInt(), 0, 0, 0)
            text?.layoutParams = textParams
        }
        text?.setTextColor(textFontColor)
        icon?.let {
            image?.setImageDrawable(it)
        }
        // The first matching resource wins; if none matches, typeface stays null and that null is
        // still assigned to the label below.
        if (textFont == resources.getInteger(R.integer.roboto_bold)) {
            typeface = Typefaces.getTypefaceRobotoBold(context)
        } else if (textFont == resources.getInteger(R.integer.roboto_italic)) {
            typeface = Typefaces.getTypefaceRobotoItalic(context)
        } else if (textFont == resources.getInteger(R.integer.roboto_medium)) {
            typeface = Typefaces.getTypefaceRobotoMedium(context)
        } else if (textFont == resources.getInteger(R.integer.roboto_regular)) {
            typeface = Typefaces.getTypefaceRobotoNormal(context)
        } else if (textFont == resources.getInteger(R.integer.sf_pro_text_bold)) {
            typeface = Typefaces.getTypefaceSFProTextBold(context)
        } else if (textFont == resources.getInteger(R.integer.sf_pro_text_bold_italic)) {
            typeface = Typefaces.getTypefaceSFProTextBoldItalic(context)
        } else if (textFont == resources.getInteger(R.integer.sf_pro_text_medium)) {
            typeface = Typefaces.getTypefaceSFProTextMedidum(context)
        } else if (textFont == resources.getInteger(R.integer.sf_pro_text_medium_italic)) {
            typeface = Typefaces.getTypefaceSFProTextMediumItalic(context)
        } else if (textFont == resources.getInteger(R.integer.sf_pro_text_regular)) {
            typeface = Typefaces.getTypefaceSFProTextRegular(context)
        } else if (textFont == resources.getInteger(R.integer.sf_pro_text_regular_italic)) {
            typeface = Typefaces.getTypefaceSFProTextRegularItalic(context)
        } else if (textFont == resources.getInteger(R.integer.sf_pro_text_semi_bold)) {
            typeface = Typefaces.getTypefaceSFProTextSemibold(context)
        } else if (textFont == resources.getInteger(R.integer.sf_pro_text_semi_bold_italic)) {
            typeface = Typefaces.getTypefaceSFProTextSemiboldItalic(context)
        }
        text?.typeface = typeface
        // This is null when the attribute is absent, which leaves the label empty.
        val textStr = arr.getString(1)
        text?.text = textStr
        // Recycling has to come after the last read from arr, because the array must not be used
        // once it is recycled.
        arr.recycle()
    }

    /**
     * Replaces only the label; the color and font set from XML stay as they are.
     */
    fun setText(s: String) {
        text?.text = s
    }
}
