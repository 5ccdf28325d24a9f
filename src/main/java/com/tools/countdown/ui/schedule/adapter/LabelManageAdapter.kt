/*
 * Lists labels for management. Each row shows the name, plus the icon and swatch color looked up
 * by the bean's indices in LABEL_ICON and LABEL_COLOR. Its delete button passes the bean to the
 * supplied OnLabelActionListener.
 */
package com.tools.countdown.ui.schedule.adapter

import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R
import com.tools.countdown.db.entity.LabelBean
import unnamed.AppLogger
import unnamed.NoteConstant
import unnamed.OnLabelActionListener

class LabelManageAdapter(private val onLabelActionListener: OnLabelActionListener) : BaseQuickAdapter<LabelBean , BaseViewHolder>(R.layout.adapter_label_manage,null) {

    override fun convert(holder: BaseViewHolder, item: LabelBean) {
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        val ivIcon = holder.getView<ImageView>(com.jallenia.ad.R.id.iv_icon)
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        val flColor = holder.getView<ShapeFrameLayout>(R.id.fl_color)
        tvLabel.text = item.labelName
        AppLogger.log("lyl:",item.labelIconIndex.toString())
        // Both indices must be in range for their arrays, or binding throws.
        ivIcon.setImageResource(NoteConstant.LABEL_ICON[item.labelIconIndex])
        flColor.shapeBuilder?.setSolidColor(NoteConstant.LABEL_COLOR[item.labelColorIndex])?.into(flColor)
        // The adapter never removes the row itself, so the onDelete handler must change the data
        // for the item to disappear.
        ivDelete.setOnClickListener {
            onLabelActionListener.onDelete(item)
        }
    }


}
