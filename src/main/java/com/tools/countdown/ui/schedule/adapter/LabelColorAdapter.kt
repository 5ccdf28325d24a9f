/*
 * Renders color swatches and tracks one selected position. Tapping a swatch stores its position
 * and redraws every row, so only that swatch keeps the black stroke.
 */
package com.tools.countdown.ui.schedule.adapter

import android.graphics.Color
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R
import unnamed.NoteConstant

/**
 * Single-choice color picker. Each item is a color index into NoteConstant.LABEL_COLOR.
 */
class LabelColorAdapter: BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adapter_label_add_color,null) {

    protected fun bindColor(holder: BaseViewHolder, item: Int) {
        val flColor = holder.getView<ShapeFrameLayout>(R.id.fl_color)
        // Both branches set the stroke because holders are recycled, and a reused swatch would
        // otherwise keep the previous row's outline.
        if (holder.layoutPosition == selectedPosition) {
            flColor.shapeBuilder?.strokeColor(Color.BLACK)?.setSolidColor(NoteConstant.LABEL_COLOR[item])?.into(flColor)
        } else {
            flColor.shapeBuilder?.strokeColor(Color.TRANSPARENT)?.setSolidColor(NoteConstant.LABEL_COLOR[item])?.into(flColor)
        }
        flColor.setOnClickListener {
            selectedPosition = holder.layoutPosition
            notifyDataSetChanged()
        }
    }
    /**
     * Starts at 0, so the first swatch is selected until a tap. Callers can read it, but only the
     * click handler writes it.
     */
    var selectedPosition = 0
        private set

    override fun convert(holder: BaseViewHolder, item: Int) {
        bindColor(holder,item)
    }
}
