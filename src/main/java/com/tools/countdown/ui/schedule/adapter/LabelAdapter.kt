/*
 * Binds each LabelBean to a read-only row showing its name, an icon and a color swatch. The bean
 * holds only indices, and they are looked up in the NoteConstant.LABEL_ICON and LABEL_COLOR arrays
 * each time a row is bound.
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

class LabelAdapter: BaseQuickAdapter<LabelBean,BaseViewHolder>(R.layout.adapter_label, null) {

    override fun convert(holder: BaseViewHolder, item: LabelBean) {
        val ivIcon = holder.getView<ImageView>(com.jallenia.ad.R.id.iv_icon)
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        val flColor = holder.getView<ShapeFrameLayout>(R.id.fl_color)
        tvLabel.text = item.labelName
        AppLogger.log("lyl:",item.labelIconIndex.toString())
        // labelIconIndex and labelColorIndex must be valid indices into their arrays, or the array
        // access throws during binding.
        ivIcon.setImageResource(NoteConstant.LABEL_ICON[item.labelIconIndex])
        flColor.shapeBuilder?.setSolidColor(NoteConstant.LABEL_COLOR[item.labelColorIndex])?.into(flColor)
    }


}
