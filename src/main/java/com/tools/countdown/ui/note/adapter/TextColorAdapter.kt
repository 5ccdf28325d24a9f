/*
 * Shows color swatches for a note's text and marks the swatch whose value equals selectedColor.
 * setSelectedColor moves the mark and redraws all rows.
 */
package com.tools.countdown.ui.note.adapter

import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R

/**
 * 设置便签字体颜色的适配器
 */
class TextColorAdapter(selectedColor: Int) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adapter_text_color) {

    private var selectedColor = 0

    init {
        this.selectedColor = selectedColor
    }

    fun setSelectedColor(color: Int) {
        this.selectedColor = color
        this.notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, color: Int) {
        // The match is by color value, so a color listed twice is marked twice, and a color
        // missing from the list marks nothing. Both branches set the check's visibility, so a
        // recycled row never keeps a mark from its earlier color.
        if (selectedColor == color) {
            holder.setVisible(R.id.iv_selected, true)
        } else {
            holder.setGone(R.id.iv_selected, true)
        }
        val flColor = holder.getView<ShapeFrameLayout>(R.id.fl_color)
        flColor.shapeBuilder?.setSolidColor(color)?.into(flColor)
    }

}
