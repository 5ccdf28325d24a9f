/*
 * Binds rows of a multi-type clock list. Type 3 rows get their shape and height from showStyle,
 * show the goal and reminder, and are colored as finished or not by comparing remindStr with
 * currentTime. Type 2 binding is left to the base adapter. Taps on a row, its finish icon and its
 * swipe-menu delete button are forwarded to ClockActionListener with the row's bean. Every bind
 * both reads and writes bean.isFinish, so that flag follows the latest bind or tap.
 */
package com.tools.countdown.ui.clock.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseViewModel
import com.memohkfy.handnote.R
import com.tools.countdown.bean.ClockMultipleBean
import com.tools.countdown.ui.base.BaseAdMultiItemQuickAdapter
import com.tubb.smrv.SwipeHorizontalMenuLayout
import java.util.Date
import unnamed.ClockActionListener
import unnamed.DateUtils
import unnamed.DensityUtil
import unnamed.ShowStyle
import unnamed.hide
import unnamed.show

class ClockAdapter(
    viewModel: BaseViewModel<*>,
    private var showStyle: ShowStyle = ShowStyle.List,
    private var swipeEnabled: Boolean = true,
    private val onClockActionListener: ClockActionListener
) : BaseAdMultiItemQuickAdapter<ClockMultipleBean>(viewModel) {

    /**
     * Set by setCurrentTime and read only in convert; changing it does not rebind rows, so rows
     * already shown keep their look until they are bound again.
     */
    private var currentTime = ""

    init {
        // Registers type 3 (clock row) and type 4 (empty state); convert has no branch for type 4,
        // so that layout is shown exactly as inflated.
        addItemType(3, R.layout.adapter_add_clock)
        addItemType(4, R.layout.adapter_clock_empty)
    }

    fun setCurrentTime(time: String) {
        this.currentTime = time
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ClockMultipleBean) {
        when (item.itemType) {
            3 -> {
                val mSwipeMenuLayout =
                    holder.getView<SwipeHorizontalMenuLayout>(R.id.swipe_menu)
                val clock = holder.getView<TextView>(R.id.tv_clock)
                val tipTime = holder.getView<TextView>(R.id.tv_tip_time)
                val finish = holder.getView<ImageView>(R.id.iv_finish)
                val itemView = holder.getView<ShapeLinearLayout>(R.id.itemView)
                val default = holder.getView<LinearLayout>(R.id.ll_default)
                val tvDelete = holder.getView<TextView>(R.id.tv_delete)

                // List style uses a horizontal row, one line and 60dp height; any other style uses
                // a vertical row, up to 5 lines and 180dp. The params are reassigned so the height
                // change takes effect.
                if (showStyle == ShowStyle.List) {
                    default.orientation = LinearLayout.HORIZONTAL

                    clock.maxLines = 1

                    val lp = mSwipeMenuLayout.layoutParams
                    lp.height = DensityUtil.dp(60)
                    mSwipeMenuLayout.layoutParams = lp
                } else {
                    default.orientation = LinearLayout.VERTICAL
                    clock.maxLines = 5

                    val lp = mSwipeMenuLayout.layoutParams
                    lp.height = DensityUtil.dp(180)
                    mSwipeMenuLayout.layoutParams = lp
                }
                // Type 3 rows must carry a non-null bean, or this !! throws.
                clock.text = item.bean!!.clockContent

                // The text is always set, but only isTip decides whether it shows; beans saved
                // without a tip carry a 0 timestamp.
                tipTime.text = DateUtils.formatDateTime(Date(item.bean.remindTimestamp)) + "  提醒"
                if (item.bean.isTip) {
                    tipTime.show()
                } else {
                    tipTime.hide()
                }

                // a clock whose remind string matches the current time is shown as finished
                if (item.bean.remindStr.isNotEmpty() && item.bean.remindStr.contains(currentTime)) {
                    finish.setImageResource(R.drawable.ic_schedule_add_no)
                    itemView.shapeBuilder?.setSolidColor(Color.parseColor("#FFAFBDC3"))
                        ?.into(itemView)
                    // Because each bind overwrites isFinish from remindStr, a finish set by
                    // onFinishClick lasts only until the row is rebound, unless remindStr changes
                    // as well.
                    item.bean.isFinish = true
                } else {
                    finish.setImageResource(R.drawable.ic_schedule_add_off)
                    itemView.shapeBuilder?.setSolidColor(Color.parseColor("#FFFAFDEB"))
                        ?.into(itemView)
                    item.bean.isFinish = false
                }

                // Listeners are set again on each bind so a recycled view acts on its current
                // item, not an earlier one.
                finish.setOnClickListener {
                    onFinishClick(item, it)
                }

                holder.itemView.setOnClickListener {
                    onItemClick(item, it)
                }

                tvDelete.setOnClickListener {
                    onDeleteItemClick(mSwipeMenuLayout, item, it)
                }
            }

            // type 2 is bound by the base adapter
            2 -> super.convert(holder, item)
        }
    }

    private fun onDeleteItemClick(
        mSwipeMenuLayout: SwipeHorizontalMenuLayout,
        item: ClockMultipleBean,
        view: View
    ) {
        // The menu is closed before the listener is told, so the row is not left open if the list
        // updates.
        mSwipeMenuLayout.smoothCloseMenu()
        onClockActionListener.onDelete(item.bean)
    }

    private fun onFinishClick(item: ClockMultipleBean, view: View) {
        // The guard sends onFinish once per unfinished state; the icon and color are not changed
        // here, only on the next bind.
        if (!item.bean.isFinish) {
            item.bean.isFinish = true
            onClockActionListener.onFinish(item.bean)
        }
    }

    private fun onItemClick(item: ClockMultipleBean, view: View) {
        onClockActionListener.onItemClick(item.bean)
    }
}
