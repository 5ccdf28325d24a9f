package com.tools.countdown.ui.schedule.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.FragmentScheduleBinding
import com.tools.countdown.db.entity.LabelBean
import com.tools.countdown.db.entity.TodoBean
import com.tools.countdown.event.AddAdStartFeed
import com.tools.countdown.event.LabelManageEvent
import com.tools.countdown.event.RemoveAdStartFeed
import com.tools.countdown.ui.schedule.activity.LabelAddActivity
import com.tools.countdown.ui.schedule.activity.LabelManageActivity
import com.tools.countdown.ui.schedule.activity.ScheduleAddActivity
import com.tools.countdown.ui.schedule.adapter.LabelAdapter
import com.tools.countdown.ui.schedule.adapter.LabelTabAdapter
import com.tools.countdown.ui.schedule.adapter.ScheduleTodoAdapter
import com.tools.countdown.ui.todo.viewmodel.TodoViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdConfigHolder
import com.necer.enumeration.CalendarState
import com.necer.enumeration.CheckMode
import unnamed.DateUtils
import unnamed.DialogHelper
import unnamed.OnScheduleTodoActionListener
import unnamed.OnTabSelectListener
import unnamed.ShowStyle
import unnamed.SpHelper
import unnamed.clickWithTrigger
import unnamed.DensityUtil
import unnamed.hide
import unnamed.show

class ScheduleFragment : BaseLazyFragment<TodoViewModel, FragmentScheduleBinding>() {

    /**
     * Null until initView assigns them; any observer update that arrives while one is null is
     * skipped by the safe call.
     */
    private var labelTabAdapter: LabelTabAdapter? = null
    private var todoAdapter: ScheduleTodoAdapter? = null
    private var labelAdapter: LabelAdapter? = null

    // 还有免费次数时扣减一次并直接执行，否则交给 BaseActivity 处理
    private fun guardFreeUse(task: () -> Unit) {
        // A missing key reads as 0, which sends the call to the reward ad path.
        val left = SpHelper.get("FREE_USE_COUNT", 0) as Int
        if (left > 0) {
            SpHelper.put("FREE_USE_COUNT", left - 1)
            task()
            // Example: with left = 1, the count is stored as 0 and the task runs. Because 0 <= 0,
            // the ad image then appears if ads are enabled by config.
            if (left - 1 <= 0) {
                if (AdConfigHolder.config.isAdShow()) mDataBinding.adImage.show()}
            return
        }
        (requireActivity() as BaseActivity<*, *>).showRewardAd(onReward = task)
    }

    override fun getLayoutId() = R.layout.fragment_schedule

    override fun isLazyLoadEnabled() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLabelManageEvent(event: LabelManageEvent) {
        viewModel.loadLabelList()
        viewModel.loadLabelTodoList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The hidden flag is stored in AdConfigHolder before the container is hidden, which keeps
        // the shared ad state in step with this view.
        AdConfigHolder.setFeedAdHidden(true)
        mDataBinding.adContainer.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        // Reverses onRemoveAdStartFeedEvent and then requests a new ad into the visible container.
        AdConfigHolder.setFeedAdHidden(false)
        mDataBinding.adContainer.visibility = View.VISIBLE
        (requireActivity() as BaseActivity<*, *>).loadAd(mDataBinding.adContainer, "ScheduleFragment")
    }

    override fun initView() {
        with(mDataBinding) {
            groupLabelRecycler.apply {
                // Fills the drawer's label list, whose rows are split by a divider one dp high.
                labelAdapter = LabelAdapter()
                layoutManager = LinearLayoutManager(requireActivity())
                addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext()).color(Color.parseColor("#FFD6E6C2")).size(DensityUtil.dp(1)).build())
                adapter = labelAdapter
            }
            labelRecycler.apply {
                labelTabAdapter = LabelTabAdapter(object : OnTabSelectListener {
                    override fun onTabSelect(bean: LabelBean) {
                        // The tab's id becomes the filter label for the next loadLabelTodoList
                        // call, which uses the current selectedDate as well.
                        viewModel.labelId = bean.id
                        viewModel.loadLabelTodoList()
                    }
                })
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = labelTabAdapter
            }

