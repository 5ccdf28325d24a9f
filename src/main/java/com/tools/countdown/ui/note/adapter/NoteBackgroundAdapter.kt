/*
 * Shows background previews from drawable ids. The container of the row at selectedPosition is
 * filled with a fixed color, and all other containers are left transparent.
 */
package com.tools.countdown.ui.note.adapter

import android.graphics.Color
import android.widget.ImageView
import com.allen.library.shape.ShapeConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R

/**
 * 便签页面背景适配器
 */
class NoteBackgroundAdapter protected constructor() :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adapter_note_background, null) {

    // 当前选中的是哪张背景
    private var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, imageResId: Int) {
        val ivPreview = holder.getView<ImageView>(R.id.iv_preview)
        val clContainer = holder.getView<ShapeConstraintLayout>(R.id.cl_container)
        ivPreview.setImageResource(imageResId)
        // The comparison uses layoutPosition, so with selectedPosition 0 only the first row gets
        // the color. The fill is set on every bind, so a recycled container drops an old
        // highlight.
        clContainer.shapeBuilder?.setSolidColor(
            if (selectedPosition == holder.layoutPosition) Color.parseColor(
                "#FF169499"
            ) else Color.TRANSPARENT
        )?.into(clContainer)
    }

}
