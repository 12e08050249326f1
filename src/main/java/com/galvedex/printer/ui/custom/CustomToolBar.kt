/*
 * Builds a toolbar from an inflated layout holding a title, a back button, a right button, a
 * second left button and a top spacer view, all configured from XML attributes. Every constructor
 * calls mInit, which reads the attributes, finds the child views and sets their text, icons and
 * visibility, so the lateinit view fields are ready once construction ends. Button taps go to the
 * single OnToolbarClickListener set with setOnClickListener, and each tap disables the tapped
 * button for a second.
 */
package com.galvedex.printer.ui.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.galvedex.printer.R

class CustomToolBar : RelativeLayout {


    private var isButtonRightVisible = false
    private var isButtonLeftVisible = false
    private var isButtonLeftVisibleNew = false
    private var isTextRightVisible = false
    private var isTextLeftVisible = false
    private var isHideViewMarginTop = false

    private var mButtonRightIcon: Drawable? = null
    private var mButtonLeftIcon:Drawable? = null
    private var mButtonBackIcon:Drawable? = null

    private var mTitleText: String = ""
    lateinit var mImageButtonRight: ImageView
    lateinit var mImageButtonLeft: ImageView

    lateinit var mImageButtonBack: ImageView
    lateinit var mTextTitle: UITextView
    lateinit var mViewMarginTop: View


    private var mOnToolbarClickListener: OnToolbarClickListener? = null
    private var mOnToolbarTextClickListener: OnToolbarTextClickListener? = null

    constructor(context: Context) : super(context) {
        mInit(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mInit(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mInit(context, attrs, defStyleAttr)
    }

    /**
     * Runs before any secondary constructor body, so the default back icon is already loaded when
     * mInit uses it as the fallback for a missing attribute.
     */
    init {
        mButtonBackIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_back, null)
    }

    private fun mInit(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as the root attaches the layout's children to the toolbar, which is
        // what lets the findViewById calls below find them.
        inflater.inflate(R.layout.view_toolbar, this)


        val a = context.obtainStyledAttributes(
            attrs, R.styleable.CustomToolbar, defStyleAttr, 0
        )

        // The numeric indexes are positions in the R.styleable.CustomToolbar array and must follow
        // its order; each boolean defaults to false because the fields start false.
        isButtonRightVisible = a.getBoolean(6, isButtonRightVisible)
        isButtonLeftVisible = a.getBoolean(4, isButtonLeftVisible)

        isButtonLeftVisibleNew = a.getBoolean(5, isButtonLeftVisibleNew)

        isTextRightVisible = a.getBoolean(8, isTextRightVisible)
        isTextLeftVisible = a.getBoolean(7, isTextLeftVisible)

        isHideViewMarginTop = a.getBoolean(3, isHideViewMarginTop)

        mButtonRightIcon = a.getDrawable(2)
        mButtonLeftIcon = a.getDrawable(1)
        mButtonBackIcon = a.getDrawable(0) ?: mButtonBackIcon


        mTitleText = a.getString(9) ?: ""
        a.recycle()

        mImageButtonBack = findViewById(R.id.toolbar_button_back)
        mImageButtonRight =  findViewById(R.id.toolbar_button_right)
        mImageButtonLeft =  findViewById(R.id.toolbar_button_left)
        mTextTitle = findViewById(R.id.toolbar_title)
        mViewMarginTop = findViewById(R.id.viewMarginTop)

        mTextTitle.text = mTitleText

        // isButtonLeftVisible drives the back button, while isButtonLeftVisibleNew drives the
        // separate left button; a hidden button uses GONE so it takes no space.
        if (isButtonLeftVisible) {
            mImageButtonBack.visibility = View.VISIBLE
            mImageButtonBack.setImageDrawable(mButtonBackIcon)
        } else
            mImageButtonBack.visibility = View.GONE

        if (isButtonRightVisible) {
            mImageButtonRight.visibility = View.VISIBLE
            mImageButtonRight.setImageDrawable(mButtonRightIcon)
        } else
            mImageButtonRight.visibility = View.GONE

        if (isButtonLeftVisibleNew) {
            mImageButtonLeft.visibility = View.VISIBLE
            mImageButtonLeft.setImageDrawable(mButtonLeftIcon)
        } else
            mImageButtonLeft.visibility = View.GONE

        if (isHideViewMarginTop) {
            mViewMarginTop.visibility = View.GONE
        }else{
            mViewMarginTop.visibility = View.VISIBLE
        }

        // With no listener set a tap does nothing at all; otherwise the button is disabled for
        // 1000 ms before the callback runs.
        mImageButtonBack.setOnClickListener {
            if (mOnToolbarClickListener != null) {
                disableMultipleClick(it, 1000)
                mOnToolbarClickListener?.onBackClick()
            }
        }

        mImageButtonRight.setOnClickListener {
            if (mOnToolbarClickListener != null) {
                disableMultipleClick(it, 1000)
                mOnToolbarClickListener?.onRightClick()
            }
        }

        mImageButtonLeft.setOnClickListener {
            if (mOnToolbarClickListener != null) {
                disableMultipleClick(it, 1000)
                mOnToolbarClickListener?.onLeftClick()
            }
        }

    }


    fun getmTextTitle(): UITextView = mTextTitle

    fun setTitleText(text: String?) {
        mTextTitle.text = text
    }


    /**
     * Marquee scrolling only starts while the view is selected, hence setting isSelected after the
     * ellipsize mode.
     */
    fun setMarqTitle(){
        mTextTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
        mTextTitle.isSelected = true
    }

    fun setButtonBackIcon(icon: Drawable?) {
        mImageButtonBack.setImageDrawable(icon)
    }

    fun setButtonRightIcon(icon: Drawable?) {
        mImageButtonRight.setImageDrawable(icon)
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setButtonRightVisible(value: Int) {
        mImageButtonRight.visibility = value
    }

    fun setButtonBackVisible(value: Int) {
        mImageButtonBack.visibility = value
    }


    /**
     * Overloads rather than overrides View.setOnClickListener because the parameter type differs;
     * the stored listener is read by all three button handlers, and null turns their taps into
     * no-ops.
     */
    fun setOnClickListener(listener: OnToolbarClickListener?) {
        mOnToolbarClickListener = listener
    }

    fun setOnTextClickListener(listener: OnToolbarTextClickListener?) {
        mOnToolbarTextClickListener = listener
    }

    fun getmImageButtonRight(): ImageView = mImageButtonRight

    fun getmImageButtonLeft(): ImageView = mImageButtonLeft

    fun getmImageButtonBack(): ImageView = mImageButtonBack


    /**
     * The size is taken in scale-independent pixels, so it follows the user's font scale setting.
     */
    fun setTitleTextSize(fontSize:Int){
        mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize.toFloat())
    }

    // Disables the view for the given time to swallow repeated taps
    fun disableMultipleClick(v: View, time: Long) {
        // A disabled view does not dispatch clicks, so with time 1000 further taps in the next
        // second are dropped; the Handler binds to the calling thread's looper, so call this on
        // the main thread.
        v.isEnabled = false
        Handler().postDelayed({
            v.isEnabled = true
        }, time)

    }

    interface OnToolbarClickListener {
        fun onBackClick()
        fun onRightClick()
        fun onLeftClick()
    }

    interface OnToolbarTextClickListener {
        fun onTextRightClick()
    }
}
