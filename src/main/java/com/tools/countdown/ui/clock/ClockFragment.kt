/*
 * Shows a week/month calendar above a list of clock entries for the picked day, and gates adding
 * an entry behind a stored free-use counter or a rewarded ad. Picking a date stores it in the view
 * model, updates the header text and reloads the list. The observer then hands that date,
 * formatted, to the adapter before submitting the new list. Item callbacks confirm deletes through
 * a dialog and, for finished items, append the picked date to remindStr before saving. A
 * ClockManageEvent delivered on the main thread also triggers a reload.
 */
package com.tools.countdown.ui.clock

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.memohkfy.handnote.R
import com.tools.countdown.db.entity.ClockBean
import com.tools.countdown.event.ClockManageEvent
import com.tools.countdown.ui.clock.adapter.ClockAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.tools.countdown.ui.clock.activity.ClockAddActivity
import com.tools.countdown.databinding.FragmentClockBinding
import com.tools.countdown.ui.clock.viewmodel.ClockViewModel
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfigHolder
import com.necer.enumeration.CheckMode
import com.necer.enumeration.CalendarState
import unnamed.ClockActionListener
import unnamed.DateUtils
import unnamed.DialogHelper
import unnamed.SpHelper
import unnamed.DensityUtil
import unnamed.clickWithTrigger
import unnamed.show

class ClockFragment : BaseLazyFragment<ClockViewModel, FragmentClockBinding>() {
    private var adapter: ClockAdapter? = null

    // 消费免费次数的通用方法
    private fun consumeFreeUse(function: () -> Unit) {
        // Reads the remaining free uses with a default of 0, so a missing key goes straight to the
        // rewarded-ad branch.
        var freeUseCount = SpHelper.get("FREE_USE_COUNT", 0) as Int
        // With no free uses left, the action only runs through the onReward callback of the
        // hosting activity, cast to BaseActivity.
        if (freeUseCount > 0) {
            freeUseCount -= 1
            SpHelper.put(
                "FREE_USE_COUNT",
                freeUseCount
            )
            // The action runs after the decremented count is saved. For example, a count of 1
            // becomes 0, the action runs, and the ad image is shown if ads are enabled.
            function()

            // 免费次数用完时显示广告
            if (freeUseCount <= 0 && AdConfigHolder.config.isAdShow()) {
                mDataBinding.adImage.show()
            }
        } else {
            (requireActivity() as BaseActivity<*, *>).showRewardAd(onReward = function)
        }
    }

    override fun isLazyLoadEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_clock



    override fun initView() {
        mDataBinding.run {
            ImmersionBar.with(this@ClockFragment)
                .statusBarDarkFont(true)
                .statusBarView(statusBarView)
                .init()
            if (AdConfigHolder.config.isAdShow()) {
                adImage.show()
            }
            calendarView.setWeekCalendarBackground { _, _, _ ->
                ColorDrawable(Color.TRANSPARENT)
            }
            // The arrow is activated only while the calendar is in month mode, matching the toggle
            // below.
            calendarView.setOnCalendarStateChangedListener { calendarState: CalendarState? ->
                arrowImage.isActivated = calendarState == CalendarState.MONTH
            }
            calendarView.setCheckMode(CheckMode.SINGLE_DEFAULT_UNCHECKED)

            // A null localDate is ignored. Otherwise the date becomes the view model's selection,
            // which is used by the header, the list reload and onFinish.
            calendarView.setOnCalendarChangedListener { _, _, _, localDate, _ ->
                localDate?.let {
                    viewModel.selectedDate = it.toDate()
                    clockText.text = DateUtils.formatDateTime(viewModel.selectedDate)
                    viewModel.getClockList()
                }
            }
            // Until a date is picked, the header shows the current time rather than
            // viewModel.selectedDate.
            clockText.text = DateUtils.formatDateTime(Date())
            addImage.clickWithTrigger {
                consumeFreeUse {
                    startActivity(Intent(requireContext(), ClockAddActivity::class.java))
                }
            }
            arrowImage.setOnClickListener {

                // Any state other than WEEK or MONTH leaves the calendar unchanged.
                if (calendarView.calendarState == CalendarState.WEEK) {
                    calendarView.toMonth()
                } else if (calendarView.calendarState == CalendarState.MONTH) {
                    calendarView.toWeek()
                }
            }
            recycleView.layoutManager = LinearLayoutManager(requireActivity())
            adapter = ClockAdapter(viewModel, onClockActionListener = object : ClockActionListener {
                override fun onItemClick(bean: ClockBean) {

                }

                override fun onDelete(bean: ClockBean) {
                    DialogHelper.showCommonDialog(
                        requireActivity(),
                        title = "",
                        content = "确定要删除该打卡目标？", onPositiveClick = {
                            viewModel.deleteClock(bean)
                        }
                    )
                }

                override fun onFinish(bean: ClockBean) {
                    // Only a finished bean gets the selected day's formatted date plus a comma
                    // appended, so each completion day adds one comma-terminated entry. The bean
                    // is saved either way.
                    if (bean.isFinish) {
                        bean.remindStr =
                            bean.remindStr + DateUtils.formatDate(
                                viewModel.selectedDate
                            ) + ","
                    }
                    viewModel.updateClock(bean)
                    // The bean was changed in place, so every row is redrawn here.
                    adapter?.notifyDataSetChanged()

                }
            })
            // Transparent 18dp dividers serve only as spacing between items.
            recycleView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtil.dp(18))
                    .color(Color.TRANSPARENT)
                    .build()
            )
            recycleView.adapter = adapter
            adapter?.initData()
        }

    }

    override fun refreshData() {
        viewModel.getClockList()
    }

    override fun initDataObserver() {
        viewModel.clockListLiveData.observe(this) {
            // The selected date is set on the adapter before the list is submitted, so both come
            // from the same selection.
            adapter?.setCurrentTime(DateUtils.formatDate(viewModel.selectedDate))
            adapter?.submitList(it)
        }
    }

    /**
     * Any clock-management event reloads the list for the current selection on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClockManageEvent(event: ClockManageEvent) {
        viewModel.getClockList()
    }

}
