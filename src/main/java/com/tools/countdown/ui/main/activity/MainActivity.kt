/*
 * Hosts a four-tab screen on a ViewPager2 with swiping turned off, so pages change only through
 * the TabLayout, and starts a chain of startup tasks (interstitials, a guide dialog and the
 * agreement dialog). initView builds the task list from stored preferences and starts it, then
 * fills tabs, which the pager adapter and the tab mediator both index by position. Selecting a tab
 * restyles its custom view and lets showTabAd request a banner once per tab, tracked in isStateAd.
 * Clock data reloads on ClockManageEvent or refreshData, and each new list restarts the view
 * model's timer.
 */
package com.tools.countdown.ui.main.activity

import android.graphics.Color
import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.taskchain.TaskChain
import com.jallenia.ad.taskchain.TaskType
import com.jallenia.ad.taskchain.listener.TaskChainListener
import com.jallenia.base.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.memohkfy.handnote.R
import com.tools.countdown.bean.TabItemBean
import com.tools.countdown.databinding.ActivityMainBinding
import com.tools.countdown.dialog.AgreementDialog
import com.tools.countdown.event.ClockManageEvent
import com.tools.countdown.event.EnterMemoEvent
import com.tools.countdown.event.GuideTeachingEvent
import com.tools.countdown.event.RefreshAdInfoEvent
import com.tools.countdown.ui.clock.ClockFragment
import com.tools.countdown.ui.main.viewmodel.MainViewModel
import com.tools.countdown.ui.mine.fragment.MineFragment
import com.tools.countdown.ui.note.fragment.NoteFragment
import com.tools.countdown.ui.schedule.fragment.ScheduleFragment
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfigHolder
import unnamed.AppLifecycleTracker
import unnamed.DialogHelper
import org.greenrobot.eventbus.EventBus
import unnamed.SpHelper
import org.greenrobot.eventbus.Subscribe
import com.didichuxing.doraemonkit.util.ToastUtils

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(), TaskChainListener {

    private var agreementDialog: AgreementDialog? = null

    /**
     * One flag per tab position, where 1 means the banner was already requested; its size must
     * match tabs. Index 0 starts at 1, so selecting the first tab requests nothing until onResume
     * clears the flags.
     */
    private val isStateAd = arrayListOf(1, 0, 0, 0) //记录是否加载过某个tab的广告

    override fun shouldShowAd(): Boolean {
        return true
    }

    private var tabs = ArrayList<TabItemBean>()

    /**
     * Holds the elapsedRealtime of the last back press that showed the exit toast; starting at 0
     * means the first press always shows it.
     */
    private var lastBackPressTime = 0L

    override fun loadData() {
        super.loadData()
        viewModel.init()
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initDataObserver() {
        // Every emission, including those caused by getClockList below, calls startTimer again.
        viewModel.clockListLiveData.observe(this) {
            viewModel.startTimer(this)
        }
    }

    override fun initView() {
        // Runs before initTabs; it reads only preferences, not the tabs.
        startTaskChain()
        initTabs()

        mDataBinding.viewPager.isUserInputEnabled = false
        // The limit equals the tab count, so all four fragments stay alive off-screen.
        mDataBinding.viewPager.offscreenPageLimit = tabs.size
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment {
                // Returns the instance made in initTabs rather than a new one; if initTabs had not
                // run, tabs would be empty and the pager would have zero pages.
                return tabs[position].tabFragment
            }
        }

        // On attach the mediator calls customizeTabView for each position, giving every tab the
        // custom view that the listener below looks up.
        TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
            customizeTabView(this, tab, position)
        }.attach()

        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.customView == null) return
                // This class's own onSignBackEvent also receives this event, and its body is
                // empty.
                EventBus.getDefault().post(RefreshAdInfoEvent(tab.position)) //通知刷新广告
                showTabAd(tab.position)
                val ivIcon = tab.customView!!.findViewById<ImageView>(R.id.iv_tab_icon)
                val tvName = tab.customView!!.findViewById<TextView>(R.id.tv_tab_name)
                ivIcon.setImageResource(tabs[tab.position].tabSelectedIcon)
                tvName.setTextColor(Color.parseColor("#FFFBF3E1"))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.customView == null) return
                val ivIcon = tab.customView!!.findViewById<ImageView>(R.id.iv_tab_icon)
                val tvName = tab.customView!!.findViewById<TextView>(R.id.tv_tab_name)
                ivIcon.setImageResource(tabs[tab.position].tabDefaultIcon)
                tvName.setTextColor(Color.parseColor("#FF7C7972"))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        AppLifecycleTracker.onAppResume()
        // Clears all four flags and requests a banner for the current page. Example: on tab 2 with
        // flags [1,0,1,0], the flags become [0,0,0,0], then showTabAd(2) sets index 2 back to 1.
        if (SQAdManager.isFromBack()) {
            isStateAd[0] = 0
            isStateAd[1] = 0
            isStateAd[2] = 0
            isStateAd[3] = 0
            showTabAd(mDataBinding.viewPager.currentItem)
        }
    }

    /**
     * 加载指定Tab的广告
     */
    private fun showTabAd(pageIndex: Int) {
        // Before the agreement is accepted, it returns early and leaves the flag at 0, so the tab
        // can still request a banner later.
        val isAgree = SpHelper.get("is_accept_agreement", false) as Boolean
        if (!isAgree) return
        // pageIndex must be in 0..3 or the list access throws.
        if (isStateAd[pageIndex] == 0) {
            isStateAd[pageIndex] = 1
            showBannerAd()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignBackEvent(event: RefreshAdInfoEvent) {

    }

    private fun initTabs() {
        tabs.add(TabItemBean("备忘录", R.drawable.ic_tab_1_selected, R.drawable.ic_tab_1_default, NoteFragment()))
        tabs.add(TabItemBean("待办清单", R.drawable.ic_tab_2_selected, R.drawable.ic_tab_2_default, ScheduleFragment()))
        tabs.add(TabItemBean("打卡", R.drawable.ic_tab_3_selected, R.drawable.ic_tab_3_default, ClockFragment()))
        tabs.add(TabItemBean("我的", R.drawable.ic_tab_4_selected, R.drawable.ic_tab_4_default, MineFragment()))
    }

    private fun customizeTabView(
        activity: MainActivity,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val bean = tabs[position]
        val tabView = LayoutInflater.from(activity).inflate(R.layout.tab_main_item, null)
        val ivIcon = tabView.findViewById<ImageView>(R.id.iv_tab_icon)
        val tvName = tabView.findViewById<TextView>(R.id.tv_tab_name)
        tvName.text = bean.tabName
        // Position 0 gets the selected style to match the pager, which starts on page 0.
        if (position == 0) {
            ivIcon.setImageResource(bean.tabSelectedIcon)
            tvName.setTextColor(Color.parseColor("#FFFBF3E1"))
        } else {
            ivIcon.setImageResource(bean.tabDefaultIcon)
            tvName.setTextColor(Color.parseColor("#FF7C7972"))
        }
        tab.customView = tabView
    }

    override fun onBackPressed() {
        val curTime = SystemClock.elapsedRealtime()
        // Example: a press at 10000 ms shows the toast, and a press at 11500 ms (1500 apart)
        // finishes. A press at 12500 ms instead (2500 apart) shows the toast again and resets the
        // time.
        if (curTime - lastBackPressTime > 2000) {
            ToastUtils.showShort("再按一次退出应用")
            lastBackPressTime = curTime
        } else {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClockManageEvent(event: ClockManageEvent) {
        // Only reloads the list; the observer in initDataObserver then restarts the timer.
        viewModel.getClockList()
    }

    override fun refreshData() {
        super.refreshData()
        viewModel.getClockList()
    }

    override fun taskComplete() {

    }

    private fun startTaskChain() {
        //是否同意协议
        val isAgree = SpHelper.get("is_accept_agreement", false) as Boolean
        val taskTypes = ArrayList<TaskType>()
        // The value is untyped and compared with true or false, so a stored value that is not
        // Boolean matches neither branch below.
        val touchGuideDialog = SpHelper.get("IS_TOUCH_GUIDE_DIALOG", false)
        // Adds the first interstitial only when there is no ad-free config, not only splash ads,
        // and no free use left.
        if (!AdConfigHolder.config.isAdFree() && !SQAdManager.isOnlySplashAd() && !AdConfigHolder.hasFreeUse())
            taskTypes.add(TaskType.INTERSTITIAL_1)
        if (touchGuideDialog == false) {
            taskTypes.add(TaskType.CUSTOM_1)
            taskTypes.add(TaskType.INTERSTITIAL_2)
        }
        // Example: on a fresh install with ads on, the list is INTERSTITIAL_1, CUSTOM_1,
        // INTERSTITIAL_2, PRIVACY. INTERSTITIAL_3 is added only when the guide is done but the
        // agreement is not.
        if (!isAgree) {
            taskTypes.add(TaskType.PRIVACY)
            if (touchGuideDialog == true) taskTypes.add(TaskType.INTERSTITIAL_3)
        }
        TaskChain.setTask(this, taskTypes, this)
        TaskChain.startTask(this)
    }

    /**
     * TaskChain calls this for each queued type. PRIVACY and CUSTOM_1 advance the chain from their
     * callbacks, while CUSTOM_2 and the else branch never call nextTask here.
     */
    override fun task(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                agreementDialog = AgreementDialog(this)
                // The chain moves on only after a grant, and the stored flag is what lets
                // showTabAd and later launches skip the privacy step.
                agreementDialog?.setGrantCallback {
                    SpHelper.put("is_accept_agreement", true)
                    agreementDialog?.dismiss()
                    TaskChain.nextTask(this, type)
                }
                agreementDialog?.show(supportFragmentManager, "agreement")
            }

            TaskType.CUSTOM_1 -> {
                // Closing the guide advances the chain without marking it done, so the guide is
                // queued again on the next launch. Finishing the reward ad stores completion, sets
                // FREE_USE_COUNT to 3, posts EnterMemoEvent and advances. The reward ad's onClose
                // does nothing.
                DialogHelper.showGuideDialog(this,
                    onStart = {
                        //看完激励广告后标记引导完成
                        showRewardAd(onReward = {
                            SpHelper.put("IS_TOUCH_GUIDE_DIALOG", true)
                            SpHelper.put("FREE_USE_COUNT", 3)
                            EventBus.getDefault().post(EnterMemoEvent())
                            TaskChain.nextTask(this, type)
                        }, onClose = {})
                    },
                    onClose = {
                        TaskChain.nextTask(this, type)
                    }
                )
            }

            TaskType.CUSTOM_2 -> {
                // Only posts the event; this branch does not advance the chain.
                EventBus.getDefault().post(GuideTeachingEvent())
            }

            else -> {}
        }
    }
}
