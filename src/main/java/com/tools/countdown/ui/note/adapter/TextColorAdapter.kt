package com.tools.countdown.ui.note.adapter

import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R

/**
 * 设置便签字体颜色的适配器
 */
class TextColorAdapter(selectedIndex: Int) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adapter_text_color) {

    private var selectedIndex = 0

    init {
        this.selectedIndex = selectedIndex
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previous mark is cleared.
     */
    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
        this.notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, colorIndex: Int) {
        // The selection is matched against the bound color value, not the row position.
        if (selectedIndex == colorIndex) {
            holder.setVisible(R.id.iv_selected, true)
        } else {
            // Gone removes the mark from the layout instead of keeping its space empty.
            holder.setGone(R.id.iv_selected, true)
        }
        val flColor = holder.getView<ShapeFrameLayout>(R.id.fl_color)
        flColor.shapeBuilder?.setSolidColor(colorIndex)?.into(flColor)
    }

}
