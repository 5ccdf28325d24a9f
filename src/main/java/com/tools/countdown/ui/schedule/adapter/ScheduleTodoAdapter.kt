package com.tools.countdown.ui.schedule.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R
import com.tools.countdown.db.entity.TodoBean
import com.tubb.smrv.SwipeHorizontalMenuLayout
import unnamed.DensityUtil
import unnamed.OnScheduleTodoActionListener
import unnamed.ShowStyle
import unnamed.TextStyleUtil

class ScheduleTodoAdapter(
    private var showStyle: ShowStyle,
    private val onScheduleTodoActionListener: OnScheduleTodoActionListener
) :
    BaseQuickAdapter<TodoBean, BaseViewHolder>(R.layout.adapter_schedule_todo, null) {


    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: TodoBean) {
        val smrv = holder.getView<SwipeHorizontalMenuLayout>(R.id.swipe_menu)
        val ivSelect = holder.getView<ImageView>(R.id.iv_selector)
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        val llDefault = holder.getView<LinearLayout>(R.id.ll_default)
        val tvDelete = holder.getView<TextView>(R.id.tv_delete)
        // Every bind sets orientation, line limit and height in both branches, since recycled rows
        // may carry the other style's settings. With List the row is 60dp tall, otherwise 180dp.
        if (showStyle == ShowStyle.List) {
            llDefault.orientation = LinearLayout.HORIZONTAL
            tvLabel.maxLines = 1
            val layoutParams = smrv.layoutParams
            layoutParams.height = DensityUtil.dp(60)
            smrv.layoutParams = layoutParams
        } else {
            llDefault.orientation = LinearLayout.VERTICAL
            tvLabel.maxLines = 5
            val layoutParams = smrv.layoutParams
            layoutParams.height = DensityUtil.dp(180)
            smrv.layoutParams = layoutParams
        }
        tvLabel.text = item.content
        if (item.isFinish) {
            ivSelect.setImageResource(R.drawable.ic_schedule_add_no)
            TextStyleUtil.strikeThrough(tvLabel)
            tvLabel.setTextColor(Color.parseColor("#FF999999"))
        } else {
            ivSelect.setImageResource(R.drawable.ic_schedule_add_off)
            // resetting the flags clears the strike-through
            tvLabel.paint.flags = Paint.ANTI_ALIAS_FLAG
            tvLabel.setTextColor(Color.parseColor("#FF282828"))
        }
        // The selector only ever sets isFinish to true, so a finished item cannot be unchecked
        // here. The bean is changed and redrawn before onFinish receives it.
        ivSelect.setOnClickListener {
            item.isFinish = true
            notifyDataSetChanged()
            onScheduleTodoActionListener.onFinish(item)
        }
        tvDelete.setOnClickListener {
            // The swipe menu is closed first, and then the bean goes to onDelete. The adapter does
            // not remove it from its data.
            smrv.smoothCloseMenu()
            onScheduleTodoActionListener.onDelete(item)
        }
    }


}
