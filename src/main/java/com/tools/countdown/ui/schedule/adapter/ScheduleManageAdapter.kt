/*
 * Lists labels as single-choice options. Each row shows the label's name, its color and icon, and
 * a selector image that depends on whether the row is at selectedPosition. The starting selection
 * comes from the constructor. A tap anywhere on the row moves it, redraws all rows and passes the
 * bean to OnLabelSelectListener.
 */
package com.tools.countdown.ui.schedule.adapter

import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R
import com.tools.countdown.db.entity.LabelBean
import unnamed.hide
import unnamed.show
import unnamed.NoteConstant
import unnamed.OnLabelSelectListener

class ScheduleManageAdapter(
    private var selectedPosition: Int,
    private val onLabelSelectListener: OnLabelSelectListener
) : BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.adapter_add_schedule,null) {


    override fun convert(holder: BaseViewHolder, item: LabelBean) {
        val ivIcon = holder.getView<ImageView>(com.jallenia.ad.R.id.iv_icon)
        val ivSelect = holder.getView<ImageView>(R.id.iv_selector)
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        val flIcon = holder.getView<ShapeFrameLayout>(R.id.fl_color)
        // A label with id -2 gets its color frame hidden, and its color and icon indices are never
        // read. The show() call in the other branch is needed because a recycled holder may have
        // been hidden by such a row.
        if (item.id==-2){
            flIcon.hide()
        }else{
            flIcon.show()
            flIcon.shapeBuilder?.setSolidColor(NoteConstant.LABEL_COLOR[item.labelColorIndex])?.into(flIcon)
            ivIcon.setImageResource(NoteConstant.LABEL_ICON[item.labelIconIndex])
        }
        tvLabel.text = item.labelName
        // The selector image is set in both branches, since holders are recycled and would
        // otherwise keep a stale state.
        if (holder.layoutPosition == selectedPosition) {
            ivSelect.setImageResource(R.drawable.ic_schedule_add_no)
        } else {
            ivSelect.setImageResource(R.drawable.ic_schedule_add_off)
        }
        holder.itemView.setOnClickListener {
            selectedPosition = holder.layoutPosition
            notifyDataSetChanged()
            onLabelSelectListener.onLabelSelect(item)
        }
    }

}
