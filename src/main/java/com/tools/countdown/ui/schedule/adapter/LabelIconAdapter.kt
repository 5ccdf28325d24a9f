/*
 * Renders icon choices where each item is a drawable resource id, and marks one selected position
 * with a black stroke. A tap stores the tapped position and redraws all rows.
 */
package com.tools.countdown.ui.schedule.adapter

import android.graphics.Color
import android.widget.ImageView
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R

class LabelIconAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adapter_label_add_icon,null) {

    protected fun bindIcon(holder: BaseViewHolder, item: Int) {
        val flIcon = holder.getView<ShapeFrameLayout>(R.id.fl_color)
        val ivIcon = holder.getView<ImageView>(com.jallenia.ad.R.id.iv_icon)
        ivIcon.setImageResource(item)
        if (holder.layoutPosition == selectedPosition) {
            // Only the stroke changes with selection, and the frame's solid color is left as the
            // layout sets it. Both branches run because holders are reused.
            flIcon.shapeBuilder?.strokeColor(Color.BLACK)?.into(flIcon)
        } else {
            flIcon.shapeBuilder?.strokeColor(Color.TRANSPARENT)?.into(flIcon)
        }
        flIcon.setOnClickListener {
            selectedPosition = holder.layoutPosition
            notifyDataSetChanged()
        }
    }

    /**
     * Defaults to 0, so the first icon counts as selected before any tap.
     */
    var selectedPosition = 0
        private set

    override fun convert(holder: BaseViewHolder, item: Int) {
        bindIcon(holder,item)
    }
}
