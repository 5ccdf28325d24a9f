// Stand-in for recyclerview-flexibledivider (com.yqritc.recyclerviewflexibledivider), which no registry serves.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [size]-px band of [color] after every item but the last: below it when [vertical] is false
 * (a list that scrolls vertically), right of it when true.
 */
open class FlexibleDividerDecoration(private val vertical: Boolean, color: Int, private val size: Int) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    private fun isLast(view: View, parent: RecyclerView) =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) return
        if (vertical) outRect.right = size else outRect.bottom = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            if (vertical) c.drawRect(Rect(child.right, child.top, child.right + size, child.bottom), paint)
            else c.drawRect(Rect(child.left, child.bottom, child.right, child.bottom + size), paint)
        }
    }

    /** Colour (default transparent) and size in px (default 0) of the divider. */
    abstract class Builder<T : FlexibleDividerDecoration>(context: Context) {
        protected var color = 0
        protected var size = 0
        fun color(color: Int) = apply { this.color = color }
        fun size(px: Int) = apply { size = px }
        abstract fun build(): T
    }
}

/** Dividers between the rows of a vertical list. */
class HorizontalDividerItemDecoration(color: Int, size: Int) : FlexibleDividerDecoration(false, color, size) {
    class Builder(context: Context) : FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration>(context) {
        override fun build() = HorizontalDividerItemDecoration(color, size)
    }
}

/** Dividers between the columns of a horizontal list. */
class VerticalDividerItemDecoration(color: Int, size: Int) : FlexibleDividerDecoration(true, color, size) {
    class Builder(context: Context) : FlexibleDividerDecoration.Builder<VerticalDividerItemDecoration>(context) {
        override fun build() = VerticalDividerItemDecoration(color, size)
    }
}
