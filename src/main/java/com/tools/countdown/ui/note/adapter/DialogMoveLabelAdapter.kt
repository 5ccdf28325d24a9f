/*
 * Lists labels as targets for moving a note and marks the label whose id equals selectedLabelId.
 * Rows of type 3 carry a label count and get a name, color and icon. Rows of type 4 only inflate
 * the empty layout and get no further binding. setSelectedLabelId moves the mark and redraws all
 * rows.
 */
package com.tools.countdown.ui.note.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R
import unnamed.LabelMultipleBean
import unnamed.NoteConstant
import unnamed.hide
import unnamed.show

/**
 * 用于选择将便签移动到哪个标签中的标签适配器
 */
class DialogMoveLabelAdapter(private var selectedLabelId: Int) :
    BaseMultiItemQuickAdapter<LabelMultipleBean, BaseViewHolder>() {

    /**
     * Type 3 is a label row and type 4 is the empty-state row.
     */
    init {
        addItemType(3, R.layout.dialog_group_label)
        addItemType(4, R.layout.adapter_group_label_empty)
    }

    override fun convert(holder: BaseViewHolder, item: LabelMultipleBean) {
        when (item.itemType) {
            3 -> {
                val ivLabel = holder.getView<ImageView>(R.id.iv_label)
                val tvLabel = holder.getView<TextView>(R.id.tv_label)
                val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
                // labelCount must be non-null for a type 3 row, or the !! throws. labelColorIndex
                // indexes both NoteConstant tables, so it must lie within the range of each.
                tvLabel.text = item.labelCount!!.labelBean.labelName
                tvLabel.setTextColor(NoteConstant.LABEL_COLOR[item.labelCount.labelBean.labelColorIndex])
                ivLabel.setImageResource(NoteConstant.LABEL_ICON[item.labelCount.labelBean.labelColorIndex])
                // The match is by label id, so the mark follows the label even when its position
                // in the list changes.
                if (selectedLabelId == item.labelCount.labelBean.id) {
                    ivSelected.show()
                } else {
                    ivSelected.hide()
                }
            }
        }
    }

    fun setSelectedLabelId(labelId: Int) {
        this.selectedLabelId = labelId
        this.notifyDataSetChanged()
    }

}
