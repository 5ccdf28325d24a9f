package com.tools.countdown.ui.schedule.activity

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.ActivityScheduleAddBinding
import com.tools.countdown.db.entity.LabelBean
import com.tools.countdown.db.entity.TodoBean
import com.tools.countdown.ui.schedule.adapter.ScheduleManageAdapter
import com.tools.countdown.ui.todo.viewmodel.TodoViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DensityUtil
import unnamed.DateUtils
import unnamed.clickWithTrigger
import unnamed.OnLabelSelectListener
import java.util.Date

class ScheduleAddActivity : BaseActivity<TodoViewModel, ActivityScheduleAddBinding>() {
  override fun getStatusBarView(): View {
    return mDataBinding.toolbar.vStatusBar
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_schedule_add
  }

  override fun initDataObserver() {
    viewModel.labelList.observe(this, Observer { labels ->
      selectLabel = labels[tabIndex]
      scheduleAdapter?.setList(labels)
    })

    // Fires after addTodo completes, whatever value arrives, and closes the screen.
    viewModel.operationDone.observe(this, Observer { done: Boolean? ->
      finish()
    })
  }

  override fun initView() {
    mDataBinding.toolbar.title.text = "添加代办"
    mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
    // Both extras fall back to 0; a missing keyCreateTime yields Date(0), the epoch.
    tabIndex = intent.getIntExtra("keyTab", 0)
    createTime = intent.getLongExtra("keyCreateTime", 0)

    // Receives the tab index, presumably to highlight the same label the observer preselects.
    scheduleAdapter = ScheduleManageAdapter(tabIndex, object : OnLabelSelectListener {
      override fun onLabelSelect(bean: LabelBean) {
        selectLabel = bean
      }
    })
    mDataBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
    mDataBinding.recyclerView.addItemDecoration(
      HorizontalDividerItemDecoration.Builder(this).color(Color.TRANSPARENT).size(DensityUtil.dp(5))
        .build()
    )
    mDataBinding.recyclerView.adapter = scheduleAdapter
    mDataBinding.flAddLabel.clickWithTrigger {
      val content = mDataBinding.etContent.text.toString()
      val day = DateUtils.formatDate(Date(createTime))
      // The "全部" label is stored with id -2
      val todo = if (selectLabel!!.labelName == "全部") {
        TodoBean("", false, "", content, "", day, -2)
      }else{
        TodoBean("", false, "", content, "", day, selectLabel!!.id)
      }
      viewModel.addTodo(todo)
    }
  }

  override fun loadData() {
    viewModel.loadLabelList()
  }

  /**
   * These fields carry state between initView, the label observer and the add-button click.
   */
  private var scheduleAdapter: ScheduleManageAdapter? = null
  private var tabIndex = 0
  private var createTime: Long = 0
  private var selectLabel: LabelBean? = null
}
