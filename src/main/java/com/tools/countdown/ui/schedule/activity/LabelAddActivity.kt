package com.tools.countdown.ui.schedule.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseActivity
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.ActivityAddLabelBinding
import com.tools.countdown.db.entity.LabelBean
import com.tools.countdown.ui.schedule.adapter.LabelColorAdapter
import com.tools.countdown.ui.schedule.adapter.LabelIconAdapter
import com.tools.countdown.ui.todo.viewmodel.TodoViewModel
import unnamed.NoteConstant

/**
 * 添加类型: a name, a colour and an icon. The colour list holds LABEL_COLOR indices and the icon
 * list LABEL_ICON in order, so each adapter's selected position is the index the label stores.
 */
class LabelAddActivity : BaseActivity<TodoViewModel, ActivityAddLabelBinding>() {

    private val colorAdapter = LabelColorAdapter()
    private val iconAdapter = LabelIconAdapter()

    override fun getLayoutId(): Int = R.layout.activity_add_label

    override fun getStatusBarView(): View? = mDataBinding.vStatusBar

    override fun initDataObserver() {
        // installLabel posts LabelManageEvent, so the tabs, the drawer and the manage list reload;
        // the screen closes once the label is stored.
        viewModel.operationDone.observe(this, Observer { finish() })
    }

    override fun initView() {
        mDataBinding.apply {
            tvBack.setOnClickListener { finish() }
            rvColor.layoutManager = GridLayoutManager(this@LabelAddActivity, 6)
            rvColor.adapter = colorAdapter
            colorAdapter.setList(NoteConstant.LABEL_COLOR.indices.toList())
            rvIcon.layoutManager = GridLayoutManager(this@LabelAddActivity, 6)
            rvIcon.adapter = iconAdapter
            iconAdapter.setList(NoteConstant.LABEL_ICON.toList())
            tvSave.setOnClickListener {
                viewModel.installLabel(
                    LabelBean(
                        etLabelName.text.toString(),
                        colorAdapter.selectedPosition,
                        iconAdapter.selectedPosition
                    )
                )
            }
        }
    }
}