            recycleView.apply {
                todoAdapter = ScheduleTodoAdapter(ShowStyle.List, object : OnScheduleTodoActionListener {
                    override fun onFinish(bean: TodoBean) {
                        viewModel.update(bean)
                    }

                    override fun onDelete(bean: TodoBean) {
                        DialogHelper.showCommonDialog(requireActivity(), title = "", content = "确定要删除该日程？") {
                            viewModel.delete(bean)
                        }
                    }
                })
                layoutManager = NoScrollerLinearLayoutManager(requireActivity())
                // A transparent divider of zero size, so the rows get no visible gap.
                addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext()).color(Color.TRANSPARENT).size(DensityUtil.dp(0)).build())
                adapter = todoAdapter
            }

            ImmersionBar.with(this@ScheduleFragment)
                .statusBarDarkFont(true)
                .statusBarView(mDataBinding.statusBarView).init()

            // 根据配置控制信息流广告显示
            if (AdConfigHolder.config.isAdShow()) {
                adImage.show()
            }

            drawerIcon.setOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }

            // The lambda ignores its arguments, so every week cell gets a transparent background.
            calendarView.setWeekCalendarBackground { _, _, _ -> ColorDrawable(Color.TRANSPARENT) }
            // The arrow is activated only in the MONTH state and deactivated in every other state.
            calendarView.setOnCalendarStateChangedListener { calendarState ->
                arrowImage.isActivated = calendarState == CalendarState.MONTH
            }

            // 设置模式
            calendarView.setCheckMode(CheckMode.SINGLE_DEFAULT_UNCHECKED)
            calendarView.setOnCalendarChangedListener { view, year, month, localDate, changeBehavior ->
                localDate?.apply {
                    // A null date is skipped, so selectedDate, the clock text and the list keep
                    // their last values.
                    viewModel.selectedDate = toDate()
                    clockText.text = DateUtils.formatDate(viewModel.selectedDate)
                    viewModel.loadLabelTodoList()
                }
            }

            // Shows the current date until the calendar reports its first change.
            clockText.text = DateUtils.formatDate(Date())
            arrowImage.setOnClickListener {
                // Toggles between week and month; any other calendar state leaves the click with
                // no effect.
                if (calendarView.calendarState == CalendarState.WEEK) {
                    calendarView.toMonth()
                } else if (calendarView.calendarState == CalendarState.MONTH) {
                    calendarView.toWeek()
                }
            }
            // Opens the target screen and then closes the start drawer. addLabelView below does
            // the same, but labelAddIcon does not touch the drawer.
            managerLabelView.clickWithTrigger {
                startActivity(Intent(requireContext(), LabelManageActivity::class.java))
                drawerLayout.closeDrawer(GravityCompat.START)
            }

            addLabelView.clickWithTrigger {
                startActivity(Intent(requireContext(), LabelAddActivity::class.java))
                drawerLayout.closeDrawer(GravityCompat.START)
            }

            labelAddIcon.clickWithTrigger {
                startActivity(Intent(requireContext(), LabelAddActivity::class.java))
            }

            addImage.clickWithTrigger {
                // The add screen opens only through guardFreeUse. It opens at once while free uses
                // remain, otherwise only through showRewardAd's onReward callback.
                guardFreeUse {
                    Intent(requireContext(), ScheduleAddActivity::class.java).apply {
                        // selectedPosition is null if the tab adapter is not set. The create time
                        // is selectedDate in epoch milliseconds.
                        putExtra("keyTab", labelTabAdapter?.selectedPosition)
                        putExtra("keyCreateTime", viewModel.selectedDate.time)
                        startActivity(this)
                    }
                }
            }
        }
    }

    override fun loadData() {
        (requireActivity() as BaseActivity<*, *>).loadAd(mDataBinding.adContainer, "ScheduleFragment")
        viewModel.loadLabelList()
        viewModel.loadLabelTodoList()
    }

    override fun initDataObserver() {
        viewModel.apply {
            todoList.observe(this@ScheduleFragment) { list ->
                if (list.isEmpty()) mDataBinding.emptyLayout.show().also { mDataBinding.recycleView.hide() }
                else mDataBinding.recycleView.show().also {
                    mDataBinding.emptyLayout.hide()
                    // The old items are cleared before the new list is set.
                    todoAdapter?.data?.clear()
                    todoAdapter?.setList(list)
                }
            }
            labelList.observe(this@ScheduleFragment) { labelTabAdapter?.setList(it) }
            labelOptions.observe(this@ScheduleFragment) { labelAdapter?.setList(it) }
            operationDone.observe(this@ScheduleFragment) { viewModel.loadLabelTodoList() }
        }
    }
}
