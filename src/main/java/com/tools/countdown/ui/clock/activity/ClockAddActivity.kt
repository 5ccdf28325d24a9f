/*
 * Collects a goal text, a start and end day, and an optional reminder time, then saves them as one
 * ClockBean through ClockViewModel. The three date fields are shared state: picker callbacks
 * replace them, and saveClock reads them. Nothing is written until saveClock passes its checks.
 * The screen closes only when the view model's insertResult emits, so saving and closing depend on
 * that emission.
 */
package com.tools.countdown.ui.clock.activity

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenia.base.base.BaseActivity
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.ActivityAddClockBinding
import com.tools.countdown.db.entity.ClockBean
import com.tools.countdown.ui.clock.viewmodel.ClockViewModel
import java.util.Calendar
import java.util.Date
import com.didichuxing.doraemonkit.util.ToastUtils
import unnamed.DateUtils
import unnamed.show

class ClockAddActivity : BaseActivity<ClockViewModel, ActivityAddClockBinding>() {

    /**
     * Toggled by onTipToggleClick; when true, saveClock requires remindDate and stores its
     * timestamp, otherwise it stores 0 for the reminder.
     */
    private var tipEnabled = false
    /**
     * Start and end default to the moment the activity was created, with that time of day kept,
     * and change only through picker callbacks; saveClock dereferences both with !!.
     */
    private var startDate: Date? = Calendar.getInstance().time
    private var endDate: Date? = Calendar.getInstance().time
    /**
     * Null until the reminder picker returns, and checked only while tipEnabled is true.
     */
    private var remindDate: Date? = null
    override fun getStatusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_clock
    }

    override fun initDataObserver() {
        // Any emission closes the screen, whatever its value, so the activity relies on the view
        // model emitting only after an insert.
        viewModel.insertResult.observe(this) {
            this.finish()
        }
    }

    override fun initView() {
        mDataBinding.toolbar.title.text = "添加打卡"

        // The save button is built in code and added to the toolbar's action container, which is
        // made visible first.
        val linear = LinearLayout(this)
        linear.orientation = LinearLayout.HORIZONTAL
        val tv = TextView(this)
        tv.text = "保存"
        tv.textSize = 14f
        tv.setTextColor(Color.parseColor("#FF46B500"))
        tv.setOnClickListener {
            saveClock()
        }
        linear.addView(tv)
        mDataBinding.toolbar.flAction.show()
        mDataBinding.toolbar.flAction.addView(linear)
        mDataBinding.toolbar.ivBack.setOnClickListener(this::onBackClick)

        // Only the start field is given text at launch.
        mDataBinding.startTimeView.text = startDate?.let { DateUtils.formatDate(it) }

        mDataBinding.startTimeView.setOnClickListener(this::onStartTimeClick)
        mDataBinding.endTimeView.setOnClickListener(this::onEndTimeClick)
        mDataBinding.addTimeView.setOnClickListener(this::onRemindTimeClick)
        mDataBinding.tipStateView.setOnClickListener(this::onTipToggleClick)
    }

    override fun loadData() {

    }

    override fun initTitleBar() {
        super.initTitleBar()
        // Loads the banner ad after the base class has set up the title bar.
        loadBannerAd(mDataBinding.adView)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onTipToggleClick(view: View) {
        // The flag, not the icon, is what saveClock reads, so the icon must stay in step with it
        // here.
        this.tipEnabled = !this.tipEnabled
        if (this.tipEnabled) {
            mDataBinding.tipStateView.setImageResource(R.drawable.ic_clock_tip_no)
        } else {
            mDataBinding.tipStateView.setImageResource(R.drawable.ic_clock_tip_off)
        }
    }

    private fun onStartTimeClick(view: View) {
        viewModel.showPicker(this) {
            startDate = it
            mDataBinding.startTimeView.text = startDate?.let { date -> DateUtils.formatDate(date) }
        }
    }

    private fun onEndTimeClick(view: View) {
        viewModel.showPicker(this) {
            endDate = it
            mDataBinding.endTimeView.text = endDate?.let { date -> DateUtils.formatDate(date) }
        }
    }

    private fun onRemindTimeClick(view: View) {
        // Opens the picker with false as its second argument, unlike the start and end pickers;
        // the chosen reminder is kept but never shown in a view here.
        viewModel.showPicker(this, false) {
            remindDate = it
        }
    }

    private fun saveClock() {
        // Checks run in order (empty goal, start after end, missing reminder), and the first to
        // fail shows a toast and returns without inserting anything.
        val target = mDataBinding.etWechat.text.toString()
        if (target.isEmpty()) {
            ToastUtils.showShort("请输入目标")
            return
        }
        // Equal start and end days pass; only a start day strictly after the end day is rejected
        // (days, as stored: the picked dates carry the time of day they were picked at).
        if (DateUtils.getDayStart(startDate!!.time) > DateUtils.getDayStart(endDate!!.time)) {
            ToastUtils.showShort("开始时间不能大于结束时间")
            return
        }
        if (tipEnabled && remindDate == null) {
            ToastUtils.showShort("请选择提醒时间")
            return
        }

        // Stores the start as a day start, the end as a day start or 0, and the reminder in
        // milliseconds or 0. For example, with the tip off, a previously picked remindDate is
        // ignored and 0 is saved.
        viewModel.insertClock(
            ClockBean(
                target,
                false,
                tipEnabled,
                DateUtils.getDayStart(startDate!!.time),
                // an endless goal is stored with an end timestamp of 0
                if (mDataBinding.endTimeView.text == "无限期目标") 0 else DateUtils.getDayStart(endDate!!.time),
                if (tipEnabled) remindDate!!.time else 0,
                "",
                ""
            )
        )
    }
}
