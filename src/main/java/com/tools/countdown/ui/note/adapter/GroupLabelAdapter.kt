/*
 * Shows each label with its note count and passes taps back through OnGroupLabelActionListener. A
 * tap on the action area calls onActionClick, and a tap on the rest of the row calls onItemClick.
 * Only type 3 rows are bound. Type 4 rows only inflate the empty layout.
 */
package com.tools.countdown.ui.note.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R
import unnamed.LabelMultipleBean
import unnamed.NoteConstant
import unnamed.OnGroupLabelActionListener

/**
 * 用于给便签设置标签的标签选择适配器
 */
class GroupLabelAdapter(private val onGroupLabelActionListener: OnGroupLabelActionListener) :
    BaseMultiItemQuickAdapter<LabelMultipleBean, BaseViewHolder>() {

    init {
        addItemType(4, R.layout.adapter_group_label_empty)
        addItemType(3, R.layout.adapter_group_label)
    }

    override fun convert(holder: BaseViewHolder, item: LabelMultipleBean) {
        when (item.itemType) {
            3 -> {
                val ivLabel = holder.getView<ImageView>(R.id.iv_label)
                val tvLabel = holder.getView<TextView>(R.id.tv_label)
                val llAction = holder.getView<LinearLayout>(R.id.ll_action)
                // The count is appended in full-width parentheses, so a label named Work with
                // itemCount 4 reads Work（4）. labelCount must be non-null here, or the !! throws.
                tvLabel.text =
                    item.labelCount!!.labelBean.labelName + "（${item.labelCount.itemCount}）"
                tvLabel.setTextColor(NoteConstant.LABEL_COLOR[item.labelCount.labelBean.labelColorIndex])
                ivLabel.setImageResource(NoteConstant.LABEL_ICON[item.labelCount.labelBean.labelColorIndex])
                // Both listeners are set on every bind. A recycled row therefore reports the label
                // it now shows, not one it showed earlier.
                llAction.setOnClickListener {
                    onGroupLabelActionListener.onActionClick(item.labelCount)
                }
                holder.itemView.setOnClickListener {
                    onGroupLabelActionListener.onItemClick(item.labelCount)
                }
            }
        }
    }

}
