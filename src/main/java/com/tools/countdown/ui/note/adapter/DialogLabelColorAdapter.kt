/*
 * Binds a list of color ints into swatches for picking a label's color, and marks the swatch at
 * position selectedIndex with a check icon. setSelectedIndex moves the mark and redraws every row.
 */
package com.tools.countdown.ui.note.adapter

import android.widget.ImageView
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R
import unnamed.hide
import unnamed.show

/**
 * 用于设置便签所添加标签的颜色的适配器
 */
class DialogLabelColorAdapter(private var selectedIndex: Int) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adapter_label_color) {

    /**
     * Every row is rebound because both the old and the new marked rows change. For example, going
     * from 2 to 5 redraws rows 2 and 5 along with all the others.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        this.notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, color: Int) {
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        val flColor = holder.getView<ShapeFrameLayout>(R.id.fl_color)
        flColor.shapeBuilder?.setSolidColor(color)?.into(flColor)
        // Selection goes by position, not by color value. If the list holds the same color at
        // positions 1 and 3, only the one at selectedIndex is marked.
        if (selectedIndex == holder.layoutPosition) {
            ivSelected.show()
        } else {
            ivSelected.hide()
        }
    }

}
