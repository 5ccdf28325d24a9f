/*
 * Lists the stored labels so the user can delete them, and opens LabelAddActivity to add new ones.
 * loadData asks the view model for the label list, and the labelOptions observer pushes each
 * result into the adapter. A delete confirmed in the dialog goes to viewModel.deleteLabel. The
 * operationDone emission that follows triggers a fresh load, so the list reflects the change. A
 * LabelManageEvent reloads the list the same way.
 */
package com.tools.countdown.ui.schedule.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.ActivityManageLabelBinding
import com.tools.countdown.db.entity.LabelBean
import com.tools.countdown.event.LabelManageEvent
import com.tools.countdown.ui.schedule.adapter.LabelManageAdapter
import com.tools.countdown.ui.todo.viewmodel.TodoViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtil
import unnamed.DialogHelper
import unnamed.clickWithTrigger
import unnamed.OnLabelActionListener

// 管理类型
class LabelManageActivity : BaseActivity<TodoViewModel, ActivityManageLabelBinding>() {

  override fun getStatusBarView(): View {
    return mDataBinding.toolbar.vStatusBar
  }

  override fun isStatusBarTransparent(): Boolean {
    return true
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_manage_label
  }

  override fun initStatusBar() {
    super.initStatusBar()
    setupToolbar(mDataBinding.toolbar.root)
  }


  /**
   * Created in initView; the observer's safe call means results arriving before that are simply
   * skipped.
   */
  private var labelAdapter: LabelManageAdapter? = null

  override fun initView() {
    mDataBinding.toolbar.title.text = "管理类型"
    mDataBinding.toolbar.ivBack.setOnClickListener {
      onBackPressed()
    }
    labelAdapter = LabelManageAdapter(object : OnLabelActionListener {
      override fun onDelete(bean: LabelBean) {
        // Ask for confirmation before deleting the label
        DialogHelper.showCommonDialog(
          this@LabelManageActivity, title = "", content = "确定要删除该类型？"
        ) {
          // Runs only when the user confirms the dialog; the refreshed list comes back through
          // operationDone.
          viewModel.deleteLabel(bean)
        }
      }
    })
    mDataBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))

    // A transparent 10dp divider acts purely as vertical spacing between rows.
    mDataBinding.recyclerView.addItemDecoration(
      HorizontalDividerItemDecoration.Builder(this).color(Color.TRANSPARENT)
        .size(DensityUtil.dp(10))
        .build()
    )
    mDataBinding.recyclerView.adapter = labelAdapter

    mDataBinding.flAddLabel.clickWithTrigger {
      startActivity(Intent(this, LabelAddActivity::class.java))
    }
  }

  override fun initDataObserver() {
    viewModel.labelOptions.observe(this, Observer { options ->
      labelAdapter?.setList(options)
    })

    // The emitted value is ignored; any completed operation, such as a delete, triggers a reload.
    viewModel.operationDone.observe(this, Observer { done ->
      viewModel.loadLabelList()
    })
  }

  override fun loadData() {
    viewModel.loadLabelList()
  }

  /**
   * Handled on the main thread, so reloading and the resulting adapter update happen where views
   * may be touched.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLabelManageEvent(event: LabelManageEvent){
    viewModel.loadLabelList()
  }


}
