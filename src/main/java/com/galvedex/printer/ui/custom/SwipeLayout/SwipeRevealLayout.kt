/*
 * Drives the row with ViewDragHelper. Touch events from onInterceptTouchEvent and onTouchEvent go
 * to the helper, which lets only the top child move, and only horizontally between minus the under
 * child's width and zero. On release the helper settles the top child, and computeScroll keeps
 * that animation going frame by frame until continueSettling reports it is done.
 */
package com.galvedex.printer.ui.custom.SwipeLayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * List row whose first child (the action buttons) lies at the right edge under its last child
 * (the content). Dragging the content to the left uncovers the actions; on release it snaps open
 * or closed. A new layout pass closes it.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val secondary: View get() = getChildAt(0)
    private val main: View get() = getChildAt(childCount - 1)

    private val dragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = childCount > 1 && child == main

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            // Once the row is grabbed, a scrolling parent such as a list cannot take over the
            // gesture.
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        override fun getViewHorizontalDragRange(child: View) = secondary.width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) =
            left.coerceIn(-secondary.width, 0)

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Any leftward fling opens the row and any rightward fling closes it. With no fling,
            // the row opens only past half the width: for a 200 px action view, left -101 opens
            // and -100 closes.
            val open = xvel < 0 || (xvel == 0f && releasedChild.left < -secondary.width / 2)
            settle(if (open) -secondary.width else 0)
        }
    })

    private fun settle(left: Int) {
        if (dragHelper.settleCapturedViewAt(left, main.top)) postInvalidateOnAnimation()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Moves the under child so its right edge meets this layout's right edge. For example,
        // width 400 with the child's right at 120 shifts it by 280.
        if (childCount > 1) secondary.offsetLeftAndRight(width - secondary.right)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Claims every event, so the helper keeps getting the move and up events of a drag that
        // started here.
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }
}
