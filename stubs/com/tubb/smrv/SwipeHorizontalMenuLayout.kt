// Stand-in for SwipeMenu's SwipeHorizontalMenuLayout (com.tubb.smrv), which no registry serves.
package com.tubb.smrv

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.memohkfy.handnote.R
import kotlin.math.abs

/**
 * A row whose child smMenuViewRight sits right of the content (smContentView); a horizontal drag
 * scrolls the row to reveal it, and on release the row settles open or closed.
 */
class SwipeHorizontalMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var downScroll = 0
    private var dragging = false

    private val menuWidth get() = findViewById<View>(R.id.smMenuViewRight)?.width ?: 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        findViewById<View>(R.id.smMenuViewRight)?.let { it.layout(width, it.top, width + it.measuredWidth, it.bottom) }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
            downScroll = scrollX
            dragging = false
        }
        return startsDrag(event)
    }

    /** True once a move goes further sideways than the touch slop and than it goes down. */
    private fun startsDrag(event: MotionEvent): Boolean {
        val dx = abs(event.x - downX)
        if (!dragging && event.actionMasked == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > abs(event.y - downY)) {
            dragging = true
            parent.requestDisallowInterceptTouchEvent(true)
            isPressed = false
            cancelLongPress()
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!startsDrag(event)) {
            // Taken even when not clickable, so that the moves after it come here.
            super.onTouchEvent(event)
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> scrollTo((downScroll + downX - event.x).toInt().coerceIn(0, menuWidth), 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                smoothScrollTo(if (scrollX > menuWidth / 2) menuWidth else 0)
            }
        }
        return true
    }

    private fun smoothScrollTo(x: Int) {
        ValueAnimator.ofInt(scrollX, x).apply { addUpdateListener { scrollTo(it.animatedValue as Int, 0) } }.start()
    }

    /** Slides the menu shut. */
    fun smoothCloseMenu() = smoothScrollTo(0)
}
