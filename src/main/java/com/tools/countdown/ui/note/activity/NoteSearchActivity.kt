package com.tools.countdown.ui.note.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.ActivityNoteSearchBinding
import com.tools.countdown.db.entity.NoteBean
import com.tools.countdown.ui.note.adapter.NoteAdapter
import com.tools.countdown.ui.note.viewmodel.NoteSearchViewModel
import unnamed.OnNoteActionListener

/**
 * 搜索便签: lists the notes whose content holds the keyword, with their count; a tap opens the
 * note in the editor. The swipe-menu actions belong to the notes tab and do nothing here.
 */
class NoteSearchActivity : BaseActivity<NoteSearchViewModel, ActivityNoteSearchBinding>() {

    private var noteAdapter: NoteAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_note_search

    override fun getStatusBarView(): View? = mDataBinding.vStatusBar

    override fun initView() {
        mDataBinding.apply {
            tvBack.setOnClickListener { finish() }
            recycleView.layoutManager = LinearLayoutManager(this@NoteSearchActivity)
            noteAdapter = NoteAdapter(
                viewModel,
                onNoteActionListener = object : OnNoteActionListener {
                    override fun onItemClick(bean: NoteBean) {
                        AddNoteActivity.start(this@NoteSearchActivity, bean.labelId, bean)
                    }

                    override fun onTop(bean: NoteBean) {}

                    override fun onMove(bean: NoteBean) {}

                    override fun onRecycle(bean: NoteBean) {}

                    override fun onDelete(bean: NoteBean) {}

                    override fun onRestore(bean: NoteBean) {}
                }
            )
            recycleView.adapter = noteAdapter
            // Called after the adapter is attached to recycleView.
            noteAdapter?.initData()
            tvSearch.setOnClickListener { search() }
        }
    }

    /**
     * An empty keyword is refused by the view model with a toast and changes nothing here.
     */
    private fun search() {
        mDataBinding.apply {
            viewModel.search(etSearch.text.toString().trim(), { result, count ->
                tvCount.text = "共找到${count}条便签"
                tvCount.visibility = View.VISIBLE
                recycleView.visibility = View.VISIBLE
                llEmpty.visibility = View.GONE
                noteAdapter?.submitList(result)
            }) {
                tvCount.visibility = View.GONE
                recycleView.visibility = View.GONE
                llEmpty.visibility = View.VISIBLE
            }
        }
    }
}
