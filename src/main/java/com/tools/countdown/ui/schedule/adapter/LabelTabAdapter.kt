/*
 * Draws label tabs with one selected position. The selected row's tab icon gets show() and one
 * text color, and every other row gets hide() and a second color. A tap on the text updates the
 * selection, redraws all rows, then reports the bean to OnTabSelectListener.
 */
package com.tools.countdown.ui.schedule.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R
import com.tools.countdown.db.entity.LabelBean
import unnamed.hide
import unnamed.show
import unnamed.OnTabSelectListener

class LabelTabAdapter(private val onTabSelectListener: OnTabSelectListener) :
    BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.adapter_tab_label, null) {

    override fun convert(holder: BaseViewHolder, bean: LabelBean) {
        val ivTabIcon = holder.getView<ImageView>(R.id.iv_tab_icon)
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        tvLabel.text = bean.labelName
        if (holder.layoutPosition == selectedPosition) {
            ivTabIcon.show()
            tvLabel.setTextColor(Color.parseColor("#FF95B668"))
        } else {
            tvLabel.setTextColor(Color.parseColor("#FFA8A8A8"))
            ivTabIcon.hide()
        }
        // Only the text view reacts to taps. The selection is stored and redrawn before the
        // listener runs, so selectedPosition is already updated when onTabSelect is called.
        tvLabel.setOnClickListener {
            selectedPosition = holder.layoutPosition
            notifyDataSetChanged()
            onTabSelectListener.onTabSelect(bean)
        }

    }

    /**
     * Starts at 0, so the first tab is drawn as selected until a tap.
     */
    var selectedPosition = 0
        private set
}
